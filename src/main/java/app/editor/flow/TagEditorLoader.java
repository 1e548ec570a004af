/*
 * Reads a track's tags by having ffmpeg dump them as ffmetadata into a temporary text file, then
 * fills the TagActivity's fields from that file. parseMetadata prepares a Parse folder, shows a
 * non-cancelable loading dialog and runs the command. The listener closes the dialog on failure,
 * or on success after parsing the file and filling the fields. The view must be a TagActivity, and
 * audio must be set before parseMetadata runs. processingDialog, saved, durationMs and title are
 * read later by TagProgressTimer.
 */
package app.editor.flow;

import android.text.TextUtils;
import android.widget.EditText;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.TagActivity;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

import app.dialog.LoadingDialog;
import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.ffmpeg.FfmpegCommand;
import app.ffmpeg.FfmpegMetadataCommand;
import app.image.GlideRequests;
import app.model.AudioItem;
import tools.ToolIds;
import app.view.TagView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class TagEditorLoader {
    public TagView view;
    public AudioItem audio;
    public NameDialog nameDialog;
    public ProcessingDialog processingDialog;
    public String outputPath;
    public boolean saved;
    public float durationMs;
    public boolean isReady;

    public String title;

    public LoadingDialog progressDialog;

    public final void parseMetadata() {
        String parseDir = ToolIds.getDir(10008);
        // Without a tool folder, or when Parse cannot be created, the screen closes instead of
        // parsing.
        if (TextUtils.isEmpty(parseDir)) {
            ((TagActivity) view).finish();
            return;
        }
        File parseFile = new File(parseDir, "Parse");
        if (!parseFile.exists()) {
            parseFile.mkdirs();
        }
        if (!parseFile.exists()) {
            ((TagActivity) view).finish();
            return;
        }

        progressDialog.show();

        // Naming the file by System.currentTimeMillis gives each run its own file unless two runs
        // start in the same millisecond.
        String metadataPath = parseFile.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".txt";
        //-i input.wav -f ffmetadata metadata.txt

        FfmpegMetadataCommand command = new FfmpegMetadataCommand(audio.path,
                metadataPath);
        // The listener must be in place before execute, which is called at the end.
        command.listener = new FfmpegCommand.Listener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFailure() {
                // On failure the fields keep whatever they held, and only the dialog closes.
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess() throws FileNotFoundException {

                // A missing metadata file throws FileNotFoundException out of onSuccess before any
                // field is set.
                FileInputStream inputStream = new FileInputStream(metadataPath);
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String line;
                String year = "";
                String disc = "";
                String track = "";
                String path = audio.path;

                String tagTitle = "";
                String artist = "";
                String album = "";
                String composer = "";

                // reads "key=value" lines
                while (true) {
                    String[] parts = null;
                    int length = 0;
                    try {
                        line = bufferedReader.readLine();
                        if (line == null) {
                            break;
                        }
                        if (TextUtils.isEmpty(line) || !line.contains("=")) {
                            continue;
                        }
                        // split drops trailing empty strings, so "album=" gives one part, and a
                        // value holding "=" gives three; the length check skips both.
                        parts = line.split("=");
                        length = parts.length;
                    } catch (Exception e) {
                    }
                    if (length == 2) {
                        String key = parts[0];
                        String value = parts[1];
                        try {
                            // Keys match case-sensitively, and a later line overwrites an earlier
                            // one. "year" and "date" share one field, so whichever comes last
                            // wins.
                            if ("title".equals(key)) {
                                tagTitle = value;
                            } else if ("artist".equals(key)) {
                                artist = value;
                            } else if ("album".equals(key)) {
                                album = value;
                            } else if ("composer".equals(key)) {
                                composer = value;
                            } else if ("year".equals(key) || "date".equals(key)) {
                                year = value;
                            } else if ("disc".equals(key)) {
                                disc = value;
                            } else if ("track".equals(key)) {
                                track = value;
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                ((TagActivity) view).titleEditText.setText(tagTitle);
                EditText titleEditText = ((TagActivity) view).titleEditText;
                titleEditText.setSelection(titleEditText.getText().length());
                ((TagActivity) view).artistEditText.setText(artist);
                ((TagActivity) view).albumEditText.setText(album);
                ((TagActivity) view).composerEditText.setText(composer);


                // Integer.valueOf rejects values like "2004-05-01" or "3/12"; the field then keeps
                // its old text and the error is logged. A valid value is normalized, so "07" shows
                // as 7.
                try {
                    ((TagActivity) view).yearEditText.setText(String.valueOf(Integer.valueOf(year)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ((TagActivity) view).discEditText.setText(String.valueOf(Integer.valueOf(disc)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    ((TagActivity) view).trackEditText.setText(String.valueOf(Integer.valueOf(track)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cover image is loaded through Glide from the audio file path itself.
                GlideRequests.with(MusicEditorApplication.getAppContext()).load(path).into(((TagActivity) view).artView);
                try {
                    // Both the stream and the reader are closed; a close failure is logged and
                    // does not stop the dismiss below.
                    inputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                progressDialog.dismiss();

            }
        };
        command.execute(new String[]{"-i", audio.path, "-f", "ffmetadata", metadataPath});
    }

    public TagEditorLoader(TagView view) {
        this.view = view;
        // The dialog uses the view as its context and is made non-cancelable, so the user cannot
        // close it while parsing runs.
        progressDialog = new LoadingDialog((TagActivity) view);
        progressDialog.setCancelable(false);
    }

}
