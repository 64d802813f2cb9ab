// Stand-in for the block language's component runtime (stubs/: no registry serves it): a line of text.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup.MarginLayoutParams;
import android.widget.TextView;

public class Label extends AndroidViewComponent {
  private static final int MARGIN = 4;

  public Label(ComponentContainer container) {
    super(container, new TextView(container.$form()));
    HasMargins(true);
  }

  public String Text() {
    return ((TextView) getView()).getText().toString();
  }

  public void Text(String text) {
    ((TextView) getView()).setText(text);
  }

  public void HasMargins(boolean hasMargins) {
    int margin = hasMargins ? MARGIN : 0;
    ((MarginLayoutParams) getView().getLayoutParams()).setMargins(margin, margin, margin, margin);
    getView().requestLayout();
  }
}
