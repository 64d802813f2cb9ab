// Stand-in for the Kawa Scheme runtime's gnu.expr.ModuleInfo (stubs/: no registry serves the API that
// Screen1 calls): the record of each module's running instance, by class name, that require.find reads.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

public final class ModuleInfo {
  private static final ConcurrentHashMap<String, Object> INSTANCES = new ConcurrentHashMap<>();

  private ModuleInfo() {
  }

  public static void register(Object instance) {
    INSTANCES.put(instance.getClass().getName(), instance);
  }

  /** The registered instance of the named module, else one made once with its public constructor. */
  public static Object find(String className) {
    return INSTANCES.computeIfAbsent(className, name -> {
      try {
        return Class.forName(name).getConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("no module " + name, e);
      }
    });
  }
}
