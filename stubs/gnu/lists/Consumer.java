// Stand-in for the Kawa Scheme runtime's gnu.lists.Consumer (stubs/: no registry serves the API that
// Screen1 calls): what takes the values a module body writes.
package gnu.lists;

public interface Consumer {
  void writeObject(Object value);
}
