/*
 * Runs a single app screen where the user picks a Bluetooth device, connects to it or disconnects
 * from it, and speaks a colour word. The matching letter is sent over Bluetooth and a canvas is
 * painted in that colour. run(CallContext) walks the screen's parts in order. In REPL mode it
 * applies each part at once through the runtime; otherwise it queues them in four lists. $define
 * then runs run(), registers the queued events, forces the form-property promises, creates the
 * components in queue order, evaluates the global variables, runs the property initializers and
 * calls each component's Initialize. Screen1Frame maps each ModuleMethod selector back to a method
 * here, and events reach handlers through "Component$Event" symbols bound in the form environment.
 */
package valvadex.ai_maurizio_montanari.BT_LED_RGB_VOCAL;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.BluetoothClient;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Canvas;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.ListPicker;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.SpeechRecognizer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

public class Screen1 extends Form implements Runnable {

  // Source position file recorded in the argument type lists below.
  private static final String YAIL_SOURCE =
      "/tmp/1572604795265_0.4044041086710345-0/youngandroidproject/../src/valvadex/ai_example_user/BT_LED_RGB_VOCAL/Screen1.yail";

  /**
   * Zero-argument procedure returning null. $define queues it last as the value thunk of
   * *the-null-value*.
   */
  static ModuleMethod nullValueThunk = null;

  /**
   * Each init...Proc field holds a zero-argument property initializer for one component. The
   * ...ReplProc twin is handed to the runtime in REPL mode, and the plain one is queued through
   * addToComponents. The constructor assigns all of them, so they stay null until a Screen1 is
   * built.
   */
  static ModuleMethod initDisconnettiTextReplProc = null;

  static ModuleMethod initDisconnettiTextProc = null;

  static ModuleMethod initLabelHasMarginsReplProc = null;

  static ModuleMethod initLabelHasMarginsProc = null;

  static ModuleMethod initParlaTextReplProc = null;

  static ModuleMethod initParlaTextProc = null;

  static ModuleMethod initCanvasWidthReplProc = null;

  static ModuleMethod initCanvasWidthProc = null;

  /**
   * In REPL mode this procedure becomes the value of the global variable p$NoConn directly, and
   * applying it shows the "not connected" alert.
   */
  static ModuleMethod noConnAlertReplProc = null;

  /**
   * Value thunk queued for p$NoConn outside the REPL. Applying it returns noConnAlertProc, so the
   * global variable ends up holding a procedure rather than an alert result.
   */
  static ModuleMethod noConnAlertValueThunk = null;

  /**
   * The procedure stored in p$NoConn outside the REPL. Parla$Click and the speech handler apply it
   * with no arguments when Bluetooth is not connected.
   */
  static ModuleMethod noConnAlertProc = null;

  /**
   * Sets AboutScreen, AppName and Title. run wraps it in a Promise, and $define forces that
   * promise before any component is created.
   */
  static ModuleMethod formPropertiesThunk = null;

  static ModuleMethod initHorizontalArrangementReplProc = null;

  static ModuleMethod initHorizontalArrangementProc = null;

  static ModuleMethod initListPickerTextReplProc = null;

  static ModuleMethod initListPickerTextProc = null;

  /**
   * Symbol constants naming procedures, components, properties, events and coercion types. The
   * static initializer sets all of them, so they must not be read before the class is initialised.
   */
  static final SimpleSymbol SYM_ANY;
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_GET_SIMPLE_NAME;
  static final SimpleSymbol SYM_AFTER_GETTING_TEXT;
  static final SimpleSymbol SYM_SPEECH_AFTER_GETTING_TEXT;
  /**
   * Colour constants written to Canvas1.BackgroundColor by the speech handler, one per recognised
   * word.
   */
  static final IntNum COLOR_WHITE;
  static final SimpleSymbol SYM_TEXT;
  /**
   * Argument type lists passed alongside component calls and primitive calls. SendText, Connect,
   * LogInfo and ShowAlert take one text argument, and the "=" checks take two "any" arguments. The
   * position numbers only tag source locations.
   */
  static final PairWithPosition SEND_TEXT_ARG_TYPES_OFF;
  static final PairWithPosition EQUAL_ARG_TYPES_OFF;
  static final IntNum COLOR_BLUE;
  static final PairWithPosition SEND_TEXT_ARG_TYPES_BLUE;
  static final PairWithPosition EQUAL_ARG_TYPES_BLUE;
  static final IntNum COLOR_GREEN;
  static final PairWithPosition SEND_TEXT_ARG_TYPES_GREEN;
  static final PairWithPosition EQUAL_ARG_TYPES_GREEN;
  static final IntNum COLOR_RED;
  static final SimpleSymbol SYM_BACKGROUND_COLOR;
  static final PairWithPosition SEND_TEXT_ARG_TYPES_RED;
  static final SimpleSymbol SYM_SEND_TEXT;
  static final PairWithPosition EQUAL_ARG_TYPES_RED;
  static final SimpleSymbol SYM_RESULT;
  static final FString CLASS_SPEECH_RECOGNIZER;
  static final FString CLASS_SPEECH_RECOGNIZER_REPL;
  static final FString CLASS_NOTIFIER;
  static final FString CLASS_NOTIFIER_REPL;
  static final FString CLASS_BLUETOOTH_CLIENT;
  static final FString CLASS_BLUETOOTH_CLIENT_REPL;
  static final FString CLASS_CANVAS;
  static final SimpleSymbol SYM_CANVAS1;
  static final FString CLASS_CANVAS_REPL;
  static final SimpleSymbol SYM_PARLA_CLICK;
  static final SimpleSymbol SYM_GET_TEXT;
  static final SimpleSymbol SYM_SPEECH_RECOGNIZER1;
  static final SimpleSymbol SYM_IS_CONNECTED;
  static final FString CLASS_PARLA_BUTTON;
  static final SimpleSymbol SYM_PARLA;
  static final FString CLASS_PARLA_BUTTON_REPL;
  static final FString CLASS_LABEL;
  static final SimpleSymbol SYM_BOOLEAN;
  static final SimpleSymbol SYM_HAS_MARGINS;
  static final SimpleSymbol SYM_LABEL1;
  static final FString CLASS_LABEL_REPL;
  static final SimpleSymbol SYM_CLICK;
  static final SimpleSymbol SYM_DISCONNETTI_CLICK;
  static final SimpleSymbol SYM_DISCONNECT;
  static final FString CLASS_DISCONNETTI_BUTTON;
  static final SimpleSymbol SYM_DISCONNETTI;
  static final FString CLASS_DISCONNETTI_BUTTON_REPL;
  static final SimpleSymbol SYM_AFTER_PICKING;
  static final SimpleSymbol SYM_LISTA_DISPOSITIVI_AFTER_PICKING;
  static final PairWithPosition LOG_INFO_ARG_TYPES;
  static final SimpleSymbol SYM_LOG_INFO;
  static final PairWithPosition CONNECT_ARG_TYPES;
  static final SimpleSymbol SYM_SELECTION;
  static final SimpleSymbol SYM_CONNECT;
  static final SimpleSymbol SYM_BEFORE_PICKING;
  static final SimpleSymbol SYM_LISTA_DISPOSITIVI_BEFORE_PICKING;
  static final SimpleSymbol SYM_LIST;
  static final SimpleSymbol SYM_ADDRESSES_AND_NAMES;
  static final SimpleSymbol SYM_BLUETOOTH_CLIENT1;
  static final SimpleSymbol SYM_ELEMENTS;
  static final FString CLASS_LIST_PICKER;
  static final SimpleSymbol SYM_TEXT_PROPERTY;
  static final SimpleSymbol SYM_LISTA_DISPOSITIVI;
  static final FString CLASS_LIST_PICKER_REPL;
  static final FString CLASS_HORIZONTAL_ARRANGEMENT;
  /**
   * Width value shared by HorizontalArrangement3, the Parla button and Canvas1.
   */
  static final IntNum WIDTH_FILL_PARENT;
  static final SimpleSymbol SYM_WIDTH;
  static final SimpleSymbol SYM_NUMBER;
  /**
   * Horizontal alignment value given to HorizontalArrangement3.
   */
  static final IntNum ALIGN_CENTER;
  static final SimpleSymbol SYM_ALIGN_HORIZONTAL;
  static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT3;
  static final FString CLASS_HORIZONTAL_ARRANGEMENT_REPL;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_ABOUT_SCREEN;
  static final PairWithPosition SHOW_ALERT_ARG_TYPES;
  static final PairWithPosition SHOW_ALERT_ARG_TYPES_REPL;
  static final SimpleSymbol SYM_SHOW_ALERT;
  static final SimpleSymbol SYM_NOTIFIER1;
  static final SimpleSymbol SYM_P_NO_CONN;
  static final SimpleSymbol SYM_NULL_VALUE;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_SCREEN1;

