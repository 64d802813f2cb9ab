// Stand-in for the block language's component runtime (stubs/: no registry serves it): which component
// names handle which events, per screen, and the dispatch that components call when an event happens.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> REGISTRY = new WeakHashMap<>();

  private EventDispatcher() {
  }

  public static void registerEventForDelegation(HandlesEventDispatching delegate, String componentName,
      String eventName) {
    REGISTRY.computeIfAbsent(delegate, key -> new HashMap<>())
        .computeIfAbsent(eventName, key -> new HashSet<>()).add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching delegate, String componentName,
      String eventName) {
    REGISTRY.getOrDefault(delegate, new HashMap<>()).getOrDefault(eventName, new HashSet<>()).remove(componentName);
  }

  /**
   * Hands the event to the screen for each component name registered for it, then to its generic
   * handler; answers whether a handler took it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching delegate = component.getDispatchDelegate();
    Set<String> names = REGISTRY.getOrDefault(delegate, new HashMap<>()).getOrDefault(eventName, new HashSet<>());
    boolean handled = false;
    for (String componentName : new ArrayList<>(names)) {
      handled |= delegate.dispatchEvent(component, componentName, eventName, args);
    }
    delegate.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + '$' + eventName;
  }
}
