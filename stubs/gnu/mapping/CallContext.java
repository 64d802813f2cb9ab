// Stand-in for the Kawa Scheme runtime's gnu.mapping.CallContext (stubs/: no registry serves the API
// that Screen1 calls): the per-thread state of a call, with the consumer that takes its results.
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

public class CallContext {
  private static final ThreadLocal<CallContext> INSTANCE = ThreadLocal.withInitial(CallContext::new);

  public Consumer consumer = VoidConsumer.instance;
  public Procedure proc;
  public int pc;
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;

  public static CallContext getInstance() {
    return INSTANCE.get();
  }
}
