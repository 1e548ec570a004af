/*
 * Lists audio files for picking and hands the chosen one on to an editing tool. A row click stores
 * the source path in a static field and starts CopyAudioTask. The task copies the file into the
 * app's temporary folder on a worker thread, behind a modal progress dialog. By the presenter's
 * from code, it then opens a tool activity with the copy, queues the copy for mixing, or runs a
 * mix action on it. onCreate reads from out of the FROM argument and picks the loader that fills
 * the list, and onViewCreated wires the adapter and click listener to the list view.
 */
package app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CompressActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.ConvertActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MuteActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.RemoveActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.ReverseActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SpeedActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SplitActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.TagActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.TrimActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.VolumeActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.editor.flow.SongListPresenter;
import app.selector.AudioListAdapter;
import helper.ActivityLauncher;
import app.base.ToastHelper;
import listener.AudioSourceListener;
import loader.AudioInfoLoader;
import loader.ConvertInfoLoader;
import loader.TagInfoLoader;
import mix.CompressMixAction;
import mix.ConvertMixAction;
import mix.DefaultMixAction;
import mix.MixQueueTask;
import mix.MuteMixAction;
import mix.RemoveMixAction;
import mix.ReverseMixAction;
import mix.SpeedMixAction;
import mix.SplitMixAction;
import mix.TagMixAction;
import mix.TrimMixAction;
import mix.VolumeMixAction;
import app.model.AudioItem;
import store.CreationStore;
import app.task.BackgroundTask;
import ui.BaseFragment;

public class AudioPickerFragment extends BaseFragment implements AudioSourceListener {

    /**
     * Found in onViewCreated, so these stay null until the view exists.
     */
    public ListView listView;
    public LinearLayout loadingLayout, emptyLayout;
    public SongListPresenter presenter;
    public AudioListAdapter adapter;
    /**
     * Shared through static fields between the click listener, the task's background step and its
     * onPostExecute, so each pick overwrites them. onPostExecute rebuilds the copy's path from
     * outputDir and fileName as doInBackground left them.
     */
    public static File outputDir;
    public static String sourcePath, fileName;
    public AudioItem selectedItem;

    /**
     * Play goes to the presenter, while stop calls onItemReady, the same call onPause makes for
     * the current item.
     */
    public AudioListAdapter.AudioAdapterListener adapterListener = new AudioListAdapter.AudioAdapterListener() {
        @Override
        public void onPlay(AudioItem item) {
            presenter.play(item);
        }

        @Override
        public void onStop(AudioItem item) {
            presenter.onItemReady(item);
        }
    };

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // doInBackground reads this through the static field; it is not passed to the task.
            sourcePath = adapter.getItem(position).path;

            // The task writes the copy's size and path onto the object copy() returns, not onto
            // the row object itself.
            selectedItem = adapter.getItem(position).copy();


