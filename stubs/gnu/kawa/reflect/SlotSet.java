// Stand-in for the Kawa Scheme runtime's gnu.kawa.reflect.SlotSet (stubs/: no registry serves the API
// that Screen1 calls): set-field! writes the public field of an object named by a symbol.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Values;

public final class SlotSet extends Procedure {
  public static final SlotSet set$Mnfield$Ex = new SlotSet();

  private SlotSet() {
  }

  @Override
  public Object applyN(Object[] args) throws ReflectiveOperationException {
    args[0].getClass().getField(args[1].toString()).set(args[0], args[2]);
    return Values.empty;
  }
}
