/*
 * Maps calls on Screen1's ModuleMethod handles to the real methods by selector number. For each
 * argument count, matchN accepts or rejects the arguments and stores them in the CallContext, and
 * applyN switches on the selector to call the method on form. form must be set before any call,
 * which the Screen1 constructor does right after creating this frame. Selectors not listed fall
 * through to ModuleBody.
 */
package valvadex.ai_maurizio_montanari.BT_LED_RGB_VOCAL;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Dispatcher shared by all of one Screen1's ModuleMethods.
 */
public class Screen1Frame extends ModuleBody {
  
  /**
   * Target of every instance-method call. It is set by the Screen1 constructor.
   */
  Screen1 form;
  
  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    switch (method.selector) {
          case 18:
            return Screen1.returnNull();
          case 19:
            form.$define();
            return Values.empty;
          case 20:
            return Screen1.showNoConnAlertRepl();
          case 21:
            return Screen1.showNoConnAlert();
          case 22:
            // Returns the alert procedure without running it; this is the value thunk behind
            // p$NoConn.
            return Screen1.getNoConnAlertProc();
          case 23:
            return Screen1.setFormProperties();
          case 24:
            return Screen1.initHorizontalArrangementRepl();
          case 25:
            return Screen1.initHorizontalArrangement();
          case 26:
            return Screen1.initListPickerTextRepl();
          case 27:
            return Screen1.initListPickerText();
          case 28:
            return this.form.ListaDispositivi$BeforePicking();
          case 29:
            return this.form.ListaDispositivi$AfterPicking();
          case 30:
            return Screen1.initDisconnettiTextRepl();
          case 31:
            return Screen1.initDisconnettiText();
          case 32:
            return this.form.Disconnetti$Click();
          case 33:
            return Screen1.initLabelHasMarginsRepl();
          case 34:
            return Screen1.initLabelHasMargins();
          case 35:
            return Screen1.initParlaTextRepl();
          case 36:
            return Screen1.initParlaText();
          case 37:
            return this.form.Parla$Click();
          case 38:
            return Screen1.initCanvasWidthRepl();
          case 39:
            return Screen1.initCanvasWidth();
    } 
    // Any other selector is left to ModuleBody.
    return super.apply0(method);
  }
  
  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    switch (proc.selector) {
          case 18:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 19:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 20:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 21:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 22:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 23:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 24:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 25:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 26:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 27:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 28:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 29:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 30:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 31:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 32:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 33:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 34:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 35:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 36:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 37:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 38:
            context.proc = proc;
            context.pc = 0;
            return 0;
          case 39:
            context.proc = proc;
            context.pc = 0;
            return 0;
    } 
    return super.match0(proc, context);
  }
  
  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    switch (proc.selector) {
          case 1:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
          case 2:
            if (value1 != null && !(value1 instanceof Bundle))
              return -786431; 
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
          case 3:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
          case 5:
            if (!(value1 instanceof Symbol))
              return -786431; 
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
          case 7:
            if (!(value1 instanceof Symbol))
              return -786431; 
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
          case 12:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
          case 13:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
          case 14:
            if (!(value1 instanceof Throwable))
              return -786431; 
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
    } 
    return super.match1(proc, value1, context);
  }
  
  @Override
  public Object apply1(ModuleMethod method, Object value1) throws Throwable {
    switch (method.selector) {
          case 1:
            return this.form.getSimpleName(value1);
          case 2:
            this.form.onCreate((Bundle)value1);
            return Values.empty;
          case 3:
            this.form.androidLogForm(value1);
            return Values.empty;
          case 5:
            // Selector 5 with one argument uses lookupInFormEnvironment's FALSE default.
            return this.form.lookupInFormEnvironment((Symbol)value1);
          case 7:
            return this.form.isBoundInFormEnvironment((Symbol)value1) ? Boolean.TRUE : Boolean.FALSE;
          case 12:
            this.form.addToFormDoAfterCreation(value1);
            return Values.empty;
          case 13:
            this.form.sendError(value1);
            return Values.empty;
          case 14:
            this.form.processException(value1);
            return Values.empty;
    } 
    return super.apply1(method, value1);
  }
  
  @Override
  public Object apply2(ModuleMethod method, Object value1, Object value2) throws Throwable {
    switch (method.selector) {
          case 4:
            this.form.addToFormEnvironment((Symbol)value1, value2);
            return Values.empty;
          case 5:
            return this.form.lookupInFormEnvironment((Symbol)value1, value2);
          case 8:
            this.form.addToGlobalVarEnvironment((Symbol)value1, value2);
            return Values.empty;
          case 9:
            this.form.addToEvents(value1, value2);
            return Values.empty;
          case 11:
            this.form.addToGlobalVars(value1, value2);
            return Values.empty;
          case 17:
            return this.form.lookupHandler(value1, value2);
          case 40:
            return this.form.SpeechRecognizer1$AfterGettingText(value1, value2);
    } 
    return super.apply2(method, value1, value2);
  }
  
  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    switch (proc.selector) {
          case 4:
            if (!(value1 instanceof Symbol))
              return -786431; 
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
          case 5:
            if (!(value1 instanceof Symbol))
              return -786431; 
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
          case 8:
            if (!(value1 instanceof Symbol))
              return -786431; 
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
          case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
          case 11:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
          case 17:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
          case 40:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
    } 
    return super.match2(proc, value1, value2, context);
  }
  
  @Override
  public Object apply4(ModuleMethod method, Object value1, Object value2, Object value3, Object value4) throws Throwable {
    switch (method.selector) {
          case 10:
            this.form.addToComponents(value1, value2, value3, value4);
            return Values.empty;
          case 15:
            return this.form.dispatchEvent((Component)value1, (String)value2, (String)value3, (Object[])value4)
                ? Boolean.TRUE : Boolean.FALSE;
          case 16:
            boolean notAlreadyHandled = value3 != Boolean.FALSE;
            this.form.dispatchGenericEvent((Component)value1, (String)value2, notAlreadyHandled, (Object[])value4);
            return Values.empty;
    } 
    return super.apply4(method, value1, value2, value3, value4);
  }
  
  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    switch (proc.selector) {
          case 10:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
          case 15:
            if (!(value1 instanceof Component))
              return -786431; 
            context.value1 = value1;
            if (!(value2 instanceof String))
              return -786430; 
            context.value2 = value2;
            if (!(value3 instanceof String))
              return -786429; 
            context.value3 = value3;
            if (!(value4 instanceof Object[]))
              return -786428; 
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
          case 16:
            if (!(value1 instanceof Component))
              return -786431; 
            context.value1 = value1;
            if (!(value2 instanceof String))
              return -786430; 
            context.value2 = value2;
            // The third argument is a boolean flag, which apply4 reads as anything but FALSE.
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
    } 
    return super.match4(proc, value1, value2, value3, value4, context);
  }
}
