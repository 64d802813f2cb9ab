// Stand-in for the Kawa Scheme runtime's gnu.mapping.Symbol (stubs/: no registry serves the API that
// Screen1 calls): a named symbol.
package gnu.mapping;

public abstract class Symbol {
  protected final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
