/*
 * Connects Screen1 to a paired device and feeds speech results through the shadowed recognizer.
 * Each colour word ("rosso", "verde", "blu", "spento") sends one letter over the socket and
 * repaints the canvas, while any other word only shows in the label. The tests also check that a
 * result arriving after Disconnetti shows "Non sei connesso" and that a failed write shows the
 * runtime-error alert.
 */
package valvadex.ai_maurizio_montanari.BT_LED_RGB_VOCAL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.speech.RecognizerIntent;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class VoiceCommandTest extends ScreenTestBase {
  /**
   * The canvas's view is painted with setBackgroundColor, so its background is a ColorDrawable.
   */
  private int canvasColour() {
    return ((ColorDrawable) screen.Canvas1.getView().getBackground()).getColor();
  }

  @Test
  public void ascoltaStartsTheRecognizerWhenConnected() {
    launchAndConnect();
    screen.Parla.getView().performClick();
    assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, shadowOf(screen).getNextStartedActivityForResult().intent.getAction());
  }

  @Test
  public void eachColourWordSendsItsLetterAndPaintsTheCanvas() throws IOException {
    launchAndConnect();
    // Each row holds the spoken word, the letter that should be sent and the canvas colour as
    // ARGB.
    Object[][] commands = { { "rosso", "R", 0xFFFF0000 }, { "verde", "G", 0xFF33FF33 }, { "blu", "B", 0xFF3366FF },
        { "spento", "S", 0xFFFFFFFF } };
    for (Object[] command : commands) {
      say((String) command[0]);
      assertEquals(command[0], screen.Label1.Text());
      // sent() reads away what is waiting in the sink, so each pass sees only its own letter.
      assertEquals(command[1], sent());
      assertEquals(command[2], canvasColour());
    }
  }

  @Test
  public void anotherWordOnlyShowsInTheLabel() throws IOException {
    launchAndConnect();
    say("giallo");
    assertEquals("giallo", screen.Label1.Text());
    // An empty string means nothing was written; the canvas keeps its default white.
    assertEquals("", sent());
    assertEquals(0xFFFFFFFF, canvasColour());
  }

  @Test
  public void aResultAfterDisconnectingShowsNonSeiConnesso() {
    launchAndConnect();
    // The recognizer starts while the link is up, and the link is dropped before the result comes
    // back.
    screen.Parla.getView().performClick();
    screen.Disconnetti.getView().performClick();
    recognize("rosso");
    assertEquals("rosso", screen.Label1.Text());
    assertEquals("Non sei connesso", latestToast());
    assertEquals(0xFFFFFFFF, canvasColour());
  }

  @Test
  public void aSendOnADroppedLinkShowsTheRuntimeErrorAlert() throws IOException {
    launchAndConnect();
    // Closing the sink makes the next write fail with the "Pipe closed" message that the alert
    // shows.
    shadowOf(link()).getOutputStreamSink().close();
    say("rosso");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("Pipe closed", shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // Called only to idle the main looper so that the click's queued finish runs.
    latestToast();
    assertTrue(screen.isFinishing());
  }
}