  /**
   * ModuleMethod handles for the form's procedures, so Scheme code can call these Java methods.
   * The constructor gives each one a selector, and Screen1Frame switches on that selector to pick
   * the method.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  
  public final ModuleMethod onCreate;
  
  public final ModuleMethod android$Mnlog$Mnform;
  
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  
  public final ModuleMethod add$Mnto$Mnevents;

  public final ModuleMethod add$Mnto$Mncomponents;
  
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  
  public final ModuleMethod send$Mnerror;
  
  public final ModuleMethod process$Mnexception;
  
  public final ModuleMethod dispatchEvent;
  
  public final ModuleMethod dispatchGenericEvent;
  
  public final ModuleMethod lookup$Mnhandler;

  /**
   * Selector 19: applying this handle runs the $define method through Screen1Frame.
   */
  public final ModuleMethod $define;

  /**
   * Handler procedures bound under the "Component$Event" symbols. dispatchEvent finds them through
   * lookupHandler and applies them to the event's arguments.
   */
  public final ModuleMethod ListaDispositivi$BeforePicking;

  public final ModuleMethod ListaDispositivi$AfterPicking;

  public final ModuleMethod Disconnetti$Click;

  public final ModuleMethod Parla$Click;

  public final ModuleMethod SpeechRecognizer1$AfterGettingText;

  /**
   * Debug flag, reset to FALSE at the start of run.
   */
  public Boolean $Stdebug$Mnform$St;
  
  public Symbol form$Mnname$Mnsymbol;
  
  /**
   * Maps symbols to values for this form: Screen1 itself, each created component, and each handler
   * under its "Component$Event" name. It is null until run creates it.
   */
  public Environment form$Mnenvironment;
  
  /**
   * Holds p$NoConn and *the-null-value* once $define has evaluated the queued global variables.
   */
  public Environment global$Mnvar$Mnenvironment;
  
  /**
   * Queued (component . event) pairs, newest first. $define registers them with EventDispatcher
   * without reversing.
   */
  public LList events$Mnto$Mnregister;

  /**
   * Queued four-element lists (container type name init-thunk), newest first. $define reverses the
   * list so creation follows queue order.
   */
  public LList components$Mnto$Mncreate;
  
  /**
   * Queued (variable value-thunk) lists, newest first. $define reverses them before evaluating.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  
  /**
   * Queued promises run after the form exists but before components are created, newest first
   * until $define reverses them.
   */
  public LList form$Mndo$Mnafter$Mncreation;

  /**
   * The running form. run clears it, and $define sets it only after run returns.
   */
  public static Screen1 Screen1;

  /**
   * Component fields are null until the creation loop in $define sets them by name through
   * SlotSet. Each field name must equal the component's symbol, or that lookup fails.
   */
  public HorizontalArrangement HorizontalArrangement3;

  public ListPicker ListaDispositivi;

  public Button Disconnetti;

  public Label Label1;

  public Button Parla;

  public Canvas Canvas1;

  public BluetoothClient BluetoothClient1;

  public Notifier Notifier1;

  public SpeechRecognizer SpeechRecognizer1;
  
  /**
   * Gives the class's simple name, e.g. "Button" for a Button. dispatchGenericEvent uses it to
   * build the "any$Button$<event>" handler symbol.
   */
  public String getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  /**
   * Turns on classic mode before handing the Bundle to Form's onCreate.
   */
  @Override
  public void onCreate(Bundle icicle) {
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(icicle);
  }

  /**
   * Does nothing, so the messages formatted by its callers are built and then dropped.
   */
  public void androidLogForm(Object message) {
    // No-op.
  }

