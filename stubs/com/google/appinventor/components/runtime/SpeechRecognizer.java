// Stand-in for the block language's component runtime (stubs/: no registry serves it): speech to text through
// Android's speech recognition activity.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import java.util.List;

public class SpeechRecognizer implements Component, ActivityResultListener {
  private final Form form;
  private final int requestCode;
  private String result = "";

  public SpeechRecognizer(Form form) {
    this.form = form;
    this.requestCode = form.registerForActivityResult(this);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public void GetText() {
    Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    form.startActivityForResult(intent, requestCode);
  }

  public String Result() {
    return result;
  }

  @Override
  public void resultReturned(int requestCode, int resultCode, Intent data) {
    List<String> texts = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
    if (resultCode == Activity.RESULT_OK && texts != null && !texts.isEmpty()) {
      result = texts.get(0);
      AfterGettingText(result, false);
    }
  }

  public void AfterGettingText(String result, boolean partial) {
    EventDispatcher.dispatchEvent(this, "AfterGettingText", result, partial);
  }
}
