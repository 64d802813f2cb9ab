/*
 * Launches Screen1 under Robolectric and checks its title, its app properties and the order and
 * layout of its views. It also exercises the generated helpers: symbol joining, generic event
 * handlers, the frame's argument matching, runtime-error alerts, error logging, and re-running the
 * declarations while the REPL flag is set.
 */
package valvadex.ai_maurizio_montanari.BT_LED_RGB_VOCAL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;
import java.util.Arrays;
import kawa.lib.misc;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

public class Screen1Test extends ScreenTestBase {
  /**
   * Only valid for views that are TextViews; any other view fails the cast.
   */
  private static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  @Test
  public void startsFromTheLauncherWithItsComponents() {
    assertEquals(Screen1.class.getName(), launcherIntent().getComponent().getClassName());
    launch();
    assertEquals("BT LED RGB VOCAL [ITIS (RA) Corso di Elettronica]", screen.getTitle().toString());
    assertEquals("LED_RGB_VOCAL", screen.AppName());
    assertTrue(screen.AboutScreen().startsWith("Corso di elettronica."));

    // Children follow the order in which the components are created, so the indexes below pin that
    // order.
    LinearLayout content = screen.$layout();
    LinearLayout row = (LinearLayout) content.getChildAt(0);
    assertSame(screen.HorizontalArrangement3.getView(), row);
    // MATCH_PARENT is what the Width setter gives for -2, meaning fill the parent.
    assertEquals(LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
    // getGravity also carries vertical bits, so only the horizontal part is compared with
    // CENTER_HORIZONTAL.
    assertEquals(Gravity.CENTER_HORIZONTAL, row.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertSame(screen.ListaDispositivi.getView(), row.getChildAt(0));
    assertEquals("Scegliere dispositivo Bluetooth", text(row.getChildAt(0)));
    assertSame(screen.Disconnetti.getView(), row.getChildAt(1));
    assertEquals("Disconnetti", text(row.getChildAt(1)));

    assertSame(screen.Label1.getView(), content.getChildAt(1));
    // A Label starts with 4-pixel margins, so a left margin of 0 shows that they were turned off.
    assertEquals(0, ((MarginLayoutParams) content.getChildAt(1).getLayoutParams()).leftMargin);
    assertSame(screen.Parla.getView(), content.getChildAt(2));
    assertEquals("Ascolta", text(content.getChildAt(2)));
    assertEquals(LayoutParams.MATCH_PARENT, content.getChildAt(2).getLayoutParams().width);
    assertSame(screen.Canvas1.getView(), content.getChildAt(3));
    assertEquals(LayoutParams.MATCH_PARENT, content.getChildAt(3).getLayoutParams().width);
    // The Bluetooth client, notifier and recognizer add no views, which leaves exactly four
    // children.
    assertEquals(4, content.getChildCount());
    assertNotNull(screen.BluetoothClient1);
    assertNotNull(screen.Notifier1);
    assertNotNull(screen.SpeechRecognizer1);
  }

  @Test
  public void symbolAppendJoinsSymbolNamesIntoOneSymbol() throws Throwable {
    // string$To$Symbol interns its result, so assertSame shows that "any$" plus "Button" gives the
    // same symbol as "any$Button".
    SimpleSymbol joined = Screen1.symbolAppend(new Object[] { misc.string$To$Symbol("any$"), misc.string$To$Symbol("Button") });
    assertSame(misc.string$To$Symbol("any$Button"), joined);
    // An element that is not a symbol fails the cast.
    assertThrows(ClassCastException.class, () -> Screen1.symbolAppend(new Object[] { "not a symbol" }));
  }

  @Test
  public void aGenericHandlerHearsEachEventAfterTheSpecificOne() {
    launch();
    // A one-slot array lets the anonymous Procedure hand its arguments back out, since a captured
    // local can't be reassigned.
    Object[][] heard = new Object[1][];
    // The generic dispatch looks for a procedure bound under "any$" + component type + "$" +
    // event.
    screen.addToFormEnvironment(misc.string$To$Symbol("any$Button$Click"), new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        heard[0] = args;
        return null;
      }
    });
    // Disconnetti has its own Click handler, so handled is true and the generic handler gets
    // notAlreadyHandled = !true = false.
    screen.Disconnetti.getView().performClick();
    assertEquals(Arrays.asList(screen.Disconnetti, Boolean.FALSE), Arrays.asList(heard[0]));
  }

  @Test
  public void theFrameMatchesTheArgumentsThatItApplies() {
    launch();
    // Screen1Frame is the module behind the dispatch procedures.
    Screen1Frame frame = (Screen1Frame) screen.dispatchEvent.module;
    CallContext context = CallContext.getInstance();
    Object[] none = new Object[0];
    // A match method answers 0 when the procedure accepts the arguments.
    assertEquals(0, frame.match4(screen.dispatchEvent, screen.Parla, "Parla", "Click", none, context));
    assertEquals(0, frame.match4(screen.dispatchGenericEvent, screen.Parla, "Click", Boolean.TRUE, none, context));
    assertEquals(0, frame.match1(screen.onCreate, null, context));
    assertEquals(0, frame.match1(screen.process$Mnexception, new RuntimeException("link lost"), context));
  }

  @Test
  public void aYailRuntimeErrorShowsItsOwnTypeAndEndApplicationClosesTheScreen() {
    launch();
    // The first argument is the message and the second is the error type, which becomes the
    // alert's title.
    screen.processException(new YailRuntimeError("No such colour", "Bad Argument"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad Argument", shadowOf(alert).getTitle().toString());
    assertEquals("No such colour", shadowOf(alert).getMessage().toString());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // Runs the work that the button click queued, which finishes the screen.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void sendErrorHandsTheTextToRetValManager() {
    launch();
    screen.sendError("link lost");
    assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.ERROR && "link lost".equals(log.msg)));
  }

  @Test
  public void underTheReplEachDeclarationGoesLiveInTheCurrentForm() throws Throwable {
    launch();
    Object firstCanvas = screen.Canvas1;
    // The REPL flag is global, so finally resets it; otherwise later tests in the same JVM would
    // see it on.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      // The activity is only built, not set up, so run() redefines its components in the current
      // form, which is screen.
      Robolectric.buildActivity(Screen1.class).get().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertNotSame(firstCanvas, screen.Canvas1);
    assertSame(screen.Canvas1, screen.lookupInFormEnvironment(misc.string$To$Symbol("Canvas1")));
    // The four original views plus four new ones give 8.
    assertEquals(8, screen.$layout().getChildCount());
    assertSame(Screen1.noConnAlertReplProc, runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.SYM_P_NO_CONN, null));
    assertEquals("Ascolta", text(screen.Parla.getView()));
  }
}
