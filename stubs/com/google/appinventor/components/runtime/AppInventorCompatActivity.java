// Stand-in for the block language's component runtime (stubs/: no registry serves it): the Android
// activity that a screen is.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  private static boolean classicMode;

  /** The compiled screen asks for the classic look; this replacement keeps Android's own theme. */
  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }
}
