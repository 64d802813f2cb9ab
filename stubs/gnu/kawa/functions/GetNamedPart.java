// Stand-in for the Kawa Scheme runtime's gnu.kawa.functions.GetNamedPart (stubs/: no registry serves the
// API that Screen1 calls): (object, name) gives a procedure that calls the named no-argument method.
package gnu.kawa.functions;

import gnu.kawa.reflect.Invoke;
import gnu.mapping.Procedure;

public final class GetNamedPart extends Procedure {
  public static final GetNamedPart getNamedPart = new GetNamedPart();

  private GetNamedPart() {
  }

  @Override
  public Object applyN(Object[] args) {
    Object target = args[0];
    String name = args[1].toString();
    return new Procedure() {
      @Override
      public Object applyN(Object[] none) throws Throwable {
        // Call arguments are dropped here; Kawa passes them on.
        return Invoke.invoke(target, name);
      }
    };
  }
}
