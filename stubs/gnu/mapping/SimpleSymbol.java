// Stand-in for the Kawa Scheme runtime's gnu.mapping.SimpleSymbol (stubs/: no registry serves the API
// that Screen1 calls): symbols are interned, so readResolve gives one object for one name.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> INTERNED = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  public Object readResolve() {
    SimpleSymbol interned = INTERNED.putIfAbsent(name, this);
    return interned == null ? this : interned;
  }
}
