// Stand-in for the block language's component runtime (stubs/: no registry serves it): a button whose tap
// fires BeforePicking, then lists Elements in a dialog; a pick sets Selection and fires AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import java.util.ArrayList;
import java.util.List;

public class ListPicker extends Button {
  private List<?> elements = new ArrayList<>();
  private String selection = "";

  public ListPicker(ComponentContainer container) {
    super(container);
  }

  public void Elements(List<?> items) {
    elements = items;
  }

  public String Selection() {
    return selection;
  }

  @Override
  protected void click() {
    EventDispatcher.dispatchEvent(this, "BeforePicking");
    String[] items = elements.stream().map(String::valueOf).toArray(String[]::new);
    // App Inventor shows the list in its own activity, not in a dialog.
    new AlertDialog.Builder(form).setItems(items, (dialog, which) -> {
      selection = items[which];
      EventDispatcher.dispatchEvent(this, "AfterPicking");
    }).show();
  }
}