               // getContext() is cast to Activity because the progress dialog is built on it, and
               // a dialog needs an activity's window.
               new CopyAudioTask((Activity)getContext(),presenter,selectedItem).execute();

        }
    };

    @Override
    public void onPause() {
        mCalled = true;
        // Pausing treats the item now playing as stopped, the same as the adapter's onStop.
        presenter.onItemReady(presenter.currentItem);
    }

    @Override
    public void onCreate() {

        presenter = new SongListPresenter(this);

        // With no arguments, or with FROM missing (default 10001), no loader runs, so the list
        // gets no data from here.
        if (mArguments != null) {
            presenter.from = mArguments.getInt("FROM", 10001);
            if (10001 != presenter.from) {
                BackgroundTask infoLoader;
                // Each loader delivers its results to presenter.listCallback, and the choice
                // depends only on from. Codes 10003, 10004, 20003 and 20004 use ConvertInfoLoader,
                // 10008 uses TagInfoLoader, and any other code uses AudioInfoLoader. For example,
                // from 10011 loads with AudioInfoLoader, and 20008 does too.
                if (10003 == presenter.from || 10004 == presenter.from
                        || 20003 == presenter.from || 20004 == presenter.from) {
                    infoLoader = new ConvertInfoLoader();
                } else if (10008 == presenter.from) {
                    infoLoader = new TagInfoLoader();
                } else {
                    infoLoader = new AudioInfoLoader();
                }
                infoLoader.listCallback = presenter.listCallback;
                infoLoader.execute(new Void[0]);
            }
        }

    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_select_audio, container, false);
    }

    @Override
    public void onViewCreated() {
        // This must run before any click or adapter callback, since both listeners use adapter.
        listView = (ListView) mView.findViewById(R.id.audio_list_view);
        adapter = new AudioListAdapter(getContext());
        adapter.listener = adapterListener;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        loadingLayout = (LinearLayout) mView.findViewById(R.id.loading_layout);
        emptyLayout = (LinearLayout) mView.findViewById(R.id.empty_layout);
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.select_audio_gallery);
    }


    public void closeFragment() {
        // Finishes the whole host activity, not just this fragment; onPostExecute reaches it
        // through presenter.view.
        getActivity().finish();
    }

    /**
     * Copies the picked file off the UI thread behind a progress dialog, then routes the copy by
     * presenter.from.
     */
    public static class CopyAudioTask extends AsyncTask<String, String, Integer> {
        public ProgressDialog progressDialog;
        @SuppressLint("StaticFieldLeak")
        public Activity activity;
        public SongListPresenter presenter;
        public AudioItem item;

        /**
         * presenter supplies from and view. item is the object onPostExecute fills with the copy's
         * size and path before passing it on.
         */
        public CopyAudioTask(Activity activity,SongListPresenter presenter,AudioItem item) {
            this.activity = activity;
            this.presenter=presenter;
            this.item =item;
        }


        @Override
        public void onPreExecute() {
            // The dialog can't be cancelled, so the user can't dismiss it while the copy runs;
            // onPostExecute dismisses it on the UI thread before any routing.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public Integer doInBackground(String... strArr) {


            //noinspection ConstantConditions
            outputDir = new File(MusicEditorApplication.tempAudioFile.getAbsolutePath());
            // If the folder still can't be created, opening the destination in copyFile throws,
            // and the task returns 1.
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            // Takes the name after the last slash and removes every space, so Music/My Song.mp3
            // gives MySong.mp3.
            fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
            fileName = fileName.replace(" ", "");
            File sourceFile = new File(sourcePath);
            // A copy already there (an earlier pick, perhaps still queued for a mix, of a file with
            // the same name) is kept: this one gets a numbered name.
            String copyName = fileName;
            // Tries 1, 2, and so on as a prefix to the original name until a free name is found.
            // With MySong.mp3 and 1MySong.mp3 already present, the copy becomes 2MySong.mp3.
            for (int n = 1; new File(outputDir, fileName).exists(); n++) {
                fileName = n + copyName;
            }
            File destinationFile = new File(outputDir.getAbsolutePath() + "/" + fileName);
            try {
                copyFile(sourceFile, destinationFile);
            } catch (IOException e) {
                e.printStackTrace();
                return 1;
            }
            // 0 when the copy is complete, 1 when it failed.
            return 0;
        }

        @Override
        public void onPostExecute(Integer result) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // A failed copy opens nothing and leaves the picker open.
            if (result != 0) {
                ToastHelper.show(R.string.trim_failure_dialog_message, Toast.LENGTH_LONG);
                return;
            }
            // Rebuilt from the static fields doInBackground set, so it names the destination file
            // just written.
            String copyPath = "" + outputDir.getAbsolutePath() + "/" + fileName;
            item.size = new File(copyPath).length();
            item.path = new File(copyPath).getAbsolutePath();

            if (item != null) {
                // The from values match the ids the CreationOption subclasses return from
                // getToolId; for example, 10011 from SpeedCreation leads to SpeedActivity.
                // Activities are started with the application context, which requires
                // FLAG_ACTIVITY_NEW_TASK.
                switch (presenter.from) {
                    case 10002:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), TrimActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    case 10003:
                    case 20003: {
                        // The copy is added to the shared CreationStore list and then MixQueueTask
                        // runs. This case returns early, so the picker stays open.
                        List<AudioItem> mixItems = CreationStore.getInstance().mixItems;
                        if (mixItems != null) {
                            mixItems.add(item);
                        }
                        new MixQueueTask(true).execute();
                        return;
                    }
                    case 10004:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), ConvertActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    case 10006:
                    case 20006: {
                        // at most two audio files can be mixed
                        if (CreationStore.getInstance().getMixCount() < 2) {
                            List<AudioItem> mixItems = CreationStore.getInstance().mixItems;
                            if (mixItems != null) {
                                mixItems.add(item);
                            }
                            new MixQueueTask(true).execute();
                            return;
                        }
                        // At the limit nothing is queued, the copy remains in the temp folder, and
                        // the picker stays open.
                        ToastHelper.show(R.string.select_mix_maximum_two_audio, Toast.LENGTH_LONG);
                        return;
                    }
                    case 10007:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), CompressActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    case 10008:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), TagActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    case 10009:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), SplitActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    case 10010:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), ReverseActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    case 10011:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), SpeedActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    case 10012:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), RemoveActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    case 10013:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), MuteActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    case 10014:
                        ActivityLauncher.start(MusicEditorApplication.getAppContext(), VolumeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", item);
                        break;
                    // Codes from 20001 on run a mix action on the copy instead of opening an
                    // activity, then close the picker like the activity cases.
                    case 20001:
                        new DefaultMixAction(item).execute();
                        break;
                    case 20002:
                        new TrimMixAction(item).execute();
                        break;
                    case 20004:
                        new ConvertMixAction(item).execute();
                        break;
                    case 20007:
                        new CompressMixAction(item).execute();
                        break;
                    case 20008:
                        new TagMixAction(item).execute();
                        break;
                    case 20009:
                        new SplitMixAction(item).execute();
                        break;
                    case 20010:
                        new ReverseMixAction(item).execute();
                        break;
                    case 20011:
                        new SpeedMixAction(item).execute();
                        break;
                    case 20012:
                        new RemoveMixAction(item).execute();
                        break;
                    case 20013:
                        new MuteMixAction(item).execute();
                        break;
                    case 20014:
                        new VolumeMixAction(item).execute();
                        break;
                    // An unlisted code leaves the picker open and the copy unused.
                    default:
                        return;
                }
                ((AudioPickerFragment) presenter.view).closeFragment();
            }
        }
    }


    /**
     * Copies src to dst in 1024-byte chunks until read signals end of stream, so an empty source
     * gives an empty dst. FileOutputStream replaces any existing contents of dst. Both streams
     * close in reverse order even on failure, and any IOException goes to the caller, which in
     * CopyAudioTask turns it into result 1.
     */
    public static  void copyFile(File src,File dst) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dst)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

}
