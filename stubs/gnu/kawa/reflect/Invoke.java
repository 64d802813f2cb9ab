// Stand-in for the Kawa Scheme runtime's gnu.kawa.reflect.Invoke (stubs/: no registry serves the API
// that Screen1 calls): make constructs the named class with the public constructor that takes its
// arguments; invoke calls a public method by name. Numbers are narrowed to the parameter's type, and an
// error thrown inside reaches the caller as itself.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class Invoke extends Procedure {
  public static final Invoke make = new Invoke();

  private Invoke() {
  }

  @Override
  public Object applyN(Object[] args) throws Throwable {
    Object[] rest = Arrays.copyOfRange(args, 1, args.length);
    for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
      if (constructor.getParameterCount() == rest.length) {
        return call(() -> constructor.newInstance(convert(constructor, rest)));
      }
    }
    throw new NoSuchMethodException("no constructor of " + args[0] + " takes " + rest.length + " arguments");
  }

  /** Calls the public method of target named name that takes as many arguments as args. */
  public static Object invoke(Object target, String name, Object... args) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      // The first method matching name and argument count wins; Kawa picks the overload that fits
      // the argument types.
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        return call(() -> method.invoke(target, convert(method, args)));
      }
    }
    throw new NoSuchMethodException(target.getClass().getSimpleName() + "." + name);
  }

  private static Object[] convert(Executable executable, Object[] args) {
    Class<?>[] types = executable.getParameterTypes();
    Object[] converted = args.clone();
    for (int i = 0; i < args.length; i++) {
      if (args[i] instanceof Number) {
        Number number = (Number) args[i];
        converted[i] = types[i] == int.class ? (Object) number.intValue()
            : types[i] == double.class ? (Object) number.doubleValue() : number;
      }
    }
    return converted;
  }

  private interface Call {
    Object run() throws ReflectiveOperationException;
  }

  /** Runs the call; reflection boxes a boolean in a new object, so it comes back as Boolean.TRUE or FALSE. */
  private static Object call(Call call) throws Throwable {
    try {
      Object value = call.run();
      return value instanceof Boolean ? Boolean.valueOf((Boolean) value) : value;
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
