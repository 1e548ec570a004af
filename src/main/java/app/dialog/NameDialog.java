/*
 * Dialog that asks for a file name, proposes a free one and hands the accepted name to a
 * NameConfirmListener. On creation it starts a FileLoadTask for the given path, whose result, a
 * list of names already in use, arrives in loadCallback. That callback fills existingNames and
 * puts a numbered variant of the default name in the field. A text watcher then checks each edit
 * against existingNames, and the valid flag it sets gates the OK button, which passes the name on
 * with every space removed.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import audio.editor.audio.cutter.videotomp3.free.R;
import loader.FileLoadTask;
import app.task.BackgroundTask;
import text.TextJoiner;

public class NameDialog extends Dialog {
  public EditText nameView;
  public View dividerView;
  public TextView errorView;
  public String defaultName;
  public String filePath;
  public List<String> existingNames;
  public NameConfirmListener confirmListener;
  /**
   * Starts false, so OK does nothing until the loaded names have produced a proposal or the
   * watcher has accepted a typed name.
   */
  public boolean valid;

  public NameDialog(Context context, String defaultName, String filePath) {
    super(context, R.style.CommonDialogStyle);
    this.defaultName = defaultName;
    this.filePath = filePath;
    setContentView(R.layout.name_dialog);
    nameView = findViewById(R.id.name_view);
    nameView.addTextChangedListener(nameWatcher);
    dividerView = findViewById(R.id.divider_view);
    errorView = findViewById(R.id.error_view);
    TextView cancelView = findViewById(R.id.cancel_view);
    cancelView.setOnClickListener(cancelListener);
    TextView okView = findViewById(R.id.ok_view);
    okView.setOnClickListener(okListener);
    // The callback is attached before execute, so the loaded names are delivered to loadCallback.
    BackgroundTask nameLoadTask = new FileLoadTask(filePath, 1);
    nameLoadTask.callback = loadCallback;
    nameLoadTask.execute(new Void[0]);
  }

  public BackgroundTask.LoadCallback loadCallback = new BackgroundTask.LoadCallback() {
    @Override
    @SuppressWarnings("unchecked")
    public void onLoaded(Object result) {
      List<String> names = (List<String>) result;
      // The list is reused across loads, cleared rather than replaced.
      if (existingNames == null) {
        existingNames = new ArrayList<>();
      } else {
        existingNames.clear();
      }
      if (names != null && names.size() > 0) {
        existingNames.addAll(names);
      }
      // The default name itself, without spaces, is always marked as taken, so the proposal always
      // carries a number. Example: with default "My Song" and "MySong1" already present, "My Song"
      // is taken and "My Song 1" matches "MySong1", so "My Song 2" is proposed.
      existingNames.add(defaultName.replace(" ", ""));
      // append an increasing number until the name is free
      String newName = defaultName;
      int suffix = 0;
      // After 1000 taken candidates the loop ends without setting any text, and valid keeps its
      // previous value.
      for (int i = 0; i < 1000; i++) {
        if (existingNames.contains(newName.replace(" ", ""))) {
          suffix++;
          newName = TextJoiner.join(new StringBuilder(), defaultName, " ", suffix);
        } else {
          // setText fires the watcher, which checks the proposal again; the cursor is then moved
          // to the end and valid is set true explicitly.
          nameView.setText(newName);
          nameView.setSelection(nameView.getText().length());
          valid = true;
          break;
        }
      }
    }
  };

  public View.OnClickListener cancelListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (isShowing()) {
        dismiss();
      }
    }
  };

  public View.OnClickListener okListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (valid) {
        // Every space is removed, so a typed "My Song 2" is confirmed as "MySong2".
        String inputName = nameView.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(inputName)) {
          dividerView.setBackgroundColor(getContext().getResources().getColor(R.color.red_color));
          errorView.setText(R.string.name_is_empty);
          errorView.setVisibility(View.VISIBLE);
          // With valid cleared, further OK taps do nothing until an edit makes the watcher set it
          // true again.
          valid = false;
        } else {
          if (confirmListener != null) {
            // The listener is optional and is called before the dialog closes.
            confirmListener.onConfirm(inputName);
          }
          if (isShowing()) {
            dismiss();
          }
        }
      }
    }
  };

  public TextWatcher nameWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // The empty check trims the ends; the taken check ignores every space.
      String inputName = s.toString().trim();
      if (TextUtils.isEmpty(inputName)) {
        dividerView.setBackgroundColor(getContext().getResources().getColor(R.color.red_color));
        errorView.setText(R.string.name_is_empty);
        errorView.setVisibility(View.VISIBLE);
        valid = false;
      } else {
        // Before the names have loaded, existingNames is null and any non-empty name is accepted.
        if (existingNames != null && existingNames.size() > 0 && existingNames.contains(inputName.replace(" ", ""))) {
          dividerView.setBackgroundColor(getContext().getResources().getColor(R.color.red_color));
          errorView.setText(R.string.name_already_exists);
          errorView.setVisibility(View.VISIBLE);
          valid = false;
        } else {
          dividerView.setBackgroundColor(getContext().getResources().getColor(R.color.common_dialog_divider_color));
          errorView.setVisibility(View.GONE);
          valid = true;
        }
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  };

  public interface NameConfirmListener {
    void onConfirm(String name);
  }
}
