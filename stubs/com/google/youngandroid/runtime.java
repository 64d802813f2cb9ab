// Stand-in for the block language's runtime (stubs/: no registry serves it): the module that compiled
// screens require. Components are found by name in the current form's environment, globals in its global
// environment; properties and methods are called by name, with values coerced to the type the call names.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.Arrays;
import java.util.List;

public class runtime implements Runnable {
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;

  /** yail-equal?: numbers (or texts that read as numbers) as numbers, anything else as text. */
  public static final Procedure yail$Mnequal$Qu = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      Double x = asNumber(args[0]);
      Double y = asNumber(args[1]);
      return x != null && y != null ? x.doubleValue() == y.doubleValue() : String.valueOf(args[0]).equals(String.valueOf(args[1]));
    }
  };

  /** The module body: its definitions are this class's static members, so nothing is left to run. */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static Object setAndCoerceProperty$Ex(Object componentName, Symbol property, Object value, Symbol type)
      throws Throwable {
    return result(Invoke.invoke(lookupComponent(componentName), property.getName(), coerce(value, type)));
  }

  public static Object getProperty$1(Object componentName, Symbol property) throws Throwable {
    return result(Invoke.invoke(lookupComponent(componentName), property.getName()));
  }

  public static Object callComponentMethod(Object componentName, Symbol method, LList args, LList types)
      throws Throwable {
    return result(Invoke.invoke(lookupComponent(componentName), method.getName(), coerceAll(args, types)));
  }

  public static Object callYailPrimitive(Procedure primitive, LList args, LList types, String name) throws Throwable {
    // name goes unused; App Inventor's runtime names the operation in its coercion error.
    return primitive.applyN(coerceAll(args, types));
  }

  /** Component data as block values: a Java list becomes a Scheme list. */
  public static Object sanitizeComponentData(Object data) {
    // Only a Java List is converted here; App Inventor's runtime also converts maps and other
    // collections.
    return data instanceof List ? LList.makeList(((List<?>) data).toArray(), 0) : data;
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
    Environment globals = (Environment) SlotGet.field.apply2($Stthis$Mnform$St, "global$Mnvar$Mnenvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  /** Live mode: creates the component in its container, binds it and runs its initializer at once. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName,
      Object initThunk) throws Throwable {
    Object component = Invoke.make.apply2(type, lookupComponent(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
    addToCurrentFormEnvironment((Symbol) componentName, component);
    if (initThunk != Boolean.FALSE) {
      ((Procedure) initThunk).apply0();
    }
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return component;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    Invoke.invoke($Stthis$Mnform$St, "addToFormEnvironment", name, value);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    Invoke.invoke($Stthis$Mnform$St, "addToGlobalVarEnvironment", name, value);
    return Values.empty;
  }

  private static Object lookupComponent(Object componentName) throws Throwable {
    Object component = Invoke.invoke($Stthis$Mnform$St, "lookupInFormEnvironment", componentName, Boolean.FALSE);
    if (component == Boolean.FALSE) {
      throw new YailRuntimeError("No component named " + componentName + " in this screen", "Unbound Component");
    }
    return component;
  }

  /** Nothing returned reads as the empty value. */
  private static Object result(Object value) {
    return value == null ? Values.empty : value;
  }

  private static Object[] coerceAll(LList args, LList types) {
    Object[] values = args.toArray();
    Object[] typeNames = types.toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], typeNames[i]);
    }
    return values;
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "text":
        return String.valueOf(value);
      case "number":
        Double number = asNumber(value);
        if (number == null) {
          break;
        }
        return value instanceof Number ? value : number;
      case "boolean":
        if (!(value instanceof Boolean)) {
          break;
        }
        return value;
      case "list":
        if (value instanceof LList) {
          return Arrays.asList(((LList) value).toArray());
        } else if (!(value instanceof List)) {
          break;
        }
        return value;
      // Other type names pass unchecked; App Inventor's runtime also checks types such as
      // component.
      default:
        return value;
    }
    throw new YailRuntimeError("The value " + value + " is not a " + type, "Bad Argument");
  }

  private static Double asNumber(Object value) {
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    try {
      return value instanceof CharSequence ? Double.valueOf(value.toString().trim()) : null;
    } catch (NumberFormatException notANumber) {
      return null;
    }
  }
}
