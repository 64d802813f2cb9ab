// Stand-in for the Kawa Scheme runtime's gnu.expr.Language (stubs/: no registry serves the API that
// Screen1 calls): the language that runs on this thread.
package gnu.expr;

public abstract class Language {
  private static final ThreadLocal<Language> CURRENT = new ThreadLocal<>();

  public static void setDefaults(Language language) {
    CURRENT.set(language);
  }
}
