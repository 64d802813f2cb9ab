/*
 * Drives Screen1 through Robolectric's Bluetooth shadows. Tapping the picker lists the bonded
 * devices as "address name", picking one connects over the shared RFCOMM socket, and a successful
 * connection logs "Connesso". The tests also cover a connection that fails, Disconnetti, Ascolta
 * with no link, and the BLUETOOTH_CONNECT permission path.
 */
package valvadex.ai_maurizio_montanari.BT_LED_RGB_VOCAL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import java.io.IOException;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BluetoothTest extends ScreenTestBase {
  @Test
  public void thePickerListsPairedDevicesAndPickingOneConnects() {
    grantBluetoothConnect();
    pairTwoDevices();
    launch();
    ShadowAlertDialog list = shadowOf(tapPicker());
    // Bonded devices come from a HashSet, so the dialog's order is not fixed; comparing sorted
    // sets ignores that order.
    Set<String> items = new TreeSet<>();
    Arrays.stream(list.getItems()).forEach(item -> items.add(item.toString()));
    assertEquals(new TreeSet<>(Arrays.asList(FIRST + " HC-05", SECOND + " HC-06")), items);
    // Either item connects, since both devices hand back the same shadow socket.
    list.clickOnItem(0);
    assertTrue(screen.BluetoothClient1.IsConnected());
    assertTrue(loggedInfo("Connesso"));
  }

  @Test
  public void aFailedConnectionLogsNothing() throws IOException {
    // The shared socket is closed before launch, so the pick does not leave a connected link.
    link().close();
    launchAndConnect();
    assertFalse(screen.BluetoothClient1.IsConnected());
    assertFalse(loggedInfo("Connesso"));
  }

  @Test
  public void disconnettiClosesTheLink() {
    launchAndConnect();
    screen.Disconnetti.getView().performClick();
    assertFalse(screen.BluetoothClient1.IsConnected());
  }

  @Test
  public void ascoltaWhileNotConnectedShowsNonSeiConnesso() {
    launch();
    screen.Parla.getView().performClick();
    assertEquals("Non sei connesso", latestToast());
    // Null means no recognizer activity was started.
    assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
  }

  @Test
  public void withoutBluetoothConnectThePickerAsksForIt() {
    pairTwoDevices();
    launch();
    // Without the grant, the listing fails and the dialog opens empty, while the permission is
    // toasted and then requested from Android.
    assertEquals(0, shadowOf(tapPicker()).getItems().length);
    assertTrue(latestToast().contains(Manifest.permission.BLUETOOTH_CONNECT));
    assertEquals(Arrays.asList(Manifest.permission.BLUETOOTH_CONNECT),
        Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions));
  }
}
