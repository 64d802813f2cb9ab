// Stand-in for the block language's component runtime (stubs/: no registry serves it): a drawing area, here
// a plain view that shows its background colour; white by default.
package com.google.appinventor.components.runtime;

import android.graphics.Color;
import android.view.View;

public class Canvas extends AndroidViewComponent {
  private static final int HEIGHT = 200;

  public Canvas(ComponentContainer container) {
    super(container, new View(container.$form()));
    getView().getLayoutParams().height = HEIGHT;
    BackgroundColor(Color.WHITE);
  }

  /** The colour as an ARGB int. */
  public void BackgroundColor(int argb) {
    getView().setBackgroundColor(argb);
  }
}
