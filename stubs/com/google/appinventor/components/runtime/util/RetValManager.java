// Stand-in for the block language's component runtime (stubs/: no registry serves it): the channel that hands
// results and errors to the live development tool; here it writes them to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public final class RetValManager {
  private static final String LOG_TAG = "RetValManager";

  private RetValManager() {
  }

  public static void sendError(String error) {
    Log.e(LOG_TAG, String.valueOf(error));
  }
}
