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
        navigator.pendingRequest = mArguments == null ? 10001 : mArguments.getInt("FROM", 10001);
        navigator.fileBrowser.fileReceiver = navigator.fileReceiver;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_file, container, false);
    }

    @Override
    public void onViewCreated() {
        BackStackRecord transaction = new BackStackRecord(getChildFragmentManager());
        transaction.replace(R.id.file_browser_container, navigator.fileBrowser, "FILE_BROWSER");
        transaction.commit();
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.select_audio_files);
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /** The pick went to a tool or an open editor: the picker closes. */
    public void onAudioOpened() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