  /**
   * Binds or overwrites name in the form environment. The log message is built first even though
   * androidLogForm discards it.
   */
  public void addToFormEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, form$Mnenvironment, value));
    form$Mnenvironment.put(name, value);
  }

  /**
   * Returns defaultValue when run has not yet created the environment or when name is unbound. For
   * example, looking up an unregistered "X$Y" handler gives the caller's default.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    boolean bound = form$Mnenvironment != null && form$Mnenvironment.isBound(name);
    return bound ? form$Mnenvironment.get(name) : defaultValue;
  }

  /**
   * Defaults to Boolean.FALSE, which is the value dispatchGenericEvent tests to skip a missing
   * handler.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  /**
   * dispatchEvent calls this first to tell a component name known to this form from one that is
   * not.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return form$Mnenvironment.isBound(name);
  }

  /**
   * Binds or overwrites name in the global-variable environment, after building a log message that
   * is discarded.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, global$Mnvar$Mnenvironment, value));
    global$Mnvar$Mnenvironment.put(name, value);
  }

  /**
   * Prepends a (component . event) pair. Queuing BeforePicking and then AfterPicking for
   * ListaDispositivi leaves AfterPicking first, and $define registers in that order.
   */
  public void addToEvents(Object componentName, Object eventName) {
    Object entry = lists.cons(componentName, eventName);
    this.events$Mnto$Mnregister = lists.cons(entry, this.events$Mnto$Mnregister);
  }
  
  /**
   * Prepends the four-element entry. Because $define reverses the list, components are created in
   * the order run queued them, which puts HorizontalArrangement3 before the ListaDispositivi and
   * Disconnetti placed inside it.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    Object entry = LList.list4(containerName, componentType, componentName, initThunk);
    this.components$Mnto$Mncreate = lists.cons(entry, this.components$Mnto$Mncreate);
  }
  
  /**
   * Prepends (var valThunk). valThunk is applied later, in $define, not now.
   */
  public void addToGlobalVars(Object var, Object valThunk) {
    Object entry = LList.list2(var, valThunk);
    this.global$Mnvars$Mnto$Mncreate = lists.cons(entry, this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Prepends a thunk or promise. $define reverses the list and forces each one, oldest first.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * Hands the error's text to RetValManager. A null error sends null.
   */
  public void sendError(Object error) {
    String errorText = error == null ? null : error.toString();
    RetValManager.sendError(errorText);
  }
  
  /**
   * Calls getMessage on ex through Scheme's named-part lookup, so any object with that method
   * works. The alert is titled with the YailRuntimeError's type, or "Runtime Error" for anything
   * else, and its button reads "End Application". Anything thrown while doing this is rethrown
   * unchecked.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      String errorType = ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error";
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), errorType, "End Application");
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  /**
   * Runs the handler only when componentName is bound in the form environment and bound to this
   * very component instance, and returns true only if the handler returned normally. An unbound
   * name is unregistered so the dispatcher stops sending that event here. A name bound to a
   * different object just returns false.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    SimpleSymbol registeredObject = misc.string$To$Symbol(componentName);
    boolean bound = isBoundInFormEnvironment(registeredObject);
    if (bound) {
      Object obj = lookupInFormEnvironment(registeredObject);
      if (obj == component) {
        boolean handled;
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments are turned into a Scheme list and applied to the handler, so the
          // handler's arity must match the event's argument count.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // A permission failure goes to PermissionDenied unless it came from the form's own
          // PermissionNeeded event, which is shown as an error alert instead.
          if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          } else {
            processException(exception);
          } 
          handled = false;
        } catch (Throwable exception) {
          // Any other failure is logged and shown through processException. The event then counts
          // as not handled.
          androidLogForm(exception.getMessage());
          exception.printStackTrace();
          processException(exception);
          handled = false;
        } 
        return handled;
      } 
      return false;
    } 
    // Reached only when componentName is not bound in this form.
    EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
    return false;
  }
  
  /**
   * Looks for a handler named "any$" + simple class name + "$" + event, e.g. any$Button$Click for
   * a Button's Click. When nothing is bound, the lookup yields FALSE and nothing runs. The handler
   * receives the component, notAlreadyHandled as a Boolean, and then the event arguments.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
    Object handler = lookupInFormEnvironment(misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", 
              getSimpleName(component), "$", eventName })));
    if (handler != Boolean.FALSE)
      try {
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      } catch (PermissionException ex) {
        ex.printStackTrace();
        // Same permission routing as dispatchEvent: only a failure in the form's own
        // PermissionNeeded event goes to the error alert.
        if (this != component || !IsEqual.apply(eventName, "PermissionNeeded")) {
          PermissionDenied(component, eventName, ex.getPermissionNeeded());
        } else {
          processException(ex);
        } 
      } catch (Throwable exception) {
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
      }  
  }
  
  /**
   * Builds the full event name with EventDispatcher and looks up its symbol. This is expected to
   * match names run binds, such as Parla$Click. A miss returns Boolean.FALSE, which dispatchEvent
   * then tries to apply.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String componentText = componentName == null ? null : componentName.toString(), 
         eventText = eventName != null ? eventName.toString() : null;
    SimpleSymbol symbol = misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentText, eventText));
    return lookupInFormEnvironment(symbol);
  }

  /**
   * Builds this screen's description in a fixed order: form state, the global procedure, form
   * properties, then each component followed by its handlers. In REPL mode each step is applied at
   * once and its value written to the caller's consumer. Otherwise each step is queued for
   * $define.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer result = context.consumer;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Fresh environments named "Screen1" and "Screen1-global-vars". Any earlier bindings are
    // dropped along with the lists reset below.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_SCREEN1));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_SCREEN1), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    // Cleared here and set by $define only after run returns, so handlers cannot see the form
    // through this field during setup.
    Screen1 = null;
    form$Mnname$Mnsymbol = SYM_SCREEN1;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    ((Runnable) require.find("com.google.youngandroid.runtime")).run();
    // Every block below has the same test. Anything other than FALSE in the runtime's REPL flag
    // means apply now through the runtime; otherwise queue for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Defines p$NoConn, the procedure later applied when Bluetooth is not connected.
      Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(SYM_P_NO_CONN, noConnAlertReplProc), result);
    } else {
      addToGlobalVars(SYM_P_NO_CONN, noConnAlertValueThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ABOUT_SCREEN,
          "Corso di elettronica. Esercitazioni di interfacciamento smartphone Android e Arduino con modulo bluetooth HC05 [Docente Esempio, Istituto Esempio]",
          SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "LED_RGB_VOCAL", SYM_TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE,
          "BT LED RGB VOCAL [ITIS (RA) Corso di Elettronica]", SYM_TEXT), result);
    } else {
      // The properties are wrapped in a Promise, so setting them waits until $define forces it.
      addToFormDoAfterCreation(new Promise(formPropertiesThunk));
    }
    HorizontalArrangement3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_HORIZONTAL_ARRANGEMENT_REPL, SYM_HORIZONTAL_ARRANGEMENT3, initHorizontalArrangementReplProc), result);
    } else {
      addToComponents(SYM_SCREEN1, CLASS_HORIZONTAL_ARRANGEMENT, SYM_HORIZONTAL_ARRANGEMENT3, initHorizontalArrangementProc);
    }
    // ListaDispositivi goes inside HorizontalArrangement3, so it must be queued after the
    // arrangement. $define looks up the container by name when it creates the child.
    ListaDispositivi = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_HORIZONTAL_ARRANGEMENT3, CLASS_LIST_PICKER_REPL, SYM_LISTA_DISPOSITIVI, initListPickerTextReplProc), result);
    } else {
      addToComponents(SYM_HORIZONTAL_ARRANGEMENT3, CLASS_LIST_PICKER, SYM_LISTA_DISPOSITIVI, initListPickerTextProc);
    }
    // The handler is bound under ListaDispositivi$BeforePicking before the event is queued,
    // because dispatchEvent finds it by that symbol.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_LISTA_DISPOSITIVI_BEFORE_PICKING, ListaDispositivi$BeforePicking);
    } else {
      addToFormEnvironment(SYM_LISTA_DISPOSITIVI_BEFORE_PICKING, ListaDispositivi$BeforePicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "ListaDispositivi", "BeforePicking");
    } else {
      addToEvents(SYM_LISTA_DISPOSITIVI, SYM_BEFORE_PICKING);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_LISTA_DISPOSITIVI_AFTER_PICKING, ListaDispositivi$AfterPicking);
    } else {
      addToFormEnvironment(SYM_LISTA_DISPOSITIVI_AFTER_PICKING, ListaDispositivi$AfterPicking);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "ListaDispositivi", "AfterPicking");
    } else {
      addToEvents(SYM_LISTA_DISPOSITIVI, SYM_AFTER_PICKING);
    }
    Disconnetti = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_HORIZONTAL_ARRANGEMENT3, CLASS_DISCONNETTI_BUTTON_REPL, SYM_DISCONNETTI, initDisconnettiTextReplProc), result);
    } else {
      addToComponents(SYM_HORIZONTAL_ARRANGEMENT3, CLASS_DISCONNETTI_BUTTON, SYM_DISCONNETTI, initDisconnettiTextProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_DISCONNETTI_CLICK, Disconnetti$Click);
    } else {
      addToFormEnvironment(SYM_DISCONNETTI_CLICK, Disconnetti$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "Disconnetti", "Click");
    } else {
      addToEvents(SYM_DISCONNETTI, SYM_CLICK);
    }
    // Label1 sits directly on Screen1. The speech handler writes the recognised text into it and
    // compares against it.
    Label1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_LABEL_REPL, SYM_LABEL1, initLabelHasMarginsReplProc), result);
    } else {
      addToComponents(SYM_SCREEN1, CLASS_LABEL, SYM_LABEL1, initLabelHasMarginsProc);
    }
    Parla = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_PARLA_BUTTON_REPL, SYM_PARLA, initParlaTextReplProc), result);
    } else {
      addToComponents(SYM_SCREEN1, CLASS_PARLA_BUTTON, SYM_PARLA, initParlaTextProc);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_PARLA_CLICK, Parla$Click);
    } else {
      addToFormEnvironment(SYM_PARLA_CLICK, Parla$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Parla",
          "Click");
    } else {
      addToEvents(SYM_PARLA, SYM_CLICK);
    }
    Canvas1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_CANVAS_REPL, SYM_CANVAS1, initCanvasWidthReplProc), result);
    } else {
      addToComponents(SYM_SCREEN1, CLASS_CANVAS, SYM_CANVAS1, initCanvasWidthProc);
    }
    // BluetoothClient1, Notifier1 and SpeechRecognizer1 have no property initializer. The FALSE in
    // place of the thunk makes $define skip them in its initializer loop.
    BluetoothClient1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_BLUETOOTH_CLIENT_REPL, SYM_BLUETOOTH_CLIENT1, Boolean.FALSE), result);
    } else {
      addToComponents(SYM_SCREEN1, CLASS_BLUETOOTH_CLIENT, SYM_BLUETOOTH_CLIENT1, Boolean.FALSE);
    }
    Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_NOTIFIER_REPL, SYM_NOTIFIER1, Boolean.FALSE), result);
    } else {
      addToComponents(SYM_SCREEN1, CLASS_NOTIFIER, SYM_NOTIFIER1, Boolean.FALSE);
    }
    SpeechRecognizer1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_SCREEN1, CLASS_SPEECH_RECOGNIZER_REPL, SYM_SPEECH_RECOGNIZER1, Boolean.FALSE), result);
    } else {
      addToComponents(SYM_SCREEN1, CLASS_SPEECH_RECOGNIZER, SYM_SPEECH_RECOGNIZER1, Boolean.FALSE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_SPEECH_AFTER_GETTING_TEXT, SpeechRecognizer1$AfterGettingText);
    } else {
      addToFormEnvironment(SYM_SPEECH_AFTER_GETTING_TEXT, SpeechRecognizer1$AfterGettingText);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          "SpeechRecognizer1", "AfterGettingText");
    } else {
      addToEvents(SYM_SPEECH_RECOGNIZER1, SYM_AFTER_GETTING_TEXT);
    }
    // Runs after everything above has been applied or queued.
    runtime.initRuntime();
  }

  /**
   * REPL variant: shows the "Non sei connesso" alert through Notifier1.ShowAlert.
   */
  static Object showNoConnAlertRepl() throws Throwable {
    return runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_ALERT, LList.list1("Non sei connesso"), SHOW_ALERT_ARG_TYPES_REPL);
  }

  /**
   * Returns the procedure itself rather than calling it. That is what makes the global variable
   * p$NoConn hold a callable alert.
   */
  static Procedure getNoConnAlertProc() {
    return noConnAlertProc;
  }

  /**
   * Shows the "Non sei connesso" alert through Notifier1.ShowAlert; this is the procedure p$NoConn
   * holds outside the REPL.
   */
  static Object showNoConnAlert() throws Throwable {
    return runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_ALERT, LList.list1("Non sei connesso"), SHOW_ALERT_ARG_TYPES);
  }

  /**
   * Sets the same three text properties as run's REPL branch, returning the result of setting
   * Title.
   */
  static Object setFormProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_ABOUT_SCREEN,
        "Corso di elettronica. Esercitazioni di interfacciamento smartphone Android e Arduino con modulo bluetooth HC05 [Docente Esempio, Istituto Esempio]",
        SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_APP_NAME, "LED_RGB_VOCAL", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_SCREEN1, SYM_TITLE, "BT LED RGB VOCAL [ITIS (RA) Corso di Elettronica]", SYM_TEXT);
  }

  /**
   * Centres HorizontalArrangement3's contents and makes it fill the width. The REPL and queued
   * variants do the same thing.
   */
  static Object initHorizontalArrangementRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT3, SYM_ALIGN_HORIZONTAL, ALIGN_CENTER, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT3, SYM_WIDTH, WIDTH_FILL_PARENT, SYM_NUMBER);
  }

  static Object initHorizontalArrangement() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT3, SYM_ALIGN_HORIZONTAL, ALIGN_CENTER, SYM_NUMBER);
    return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT3, SYM_WIDTH, WIDTH_FILL_PARENT, SYM_NUMBER);
  }

  /**
   * Sets the label of the device picker button.
   */
  static Object initListPickerText() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LISTA_DISPOSITIVI, SYM_TEXT_PROPERTY, "Scegliere dispositivo Bluetooth", SYM_TEXT);
  }

  static Object initListPickerTextRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LISTA_DISPOSITIVI, SYM_TEXT_PROPERTY, "Scegliere dispositivo Bluetooth", SYM_TEXT);
  }

  /**
   * Runs just before the picker's list opens, refilling Elements from
   * BluetoothClient1.AddressesAndNames. The list therefore reflects the client's devices each time
   * it is opened.
   */
  public Object ListaDispositivi$BeforePicking() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_LISTA_DISPOSITIVI, SYM_ELEMENTS, runtime.getProperty$1(SYM_BLUETOOTH_CLIENT1, SYM_ADDRESSES_AND_NAMES), SYM_LIST);
  }

  /**
   * Connects to the picked entry through BluetoothClient1.Connect. Any result other than FALSE
   * logs "Connesso" through Notifier1. A FALSE result returns Values.empty and shows nothing.
   */
  public Object ListaDispositivi$AfterPicking() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(SYM_BLUETOOTH_CLIENT1, SYM_CONNECT, LList.list1(runtime.getProperty$1(SYM_LISTA_DISPOSITIVI, SYM_SELECTION)), CONNECT_ARG_TYPES)
        != Boolean.FALSE ? runtime.callComponentMethod(SYM_NOTIFIER1, SYM_LOG_INFO, LList.list1("Connesso"), LOG_INFO_ARG_TYPES)
        : Values.empty;
  }

  /**
   * Sets the Disconnetti button's label.
   */
  static Object initDisconnettiTextRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_DISCONNETTI, SYM_TEXT_PROPERTY, "Disconnetti", SYM_TEXT);
  }

  static Object initDisconnettiText() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_DISCONNETTI, SYM_TEXT_PROPERTY, "Disconnetti", SYM_TEXT);
  }

  /**
   * Calls BluetoothClient1.Disconnect with no arguments.
   */
  public Object Disconnetti$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(SYM_BLUETOOTH_CLIENT1, SYM_DISCONNECT, LList.Empty, LList.Empty);
  }

  /**
   * Turns off Label1's margins.
   */
  static Object initLabelHasMarginsRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_HAS_MARGINS, Boolean.FALSE, SYM_BOOLEAN);
  }

  static Object initLabelHasMargins() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_HAS_MARGINS, Boolean.FALSE, SYM_BOOLEAN);
  }

  /**
   * Labels the Parla button "Ascolta" and makes it fill the width.
   */
  static Object initParlaTextRepl() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_PARLA, SYM_TEXT_PROPERTY, "Ascolta", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_PARLA, SYM_WIDTH, WIDTH_FILL_PARENT, SYM_NUMBER);
  }

  static Object initParlaText() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_PARLA, SYM_TEXT_PROPERTY, "Ascolta", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_PARLA, SYM_WIDTH, WIDTH_FILL_PARENT, SYM_NUMBER);
  }

  /**
   * Starts speech recognition only when BluetoothClient1.IsConnected is not FALSE. Otherwise it
   * fetches p$NoConn, defaulting to the runtime's null value when it is unbound, and applies it to
   * show the alert.
   */
  public Object Parla$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.getProperty$1(SYM_BLUETOOTH_CLIENT1, SYM_IS_CONNECTED) != Boolean.FALSE
        ? runtime.callComponentMethod(SYM_SPEECH_RECOGNIZER1, SYM_GET_TEXT, LList.Empty, LList.Empty)
        : Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_P_NO_CONN,
            runtime.$Stthe$Mnnull$Mnvalue$St));
  }

  /**
   * Makes Canvas1 fill the width.
   */
  static Object initCanvasWidthRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_WIDTH, WIDTH_FILL_PARENT, SYM_NUMBER);
  }

  static Object initCanvasWidth() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_WIDTH, WIDTH_FILL_PARENT, SYM_NUMBER);
  }

  /**
   * Copies the recognizer's Result into Label1.Text first, even when not connected. When
   * connected, it compares the label text with four words, each check independent, and for a match
   * sends one letter and paints the canvas. For example "verde" sends "G" and sets COLOR_GREEN,
   * and the method returns Values.empty because only the last check sets the return value. When
   * not connected it applies p$NoConn to show the alert.
   */
  public Object SpeechRecognizer1$AfterGettingText(Object result, Object partial) throws Throwable {
    runtime.sanitizeComponentData(result);
    runtime.sanitizeComponentData(partial);
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_PROPERTY, runtime.getProperty$1(SYM_SPEECH_RECOGNIZER1, SYM_RESULT), SYM_TEXT);
    Object value;
    if (runtime.getProperty$1(SYM_BLUETOOTH_CLIENT1, SYM_IS_CONNECTED) != Boolean.FALSE) {
      // The comparisons read Label1.Text back rather than the result argument, so they use the
      // recognizer's Result just copied there.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
          LList.list2(runtime.getProperty$1(SYM_LABEL1, SYM_TEXT_PROPERTY), "rosso"), EQUAL_ARG_TYPES_RED, "=") != Boolean.FALSE) {
        runtime.callComponentMethod(SYM_BLUETOOTH_CLIENT1, SYM_SEND_TEXT, LList.list1("R"), SEND_TEXT_ARG_TYPES_RED);
        runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_BACKGROUND_COLOR, COLOR_RED, SYM_NUMBER);
      }
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
          LList.list2(runtime.getProperty$1(SYM_LABEL1, SYM_TEXT_PROPERTY), "verde"), EQUAL_ARG_TYPES_GREEN, "=") != Boolean.FALSE) {
        runtime.callComponentMethod(SYM_BLUETOOTH_CLIENT1, SYM_SEND_TEXT, LList.list1("G"), SEND_TEXT_ARG_TYPES_GREEN);
        runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_BACKGROUND_COLOR, COLOR_GREEN, SYM_NUMBER);
      }
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
          LList.list2(runtime.getProperty$1(SYM_LABEL1, SYM_TEXT_PROPERTY), "blu"), EQUAL_ARG_TYPES_BLUE, "=") != Boolean.FALSE) {
        runtime.callComponentMethod(SYM_BLUETOOTH_CLIENT1, SYM_SEND_TEXT, LList.list1("B"), SEND_TEXT_ARG_TYPES_BLUE);
        runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_BACKGROUND_COLOR, COLOR_BLUE, SYM_NUMBER);
      }
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
          LList.list2(runtime.getProperty$1(SYM_LABEL1, SYM_TEXT_PROPERTY), "spento"), EQUAL_ARG_TYPES_OFF, "=") != Boolean.FALSE) {
        runtime.callComponentMethod(SYM_BLUETOOTH_CLIENT1, SYM_SEND_TEXT, LList.list1("S"), SEND_TEXT_ARG_TYPES_OFF);
        value = runtime.setAndCoerceProperty$Ex(SYM_CANVAS1, SYM_BACKGROUND_COLOR, COLOR_WHITE, SYM_NUMBER);
      } else {
        value = Values.empty;
      }
    } else {
      // Same not-connected path as Parla$Click: fetch p$NoConn and apply it.
      value = Scheme.applyToArgs.apply1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_P_NO_CONN,
          runtime.$Stthe$Mnnull$Mnvalue$St));
    }
    return value;
  }

  /**
   * Entry point that $define calls. It swaps the consumer for VoidConsumer so values written by
   * run(context) are discarded, captures any throwable, and passes both to runCleanup with the
   * original consumer.
   */
  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(context);
      error = null;
    } catch (Throwable thrown) {
      error = thrown;
    }
    ModuleBody.runCleanup(context, error, consumer);
  }
  
  /**
   * Registers this module and creates one Screen1Frame pointing back at this form. Each
   * ModuleMethod gets a selector number that Screen1Frame switches on, so a selector here must
   * match a case there.
   */
  public Screen1() {
    ModuleInfo.register(this);
    Screen1Frame frame = new Screen1Frame();
    frame.form = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
    onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 3, SYM_ANDROID_LOG_FORM, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 9, SYM_ADD_TO_EVENTS, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 10, SYM_ADD_TO_COMPONENTS, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, SYM_ADD_TO_GLOBAL_VARS, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    send$Mnerror = new ModuleMethod(frame, 13, SYM_SEND_ERROR, 4097);
    process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_EVENT, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 16, SYM_DISPATCH_GENERIC_EVENT, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 17, SYM_LOOKUP_HANDLER, 8194);
    // Unnamed null-returning procedure tagged with a source location. It is stored as
    // nullValueThunk for *the-null-value*.
    ModuleMethod moduleMethod = new ModuleMethod(frame, 18, null, 0);
    moduleMethod.setProperty("source-location", "/tmp/runtime2641832841898518000.scm:622");
    nullValueThunk = moduleMethod;
    $define = new ModuleMethod(frame, 19, "$define", 0);
    noConnAlertReplProc = new ModuleMethod(frame, 20, null, 0);
    noConnAlertProc = new ModuleMethod(frame, 21, null, 0);
    noConnAlertValueThunk = new ModuleMethod(frame, 22, null, 0);
    formPropertiesThunk = new ModuleMethod(frame, 23, null, 0);
    initHorizontalArrangementReplProc = new ModuleMethod(frame, 24, null, 0);
    initHorizontalArrangementProc = new ModuleMethod(frame, 25, null, 0);
    initListPickerTextReplProc = new ModuleMethod(frame, 26, null, 0);
    initListPickerTextProc = new ModuleMethod(frame, 27, null, 0);
    ListaDispositivi$BeforePicking = new ModuleMethod(frame, 28, SYM_LISTA_DISPOSITIVI_BEFORE_PICKING, 0);
    ListaDispositivi$AfterPicking = new ModuleMethod(frame, 29, SYM_LISTA_DISPOSITIVI_AFTER_PICKING, 0);
    initDisconnettiTextReplProc = new ModuleMethod(frame, 30, null, 0);
    initDisconnettiTextProc = new ModuleMethod(frame, 31, null, 0);
    Disconnetti$Click = new ModuleMethod(frame, 32, SYM_DISCONNETTI_CLICK, 0);
    initLabelHasMarginsReplProc = new ModuleMethod(frame, 33, null, 0);
    initLabelHasMarginsProc = new ModuleMethod(frame, 34, null, 0);
    initParlaTextReplProc = new ModuleMethod(frame, 35, null, 0);
    initParlaTextProc = new ModuleMethod(frame, 36, null, 0);
    Parla$Click = new ModuleMethod(frame, 37, SYM_PARLA_CLICK, 0);
    initCanvasWidthReplProc = new ModuleMethod(frame, 38, null, 0);
    initCanvasWidthProc = new ModuleMethod(frame, 39, null, 0);
    SpeechRecognizer1$AfterGettingText = new ModuleMethod(frame, 40, SYM_SPEECH_AFTER_GETTING_TEXT, 8194);
  }
  
  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      } 
      Screen1 = this;
      // Binding Screen1 under its own name lets components whose container is Screen1 find it in
      // the creation loop.
      addToFormEnvironment(SYM_SCREEN1, this);
      // Registers each queued (component . event) pair with EventDispatcher, newest first.
      for (Object rest = this.events$Mnto$Mnregister; rest != LList.Empty; ) {
        Pair pair = (Pair)rest;
        Object eventInfo = pair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentText = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        EventDispatcher.registerEventForDelegation(this, componentText, eventName == null ? null : eventName.toString());
        rest = pair.getCdr();
      } 
      try {
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Queued last, so *the-null-value* ends up last in the reversed list.
        addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
        // Forces the queued promises oldest first, so the form properties are set before any
        // component exists.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; ) {
          Pair pair = (Pair)rest;
          misc.force(pair.getCar());
          rest = pair.getCdr();
        }
        // Create every component and bind it to its field and name.
        for (Object rest = components; rest != LList.Empty; ) {
          Pair pair = (Pair)rest;
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          // The container must already be bound. Creation order from the reversed queue guarantees
          // this for HorizontalArrangement3's children.
          Object componentContainer = lookupInFormEnvironment((Symbol)containerName);
          // Instantiates the component class named by the type string, passing the container to
          // it.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the component in the field whose name equals the component symbol and binds it
          // in the form environment, where dispatchEvent compares it.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol)componentName, componentObject);
          rest = pair.getCdr();
        }
        // Evaluates the queued globals in queue order: p$NoConn first, then *the-null-value*. Each
        // value is whatever its thunk returns.
        for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; ) {
          Pair pair = (Pair)rest;
          Object varVal = pair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
          rest = pair.getCdr();
        }
        // Run the property initializers of the components.
        for (Object rest = components; rest != LList.Empty; ) {
          Pair pair = (Pair)rest;
          Object componentInfo = pair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // FALSE marks a component with no initializer, such as BluetoothClient1.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
          rest = pair.getCdr();
        }
        // Calls Initialize on each component, read back from its field, after all properties are
        // set.
        for (Object rest = components; rest != LList.Empty; ) {
          Pair pair = (Pair)rest;
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          callInitialize(SlotGet.field.apply2(this, componentName));
          rest = pair.getCdr();
        }
      } catch (YailRuntimeError ex) {
        processException(ex);
      } 
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }
  
  /**
   * Joins symbol names into one symbol, e.g. symbols a and b give ab. Names are collected in
   * reverse, flipped back in place, then string-appended. Every argument must be a Symbol or the
   * cast fails.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList names = LList.Empty;
    Object rest = LList.makeList(argsArray, 0);
    while (rest != LList.Empty) {
      Pair pair = (Pair)rest;
      rest = pair.getCdr();
      names = Pair.make(misc.symbol$To$String((Symbol)pair.getCar()), names);
    } 
    Object joined = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    return misc.string$To$Symbol((CharSequence)joined);
  }
  
  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
    throw (T)ex;
  }
  
  /**
   * Value returned by nullValueThunk, which becomes *the-null-value*.
   */
  static Object returnNull() {
    return null;
  }
  
  static {
    // Creates every constant through readResolve so each is the shared instance for its name. Any
    // failure is rethrown unchecked from the class initializer.
    try {
      SYM_ANY = (SimpleSymbol) new SimpleSymbol("any").readResolve();
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      SYM_AFTER_GETTING_TEXT = (SimpleSymbol) new SimpleSymbol("AfterGettingText").readResolve();
      SYM_SPEECH_AFTER_GETTING_TEXT = (SimpleSymbol) new SimpleSymbol("SpeechRecognizer1$AfterGettingText").readResolve();
      COLOR_WHITE = IntNum.make(-1);
      SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      SEND_TEXT_ARG_TYPES_OFF = PairWithPosition.make(SYM_TEXT, LList.Empty, YAIL_SOURCE, 353429);
      EQUAL_ARG_TYPES_OFF = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty, YAIL_SOURCE, 353333), YAIL_SOURCE, 353328);
      COLOR_BLUE = IntNum.make(-13408513);
      SEND_TEXT_ARG_TYPES_BLUE = PairWithPosition.make(SYM_TEXT, LList.Empty, YAIL_SOURCE, 353152);
      EQUAL_ARG_TYPES_BLUE = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty, YAIL_SOURCE, 353056), YAIL_SOURCE, 353051);
      COLOR_GREEN = IntNum.make(-13369549);
      SEND_TEXT_ARG_TYPES_GREEN = PairWithPosition.make(SYM_TEXT, LList.Empty, YAIL_SOURCE, 352878);
      EQUAL_ARG_TYPES_GREEN = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty, YAIL_SOURCE, 352782), YAIL_SOURCE, 352777);
      COLOR_RED = IntNum.make(-65536);
      SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      SEND_TEXT_ARG_TYPES_RED = PairWithPosition.make(SYM_TEXT, LList.Empty, YAIL_SOURCE, 352605);
      SYM_SEND_TEXT = (SimpleSymbol) new SimpleSymbol("SendText").readResolve();
      EQUAL_ARG_TYPES_RED = PairWithPosition.make(SYM_ANY,
          PairWithPosition.make(SYM_ANY, LList.Empty, YAIL_SOURCE, 352509), YAIL_SOURCE, 352504);
      SYM_RESULT = (SimpleSymbol) new SimpleSymbol("Result").readResolve();
      CLASS_SPEECH_RECOGNIZER = new FString("com.google.appinventor.components.runtime.SpeechRecognizer");
      CLASS_SPEECH_RECOGNIZER_REPL = new FString("com.google.appinventor.components.runtime.SpeechRecognizer");
      CLASS_NOTIFIER = new FString("com.google.appinventor.components.runtime.Notifier");
      CLASS_NOTIFIER_REPL = new FString("com.google.appinventor.components.runtime.Notifier");
      CLASS_BLUETOOTH_CLIENT = new FString("com.google.appinventor.components.runtime.BluetoothClient");
      CLASS_BLUETOOTH_CLIENT_REPL = new FString("com.google.appinventor.components.runtime.BluetoothClient");
      CLASS_CANVAS = new FString("com.google.appinventor.components.runtime.Canvas");
      SYM_CANVAS1 = (SimpleSymbol) new SimpleSymbol("Canvas1").readResolve();
      CLASS_CANVAS_REPL = new FString("com.google.appinventor.components.runtime.Canvas");
      SYM_PARLA_CLICK = (SimpleSymbol) new SimpleSymbol("Parla$Click").readResolve();
      SYM_GET_TEXT = (SimpleSymbol) new SimpleSymbol("GetText").readResolve();
      SYM_SPEECH_RECOGNIZER1 = (SimpleSymbol) new SimpleSymbol("SpeechRecognizer1").readResolve();
      SYM_IS_CONNECTED = (SimpleSymbol) new SimpleSymbol("IsConnected").readResolve();
      CLASS_PARLA_BUTTON = new FString("com.google.appinventor.components.runtime.Button");
      SYM_PARLA = (SimpleSymbol) new SimpleSymbol("Parla").readResolve();
      CLASS_PARLA_BUTTON_REPL = new FString("com.google.appinventor.components.runtime.Button");
      CLASS_LABEL = new FString("com.google.appinventor.components.runtime.Label");
      SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SYM_HAS_MARGINS = (SimpleSymbol) new SimpleSymbol("HasMargins").readResolve();
      SYM_LABEL1 = (SimpleSymbol) new SimpleSymbol("Label1").readResolve();
      CLASS_LABEL_REPL = new FString("com.google.appinventor.components.runtime.Label");
      SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      SYM_DISCONNETTI_CLICK = (SimpleSymbol) new SimpleSymbol("Disconnetti$Click").readResolve();
      SYM_DISCONNECT = (SimpleSymbol) new SimpleSymbol("Disconnect").readResolve();
      CLASS_DISCONNETTI_BUTTON = new FString("com.google.appinventor.components.runtime.Button");
      SYM_DISCONNETTI = (SimpleSymbol) new SimpleSymbol("Disconnetti").readResolve();
      CLASS_DISCONNETTI_BUTTON_REPL = new FString("com.google.appinventor.components.runtime.Button");
      SYM_AFTER_PICKING = (SimpleSymbol) new SimpleSymbol("AfterPicking").readResolve();
      SYM_LISTA_DISPOSITIVI_AFTER_PICKING = (SimpleSymbol) new SimpleSymbol("ListaDispositivi$AfterPicking").readResolve();
      LOG_INFO_ARG_TYPES = PairWithPosition.make(SYM_TEXT, LList.Empty, YAIL_SOURCE, 143578);
      SYM_LOG_INFO = (SimpleSymbol) new SimpleSymbol("LogInfo").readResolve();
      CONNECT_ARG_TYPES = PairWithPosition.make(SYM_TEXT, LList.Empty, YAIL_SOURCE, 143485);
      SYM_SELECTION = (SimpleSymbol) new SimpleSymbol("Selection").readResolve();
      SYM_CONNECT = (SimpleSymbol) new SimpleSymbol("Connect").readResolve();
      SYM_BEFORE_PICKING = (SimpleSymbol) new SimpleSymbol("BeforePicking").readResolve();
      SYM_LISTA_DISPOSITIVI_BEFORE_PICKING = (SimpleSymbol) new SimpleSymbol("ListaDispositivi$BeforePicking").readResolve();
      SYM_LIST = (SimpleSymbol) new SimpleSymbol("list").readResolve();
      SYM_ADDRESSES_AND_NAMES = (SimpleSymbol) new SimpleSymbol("AddressesAndNames").readResolve();
      SYM_BLUETOOTH_CLIENT1 = (SimpleSymbol) new SimpleSymbol("BluetoothClient1").readResolve();
      SYM_ELEMENTS = (SimpleSymbol) new SimpleSymbol("Elements").readResolve();
      CLASS_LIST_PICKER = new FString("com.google.appinventor.components.runtime.ListPicker");
      SYM_TEXT_PROPERTY = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      SYM_LISTA_DISPOSITIVI = (SimpleSymbol) new SimpleSymbol("ListaDispositivi").readResolve();
      CLASS_LIST_PICKER_REPL = new FString("com.google.appinventor.components.runtime.ListPicker");
      CLASS_HORIZONTAL_ARRANGEMENT = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      WIDTH_FILL_PARENT = IntNum.make(-2);
      SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      ALIGN_CENTER = IntNum.make(3);
      SYM_ALIGN_HORIZONTAL = (SimpleSymbol) new SimpleSymbol("AlignHorizontal").readResolve();
      SYM_HORIZONTAL_ARRANGEMENT3 = (SimpleSymbol) new SimpleSymbol("HorizontalArrangement3").readResolve();
      CLASS_HORIZONTAL_ARRANGEMENT_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_ABOUT_SCREEN = (SimpleSymbol) new SimpleSymbol("AboutScreen").readResolve();
      SHOW_ALERT_ARG_TYPES = PairWithPosition.make(SYM_TEXT, LList.Empty, YAIL_SOURCE, 32873);
      SHOW_ALERT_ARG_TYPES_REPL = PairWithPosition.make(SYM_TEXT, LList.Empty, YAIL_SOURCE, 32873);
      SYM_SHOW_ALERT = (SimpleSymbol) new SimpleSymbol("ShowAlert").readResolve();
      SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      SYM_P_NO_CONN = (SimpleSymbol) new SimpleSymbol("p$NoConn").readResolve();
      SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SYM_SCREEN1 = (SimpleSymbol) new SimpleSymbol("Screen1").readResolve();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
}
