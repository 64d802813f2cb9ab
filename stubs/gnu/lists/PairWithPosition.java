// Stand-in for the Kawa Scheme runtime's gnu.lists.PairWithPosition (stubs/: no registry serves the API
// that Screen1 calls): a cons cell read from a source position, which this replacement does not keep.
package gnu.lists;

public class PairWithPosition extends Pair {
  private PairWithPosition(Object car, Object cdr) {
    super(car, cdr);
  }

  public static PairWithPosition make(Object car, Object cdr, String fileName, int position) {
    return new PairWithPosition(car, cdr);
  }
}
