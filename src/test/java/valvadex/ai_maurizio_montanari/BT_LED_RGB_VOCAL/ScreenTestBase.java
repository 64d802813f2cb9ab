package valvadex.ai_maurizio_montanari.BT_LED_RGB_VOCAL;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.util.Log;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Starts Screen1 as the launcher does, with paired devices played by Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {
  /**
   * These addresses must be valid Bluetooth addresses, or getRemoteDevice rejects them.
   */
  static final String FIRST = "00:11:22:33:44:55";
  static final String SECOND = "66:77:88:99:AA:BB";

  Screen1 screen;

  static Intent launcherIntent() {
    Context context = RuntimeEnvironment.getApplication();
    return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
  }

  Screen1 launch() {
    // setup() runs create, start and resume, so $define has made every component before the test
    // looks.
    screen = Robolectric.buildActivity(Screen1.class, launcherIntent()).setup().get();
    return screen;
  }

  static void pairTwoDevices() {
    Set<BluetoothDevice> devices = new HashSet<>();
    String[][] paired = { { FIRST, "HC-05" }, { SECOND, "HC-06" } };
    for (String[] addressAndName : paired) {
      BluetoothDevice device = ShadowBluetoothDevice.newInstance(addressAndName[0]);
      shadowOf(device).setName(addressAndName[1]);
      devices.add(device);
    }
    // This replaces the bonded set, so every call leaves exactly these two devices paired.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(devices);
  }

  static void grantBluetoothConnect() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
  }

  AlertDialog tapPicker() {
    screen.ListaDispositivi.getView().performClick();
    // This is the dialog the ListPicker just showed, or null if none was shown.
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  /** Launches with two paired devices and picks the first. */
  void launchAndConnect() {
    grantBluetoothConnect();
    pairTwoDevices();
    launch();
    shadowOf(tapPicker()).clickOnItem(0);
  }

  /** The socket that the serial link runs over (the shadows give the same one to every device). */
  static BluetoothSocket link() throws IOException {
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(FIRST);
    // This is the serial port profile UUID that BluetoothClient uses, so the shadow hands back the
    // socket the screen writes to.
    return device.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
  }

  static String sent() throws IOException {
    InputStream sink = shadowOf(link()).getOutputStreamSink();
    // available() counts all bytes written and not yet read, and reading consumes them, so each
    // call gives only what was sent since the last one.
    byte[] bytes = new byte[sink.available()];
    // With nothing sent, a zero-length read returns 0, so the result is "".
    return new String(bytes, 0, sink.read(bytes));
  }

  /** Runs what the main looper has queued, such as a toast or a dialog button's click. */
  static String latestToast() {
    shadowOf(Looper.getMainLooper()).idle();
    return ShadowToast.getTextOfLatestToast();
  }

  static boolean loggedInfo(String message) {
    return ShadowLog.getLogs().stream().anyMatch(log -> log.type == Log.INFO && message.equals(log.msg));
  }

  /** Taps "Ascolta" and gives the recognizer that it started the recognized text. */
  void say(String words) {
    screen.Parla.getView().performClick();
    recognize(words);
  }

  /** The recognizer last started answers with the text. */
  void recognize(String words) {
    Intent recognizer = shadowOf(screen).getNextStartedActivityForResult().intent;
    // A single result is enough, since the recognizer keeps only the first.
    Intent results = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(List.of(words)));
    // The result is routed to onActivityResult with the request code the recognizer was started
    // under.
    shadowOf(screen).receiveResult(recognizer, Activity.RESULT_OK, results);
  }
}
