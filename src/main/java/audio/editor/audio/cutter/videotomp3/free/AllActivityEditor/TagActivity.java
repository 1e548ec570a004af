/*
 * Loads the tags of the chosen audio into edit fields through TagEditorLoader and saves a copy
 * that carries the edited tags. The item comes from the "AUDIO" extra or a TagMixAction event;
 * each time, the loader parses its metadata. Saving asks for a name, and then one ffmpeg command
 * copies every stream unchanged and writes the field texts as tags. Its listener shows a
 * ProcessingDialog and passes the outcome to a TagProgressTimer through the loader's fields.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import app.dialog.NameDialog;
import app.dialog.ProcessingDialog;
import app.editor.flow.TagEditorLoader;
import app.editor.flow.TagProgressTimer;
import app.ffmpeg.FfmpegCommand;
import app.model.AudioItem;
import app.view.TagView;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.TagMixAction;
import tools.ToolIds;

/**
 * Shows the tags TagEditorLoader reads and saves the edited ones into a copy (streams copied) in
 * the tag folder's Audio subfolder.
 */
public class TagActivity extends BaseEditorActivity implements TagView {
    public TagEditorLoader loader;
    public EditText titleEditText, artistEditText, albumEditText, composerEditText, yearEditText,
        discEditText, trackEditText;
    public ImageView artView;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_tag);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.select_audio_view).setOnClickListener(v -> SelectActivity.start(this, 20008));
        findViewById(R.id.save_view).setOnClickListener(v -> showNameDialog());
        titleEditText = findViewById(R.id.title_edit_text);
        artistEditText = findViewById(R.id.artist_edit_text);
        albumEditText = findViewById(R.id.album_edit_text);
        composerEditText = findViewById(R.id.composer_edit_text);
        yearEditText = findViewById(R.id.year_edit_text);
        discEditText = findViewById(R.id.disc_edit_text);
        trackEditText = findViewById(R.id.track_edit_text);
        artView = findViewById(R.id.art_view);
    }

    @Override
    public void initPresenter() {
        loader = new TagEditorLoader(this);
        loader.audio = (AudioItem) getIntent().getSerializableExtra("AUDIO");
        // Without an item carrying a path there is nothing to tag, so the screen closes and never
        // registers for events.
        if (loader.audio == null || TextUtils.isEmpty(loader.audio.path)) {
            finish();
            return;
        }
        // Fills the fields from the file before the user edits them.
        loader.parseMetadata();
        EventBusHelper.register(this);
    }

    /**
     * The loader sets year, disc and track only when they are numbers, so they are cleared first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagSelectAudioEvent(TagMixAction event) {
        if (event.audioItem != null && !TextUtils.isEmpty(event.audioItem.path)) {
            loader.audio = event.audioItem;
            yearEditText.setText("");
            discEditText.setText("");
            trackEditText.setText("");
            loader.parseMetadata();
        }
    }

    public void showNameDialog() {
        // The Audio subfolder is created first, so both the name dialog and ffmpeg get an existing
        // folder; mkdirs does nothing when the folder is already there.
        File folder = new File(ToolIds.outputPathFor(10008), "Audio");
        folder.mkdirs();
        loader.nameDialog = new NameDialog(this, loader.audio.title, folder.getPath());
        loader.nameDialog.confirmListener = name -> {
            // The output keeps the source's extension with its dot; for example, the name mix and
            // source a.flac give Audio/mix.flac.
            loader.outputPath = new File(folder, name + loader.audio.path.substring(loader.audio.path.lastIndexOf('.'))).getPath();
            // The timer gets the whole source duration, since the copy is as long as the source.
            loader.durationMs = loader.audio.duration;
            // Reset before each run, so an earlier success cannot carry over.
            loader.saved = false;
            FfmpegCommand command = new FfmpegCommand();
            command.listener = new FfmpegCommand.Listener() {
                @Override
                public void onStart() {
                    loader.processingDialog = new ProcessingDialog(TagActivity.this);
                    loader.processingDialog.show();
                }

                @Override
                public void onSuccess() {
                    // Success is marked before the timer starts, so the timer sees it when it
                    // reports.
                    loader.saved = true;
                    new TagProgressTimer(loader, 8000, 100).start();
                }

                @Override
                public void onFailure() {
                    // onFinish is called at once, without the countdown, while saved is still
                    // false.
                    new TagProgressTimer(loader, 8000, 100).onFinish();
                }
            };
            // "year=" drops a copied year tag; the year is written as the standard date tag.
            command.execute(new String[]{"-i", loader.audio.path, "-map", "0", "-c", "copy",
                "-metadata", "title=" + titleEditText.getText(), "-metadata", "artist=" + artistEditText.getText(),
                "-metadata", "album=" + albumEditText.getText(), "-metadata", "composer=" + composerEditText.getText(),
                "-metadata", "year=", "-metadata", "date=" + yearEditText.getText(),
                "-metadata", "disc=" + discEditText.getText(), "-metadata", "track=" + trackEditText.getText(),
                loader.outputPath});
        };
        loader.nameDialog.show();
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
