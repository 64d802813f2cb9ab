// Stand-in for the block language's component runtime (stubs/: no registry serves it): a visible component,
// whose Android view is added to its container's layout when it is made.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
  protected final Form form;
  private final View view;

  protected AndroidViewComponent(ComponentContainer container, View view) {
    this.form = container.$form();
    this.view = view;
    container.$layout().addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  public View getView() {
    return view;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  /** -2 fills the parent, -1 is automatic, anything else is pixels. */
  public void Width(int width) {
    // Unlike App Inventor, which reads widths below -1000 as percentages, this stub passes them
    // through as pixel values.
    view.getLayoutParams().width = width == -2 ? LayoutParams.MATCH_PARENT : width == -1 ? LayoutParams.WRAP_CONTENT : width;
    view.requestLayout();
  }
}
