/*
 * Takes a file path picked in the file browser and turns it into an AudioItem. The item's title
 * and format come from the file name, with the title and duration also read from media metadata.
 * The file is then copied into the app's temp audio folder on a background task, and the copy is
 * routed by request code to an editor screen, the mix queue or a one-shot action. The picker and
 * CopyFileTask share the static sourcePath, saveDir and fileName. onFilePicked sets sourcePath
 * before execute, doInBackground sets the other two, and onPostExecute reads them back.
 * pendingRequest must be set before a pick arrives, because it becomes the task's request code.
 */
package app.editor.flow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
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

import action.CompressMixAction;
import action.ConvertMixAction;
import action.CopyAction;
import action.DeleteAction;
import action.ExtractMixAction;
import mix.MixQueueTask;
import action.MuteMixAction;
import action.OpenWithAction;
import action.SetContactAction;
import action.SetRingtoneAction;
import action.ShareAudioAction;
import action.ShowDetailsAction;
import browser.FileBrowserFragment;
import contract.FileHost;
import app.base.AudioSelectFragment;
import helper.ActivityLauncher;
import loader.FileLoadTask;
import app.base.ToastHelper;
import app.model.AudioItem;
import store.CreationStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.openintents.filemanager.view.PathBar;

public class FileBrowserController {
    public FileHost host;
    public FileBrowserFragment fileBrowser;

    public boolean busy;
    /**
     * Request code handed to CopyFileTask when a file arrives: 100xx codes open an editor screen
     * or queue the item for merge or mix, 200xx codes run an action on it.
     */
    public int pendingRequest;
    public AudioItem audioInfo;
    /**
     * Static, so only one copy should be in flight at a time; a later pick reassigns these before
     * an earlier task's onPostExecute reads them.
     */
    public static String sourcePath;
    public static File saveDir;
    public static String fileName;

    public FileBrowserController(FileHost host) {
        this.host = host;
        fileBrowser = new FileBrowserFragment();
    }

