// Stand-in for the Kawa Scheme runtime's gnu.kawa.functions.IsEqual (stubs/: no registry serves the API
// that Screen1 calls): Scheme's equal?, which compares strings by their text.
package gnu.kawa.functions;

import java.util.Objects;

public final class IsEqual {
  private IsEqual() {
  }

  public static boolean apply(Object x, Object y) {
    // Lists compare by identity here, unlike equal?.
    return x instanceof CharSequence && y instanceof CharSequence
        ? x.toString().equals(y.toString()) : Objects.equals(x, y);
  }
}
