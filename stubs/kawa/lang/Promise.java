// Stand-in for the Kawa Scheme runtime's kawa.lang.Promise (stubs/: no registry serves the API that
// Screen1 calls): a delayed value whose thunk runs once, the first time it is forced.
package kawa.lang;

import gnu.mapping.Procedure;

public class Promise {
  private Procedure thunk;
  private Object value;

  public Promise(Procedure thunk) {
    this.thunk = thunk;
  }

  public Object force() throws Throwable {
    if (thunk != null) {
      value = thunk.apply0();
      thunk = null;
    }
    return value;
  }
}
