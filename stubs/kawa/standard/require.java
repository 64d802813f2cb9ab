// Stand-in for the Kawa Scheme runtime's kawa.standard.require (stubs/: no registry serves the API that
// Screen1 calls): find gives the running instance of a module, by class name.
package kawa.standard;

import gnu.expr.ModuleInfo;

public final class require {
  private require() {
  }

  public static Object find(String className) {
    return ModuleInfo.find(className);
  }
}
