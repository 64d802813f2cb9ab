// Stand-in for the block language's component runtime (stubs/: no registry serves it): a component that
// takes the result of an activity that it started through its form.
package com.google.appinventor.components.runtime;

import android.content.Intent;

public interface ActivityResultListener {
  void resultReturned(int requestCode, int resultCode, Intent data);
}
