// Stand-in for the block language's component runtime (stubs/: no registry serves it): what holds visible
// components: their screen, and the layout that their views are added to in creation order.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public interface ComponentContainer {
  Form $form();

  LinearLayout $layout();
}