    /**
     * Streams src into dst in 1024-byte chunks; FileOutputStream truncates an existing dst,
     * try-with-resources closes both streams even when a read or write throws, and the IOException
     * goes to the caller.
     */
    public static void copyFile(final File src, final File dst) throws IOException {

        try (final InputStream in = new FileInputStream(src);
             final OutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at end of stream, which ends the loop; each chunk writes only the
            // len bytes actually read, so a short last chunk is not padded.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        }
    }

    /**
     * Raw AsyncTask: onPreExecute shows a blocking dialog, doInBackground copies the file at
     * sourcePath and returns 0 on success or 1 on an IOException, and onPostExecute dismisses the
     * dialog and dispatches on requestCode.
     */
    public static class CopyFileTask extends AsyncTask {
        @SuppressLint("StaticFieldLeak")
        public Activity activity;
        public ProgressDialog progressDialog;
        public AudioItem audioInfo;
        public FileHost host;
        public int requestCode;

        @Override
        public Object doInBackground(Object[] objects) {
            // The cast holds because onFilePicked executes with a String array; the array itself
            // is never read, since the source comes from the static sourcePath.
            final String[] params = (String[]) objects;
            // Rebuilt on every run from the app's temp audio path; mkdirs creates any missing
            // parent folders too.
            saveDir = new File(MusicEditorApplication.tempAudioFile.getAbsolutePath());
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }

            // Keeps the part after the last slash and strips every space: "/sdcard/Music/My
            // Song.mp3" becomes "MySong.mp3"; with no slash, lastIndexOf gives -1 and the whole
            // string is kept.
            fileName = sourcePath.substring(sourcePath.lastIndexOf("/") + 1);
            fileName = fileName.replace(" ", "");
            // A copy already there (an earlier pick, perhaps still queued for a mix, of a file with
            // the same name) is kept: this one gets a numbered name.
            String copyName = fileName;
            // The counter is prefixed to the unchanged base name, not to the last attempt: if
            // "MySong.mp3" exists it tries "1MySong.mp3", then "2MySong.mp3", and so on.
            for (int n = 1; new File(saveDir, fileName).exists(); n++) {
                fileName = n + copyName;
            }
            // A failed copy returns 1, and onPostExecute then opens nothing.
            try {
                Log.d("PathVideo123", saveDir.getAbsolutePath() + "/" + fileName);
                // Built the same way onPostExecute rebuilds savedPath from saveDir and fileName,
                // so both point at the same copy.
                File destFile = new File(saveDir.getAbsolutePath() + "/" + fileName);
                copyFile(new File(sourcePath), destFile);
            } catch (IOException e) {
                e.printStackTrace();
                return 1;
            }

            return 0;
        }

        /**
         * requestCode is unboxed here, so a null Integer throws NullPointerException at
         * construction.
         */
        public CopyFileTask(Activity activity, AudioItem audioInfo, Integer requestCode, FileHost host) {
            this.activity = activity;
            this.audioInfo = audioInfo;
            this.requestCode = requestCode;
            this.host = host;
        }

        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please Wait...");
            // Not cancelable, so the user cannot close it while the copy runs; only onPostExecute
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onPostExecute(Object object) {
            final Integer result = (Integer) object;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Any failure shows the trim failure message, whatever the request code, and nothing
            // is routed.
            if (result != 0) {
                ToastHelper.show(R.string.trim_failure_dialog_message, Toast.LENGTH_LONG);
                return;
            }
            // An application context is not an activity, which is why every launch below passes
            // FLAG_ACTIVITY_NEW_TASK.
            final Context context = MusicEditorApplication.getAppContext();

            final String savedPath = "" + saveDir.getAbsolutePath() + "/" + fileName;
            // Size and path are replaced with those of the copy, so every screen or action below
            // works on the file in the temp folder, not on the picked original.
            audioInfo.size = new File(savedPath).length();
            audioInfo.path = new File(savedPath).getAbsolutePath();
            // Each editor code starts its activity with the item under the key "AUDIO", then calls
            // onAudioOpened on the host. That call casts host to AudioSelectFragment, and a host
            // of another type throws ClassCastException.
            switch (requestCode) {
                case 10002:
                    ActivityLauncher.start(context, TrimActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                case 10004:
                    ActivityLauncher.start(context, ConvertActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                // Merge adds to the creation store with no count limit and starts MixQueueTask;
                // unlike the editor codes, it does not call onAudioOpened.
                case 10003:
                    CreationStore.getInstance().add(audioInfo);
                    new MixQueueTask(true).perform();
                    break;
                case 10006:
                    // Mix lets the store grow to at most two items: with 0 or 1 stored the item is
                    // added and the queue runs, and with 2 stored the pick is dropped and the
                    // "maximum two" toast shows.
                    if (CreationStore.getInstance().count() < 2) {
                        CreationStore.getInstance().add(audioInfo);
                        new MixQueueTask(true).perform();
                    } else {
                        ToastHelper.show(R.string.select_mix_maximum_two_audio, Toast.LENGTH_LONG);
                    }
                    break;
                case 10007:
                    ActivityLauncher.start(context, CompressActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                case 10008:
                    ActivityLauncher.start(context, TagActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                case 10009:
                    ActivityLauncher.start(context, SplitActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                case 10010:
                    ActivityLauncher.start(context, ReverseActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                case 10011:
                    ActivityLauncher.start(context, SpeedActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                case 10012:
                    ActivityLauncher.start(context, RemoveActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                case 10013:
                    ActivityLauncher.start(context, MuteActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                case 10014:
                    ActivityLauncher.start(context, VolumeActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, "AUDIO", audioInfo);
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;

                case 20001:
                    new mix.DefaultMixAction(audioInfo).perform();
                    ((AudioSelectFragment) host).onAudioOpened();
                    break;
                // Both codes take the merge path: add to the store with no limit and run the
                // queue.
                case 20003:
                case 20006:
                    CreationStore.getInstance().add(audioInfo);
                    new MixQueueTask(true).perform();
                    break;

                // The remaining 200xx action codes are handled in this nested switch; a code
                // matched by neither switch leaves the copy in place and opens nothing.
                default:
                    switch (requestCode) {
                        case 20002:
                            new SetRingtoneAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                        case 20004:
                            new ConvertMixAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                        case 20007:
                            new CompressMixAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                        case 20008:
                            new OpenWithAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                        case 20009:
                            new SetContactAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                        case 20010:
                            new CopyAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                        case 20011:
                            new ExtractMixAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                        case 20012:
                            new MuteMixAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                        case 20013:
                            new ShowDetailsAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                        case 20014:
                            new DeleteAction(audioInfo).perform();
                            ((AudioSelectFragment) host).onAudioOpened();
                            break;
                    }
                    break;
            }
        }
    }

    /**
     * Reacts only to an intent that carries a non-empty "org.openintents.extra.FILE_PATH" extra; a
     * null intent or an empty path is ignored. host is read when the broadcast arrives, not when
     * the receiver was created.
     */
    public BroadcastReceiver fileReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {

            if (data != null) {
                String filePath;
                if (!TextUtils.isEmpty(filePath = data.getStringExtra("org.openintents.extra.FILE_PATH"))) {
                    onFilePicked(filePath, host);
                }
            }
        }
    };

    /**
     * Returns without doing anything when the path is empty or the file does not exist; otherwise
     * it replaces audioInfo with a fresh item before starting the copy.
     */
    private void onFilePicked(String filePath, FileHost host) {
        if (!TextUtils.isEmpty(filePath)) {
            final File file = new File(filePath);
            if (file.exists()) {
                audioInfo = new AudioItem();

                try {
                    String name = file.getName();
                    // Splits at the last dot: "My.Song.mp3" gives title "My.Song" and format
                    // "MP3"; a name with no dot makes substring(0, -1) throw, which the catch
                    // below handles.
                    audioInfo.title = name.substring(0, name.lastIndexOf("."));
                    audioInfo.format = name.substring(name.lastIndexOf(".") + 1, name.length()).toUpperCase();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Both fall back to empty, so the metadata title below is tried and info ends
                    // up empty.
                    audioInfo.title = "";
                    audioInfo.format = "";
                }
                audioInfo.name = file.getName();
                audioInfo.extension = FileLoadTask.extensionOf(audioInfo.name);
                audioInfo.info = audioInfo.format;
                try {
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(file.getAbsolutePath());

                    // The metadata title is used only when the name gave none, for a name with no
                    // dot or one starting with a dot such as ".mp3".
                    if (TextUtils.isEmpty(audioInfo.title))
                        audioInfo.title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                    // A missing duration makes parseInt(null) throw NumberFormatException; this
                    // and any data-source failure are caught, leaving duration as this method did
                    // not set it.
                    audioInfo.duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

                    retriever.release();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Must be assigned before execute, because doInBackground reads it to find the
                // source file.
                sourcePath = file.getAbsolutePath();
                // The host's activity backs the progress dialog, and pendingRequest is boxed into
                // the task's requestCode.
                new CopyFileTask(((AudioSelectFragment) host).getHostActivity(), audioInfo, pendingRequest, host).execute(new String[0]);
            }
        }
    }

    /**
     * Returns true when the path bar uses the back press and false to let the caller handle it.
     * From manual input it switches to standard input, and from standard input it goes up one
     * folder unless already at or above the initial folder. Any other mode just uses the press.
     */
    public boolean handleBack() {
        if (fileBrowser != null) {
            PathBar pathBar = fileBrowser.pathBar;
            PathBar.Mode mode = pathBar.mCurrentMode;
            boolean handled;
            if (mode == PathBar.Mode.MANUAL_INPUT) {
                pathBar.switchToStandardInput();
                handled = true;
            } else if (mode == PathBar.Mode.STANDARD_INPUT) {
                // Going up stops once the current folder is no deeper than the initial one
                String currentPath = pathBar.mCurrentDirectory.getAbsolutePath();
                // Depth is the count of parts from splitting on "/": "/storage/emulated/0" splits
                // into 4 parts (with an empty first one), while "/storage/emulated/0/Music" gives
                // 5. From Music back goes to the parent.
                int depth = currentPath.split("/").length;
                int initialDepth = pathBar.mInitialDirectory.getAbsolutePath().split("/").length;
                // Shallower than the initial folder always counts as the top. At equal depth it
                // counts only if the path is exactly the initial one, so a sibling such as
                // "/storage/emulated/1" still moves up to its parent.
                boolean atTop = depth > initialDepth ? false : depth < initialDepth ? true : currentPath.equals(pathBar.mInitialDirectory.getAbsolutePath());
                if (atTop) {
                    handled = false;
                } else {
                    pathBar.cd(pathBar.mCurrentDirectory.getParent());
                    handled = true;
                }
            } else {
                // Any mode other than the two above still uses the back press.
                handled = true;
            }
            if (handled) {
                return true;
            }
        }
        return false;
    }
}
