// Stand-in for the Kawa Scheme runtime's gnu.kawa.functions.Format (stubs/: no registry serves the API
// that Screen1 calls): formatting with ~A, which puts each argument's text in its place.
package gnu.kawa.functions;

public final class Format {
  private Format() {
  }

  public static String formatToString(int column, String format, Object... args) {
    StringBuilder out = new StringBuilder();
    int next = 0;
    int from = 0;
    // Only ~A is handled, unlike Kawa's format.
    for (int at; (at = format.indexOf("~A", from)) >= 0; from = at + 2) {
      out.append(format, from, at).append(next < args.length ? args[next++] : "");
    }
    return out.append(format.substring(from)).toString();
  }
}
