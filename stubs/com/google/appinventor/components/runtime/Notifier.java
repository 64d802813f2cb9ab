// Stand-in for the block language's component runtime (stubs/: no registry serves it): messages to the user
// and to the log.
package com.google.appinventor.components.runtime;

import android.util.Log;
import android.widget.Toast;

public class Notifier implements Component {
  private static final String LOG_TAG = "Notifier";

  private final Form form;

  public Notifier(Form form) {
    this.form = form;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void ShowAlert(String notice) {
    Toast.makeText(form, notice, Toast.LENGTH_SHORT).show();
  }

  public void LogInfo(String message) {
    Log.i(LOG_TAG, message);
  }
}
