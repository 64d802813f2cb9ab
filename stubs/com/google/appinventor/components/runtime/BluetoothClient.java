// Stand-in for the block language's component runtime (stubs/: no registry serves it): a Bluetooth serial link
// over Android's own Bluetooth API, with the serial port profile.
package com.google.appinventor.components.runtime;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.pm.PackageManager;
import android.os.Build;
import com.google.appinventor.components.runtime.errors.PermissionException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BluetoothClient implements Component {
  private static final UUID SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

  private final Form form;
  private BluetoothSocket socket;

  public BluetoothClient(Form form) {
    this.form = form;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  /** "address name" of each paired device. */
  public List<String> AddressesAndNames() {
    checkConnectPermission();
    List<String> addressesAndNames = new ArrayList<>();
    for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
      addressesAndNames.add(device.getAddress() + " " + device.getName());
    }
    return addressesAndNames;
  }

  /** Connects to the device whose address is the first word of the text; false when that fails. */
  public boolean Connect(String address) {
    checkConnectPermission();
    BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address.trim().split(" ")[0]);
    try {
      BluetoothSocket newSocket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE);
      newSocket.connect();
      socket = newSocket;
      return true;
    } catch (IOException e) {
      return false;
    }
  }

  public boolean IsConnected() {
    return socket != null && socket.isConnected();
  }

  public void Disconnect() throws IOException {
    if (socket != null) {
      socket.close();
      socket = null;
    }
  }

  public void SendText(String text) throws IOException {
    // Unlike App Inventor's BluetoothClient, which reports a missing link or a failed write as a
    // Screen error, this throws to the caller.
    socket.getOutputStream().write(text.getBytes());
  }

  private void checkConnectPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
        && form.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
      throw new PermissionException(Manifest.permission.BLUETOOTH_CONNECT);
    }
  }
}
