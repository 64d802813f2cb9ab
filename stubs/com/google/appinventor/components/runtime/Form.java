// Stand-in for the block language's component runtime (stubs/: no registry serves it): the screen. onCreate
// gives it a vertical content view, makes it the active form and runs $define, which creates the
// components in it.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Toast;
import gnu.kawa.reflect.Invoke;
import java.util.HashMap;
import java.util.Map;

public abstract class Form extends AppInventorCompatActivity implements ComponentContainer, HandlesEventDispatching {
  private static final int PERMISSION_REQUEST = 1;
  private static Form activeForm;

  private final Map<Integer, ActivityResultListener> resultListeners = new HashMap<>();
  private LinearLayout content;
  private String aboutScreen = "";
  private String appName = "";

  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    content = new LinearLayout(this);
    content.setOrientation(LinearLayout.VERTICAL);
    setContentView(content);
    activeForm = this;
    $define();
  }

  public static Form getActiveForm() {
    return activeForm;
  }

  public abstract void $define();

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public LinearLayout $layout() {
    return content;
  }

  public void Title(String title) {
    setTitle(title);
  }

  public String AboutScreen() {
    return aboutScreen;
  }

  public void AboutScreen(String text) {
    aboutScreen = text;
  }

  public String AppName() {
    return appName;
  }

  public void AppName(String name) {
    appName = name;
  }

  /** Calls the component's Initialize() where it has one. */
  public void callInitialize(Object component) throws Throwable {
    try {
      component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException none) {
      return;
    }
    Invoke.invoke(component, "Initialize");
  }

  /** Tells the user which permission the event lacked, and asks Android for it for the next try. */
  public void PermissionDenied(Component component, String eventName, String permission) {
    Toast.makeText(this, eventName + ": permission " + permission + " denied", Toast.LENGTH_LONG).show();
    requestPermissions(new String[] { permission }, PERMISSION_REQUEST);
  }

  /** Gives the request code under which the listener gets the results of the activities it starts. */
  public int registerForActivityResult(ActivityResultListener listener) {
    int requestCode = PERMISSION_REQUEST + 1 + resultListeners.size();
    resultListeners.put(requestCode, listener);
    return requestCode;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    ActivityResultListener listener = resultListeners.get(requestCode);
    if (listener != null) {
      listener.resultReturned(requestCode, resultCode, data);
    }
  }
}
