package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import audio.editor.audio.cutter.videotomp3.free.R;

/**
 * Asks for the names of both split parts. Like NameDialog, spaces are removed, and an empty name
 * or one already in filePath (or the same name twice) keeps the dialog open with an error.
 */
public class SplitConfigDialog extends Dialog {
    public EditText nameView;
    public EditText name2View;
    public TextView errorView;
    public String filePath;
    public ConfirmListener confirmListener;

    public SplitConfigDialog(Context context, String defaultName, String filePath) {
        super(context, R.style.CommonDialogStyle);
        this.filePath = filePath;
        setContentView(R.layout.split_config_dialog);
        nameView = findViewById(R.id.name_view);
        name2View = findViewById(R.id.name2_view);
        errorView = findViewById(R.id.error_view);
        nameView.setText(freeName(defaultName.replace(" ", "") + "_1"));
        name2View.setText(freeName(defaultName.replace(" ", "") + "_2"));
        findViewById(R.id.cancel_view).setOnClickListener(v -> dismiss());
        findViewById(R.id.ok_view).setOnClickListener(v -> {
            String name1 = nameView.getText().toString().replace(" ", "");
            String name2 = name2View.getText().toString().replace(" ", "");
            if (TextUtils.isEmpty(name1) || TextUtils.isEmpty(name2)) {
                errorView.setText(R.string.name_is_empty);
            } else if (name1.equals(name2) || isTaken(name1) || isTaken(name2)) {
                errorView.setText(R.string.name_already_exists);
            } else {
                dismiss();
                confirmListener.onConfirm(name1, name2);
                return;
            }
            errorView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * True when a file in filePath has this name before its extension.
     */
    public boolean isTaken(String name) {
        String[] names = new File(filePath).list();
        if (names != null) {
            for (String fileName : names) {
                if (fileName.replaceFirst("\\.[^.]*$", "").equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Appends _1, _2, ... until the name is free: "Song_1" taken gives "Song_1_1".
     */
    public String freeName(String name) {
        String newName = name;
        for (int i = 1; isTaken(newName); i++) {
            newName = name + "_" + i;
        }
        return newName;
    }

    public interface ConfirmListener {
        void onConfirm(String name1, String name2);
    }
}
