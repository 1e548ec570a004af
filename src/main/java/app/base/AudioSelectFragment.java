package app.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.BackStackRecord;

import app.editor.flow.FileBrowserController;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;
import contract.FileHost;
import ui.BaseFragment;

/**
 * The file browser tab: holds FileBrowserController's FileBrowserFragment; a picked file goes
 * to the controller, which copies and routes it by the "FROM" code.
 */
public class AudioSelectFragment extends BaseFragment implements FileHost {
    public FileBrowserController navigator;

    @Override
    public void onCreate() {
        navigator = new FileBrowserController(this);
        navigator.pendingRequest = i == null ? 10001 : i.getInt("FROM", 10001);
        navigator.fileBrowser.fileReceiver = navigator.fileReceiver;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_file, container, false);
    }

    @Override
    public void onViewCreated() {
        BackStackRecord transaction = new BackStackRecord(getChildFragmentManager());
        transaction.e(R.id.file_browser_container, navigator.fileBrowser, "FILE_BROWSER");
        transaction.h();
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.select_audio_files);
    }

    public Activity getHostActivity() {
        return f();
    }

    /** The pick went to a tool or an open editor: the picker closes. */
    public void onAudioOpened() {
        if (f() != null) {
            f().finish();
        }
    }
}
