// Stand-in for the block language's component runtime (stubs/: no registry serves it): a component of a screen,
// whose events go to the screen that handles them.
package com.google.appinventor.components.runtime;

public interface Component {
  HandlesEventDispatching getDispatchDelegate();
}
