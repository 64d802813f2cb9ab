// Stand-in for the Kawa Scheme runtime's gnu.lists.VoidConsumer (stubs/: no registry serves the API
// that Screen1 calls): a consumer that drops what it is given.
package gnu.lists;

public final class VoidConsumer implements Consumer {
  public static final VoidConsumer instance = new VoidConsumer();

  @Override
  public void writeObject(Object value) {
  }
}
