// Stand-in for the Kawa Scheme runtime's gnu.kawa.reflect.SlotGet (stubs/: no registry serves the API
// that Screen1 calls): field reads the public field of an object named by a symbol.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

public final class SlotGet extends Procedure {
  public static final SlotGet field = new SlotGet();

  private SlotGet() {
  }

  @Override
  public Object applyN(Object[] args) throws ReflectiveOperationException {
    return args[0].getClass().getField(args[1].toString()).get(args[0]);
  }
}
