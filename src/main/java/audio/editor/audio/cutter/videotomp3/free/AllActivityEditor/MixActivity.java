/*
 * Mixes two audio files into one mp3. items starts as a copy of the "AUDIO_LIST" extra, and an
 * empty list if the extra is missing. showItems redraws the two rows and the add button after
 * every change. Each row's SeekBar sets that file's volume in percent. The radio group sets
 * whether the mix lasts as long as the longer or the shorter file. Save and play act only when two
 * files are present, and save uses the first two.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.dialog.MixPlayDialog;
import app.editor.flow.SaveController;
import app.format.time.DurationFormatter;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import bus.EventBusHelper;
import mix.MixQueueTask;
import store.CreationStore;

/**
 * Lays the two picks ("AUDIO_LIST") over each other, each at its volume in percent, as long as
 * the longer or the shorter one (mode). A removed pick is replaced through the picker (20006).
 */
public class MixActivity extends BaseEditorActivity {
    /**
     * Row i shows items.get(i), and its remove button removes that index.
     */
    public static final int[] ROW_IDS = {R.id.first_layout, R.id.second_layout};
    public ArrayList<AudioItem> items;
    /**
     * Holds ffmpeg amix's duration value, "longest" or "shortest", and is written into the filter
     * unchanged.
     */
    public String mode = "longest";
    public View[] rows = new View[2];
    public SeekBar[] volumeBars = new SeekBar[2];
    public View addView;
    public SaveController saveController;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mix);
        findViewById(R.id.back_view).setOnClickListener(v -> finish());
        findViewById(R.id.save_view).setOnClickListener(v -> save());
        findViewById(R.id.play_view).setOnClickListener(v -> {
            // Play needs exactly two files and otherwise does nothing.
            if (items.size() == 2) {
                new MixPlayDialog(this, items.get(0), items.get(1), mode, volumeBars[0].getProgress(), volumeBars[1].getProgress()).show();
            }
        });
        addView = findViewById(R.id.add_view);
        addView.setOnClickListener(v -> SelectActivity.start(this, 20006));
        ((RadioGroup) findViewById(R.id.mode_group)).setOnCheckedChangeListener((group, id) ->
                mode = id == R.id.longest_view ? "longest" : "shortest");
        for (int i = 0; i < 2; i++) {
            rows[i] = findViewById(ROW_IDS[i]);
            TextView volumeView = rows[i].findViewById(R.id.volume_view);
            volumeBars[i] = rows[i].findViewById(R.id.volume_seek_bar);
            volumeBars[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // The label follows the bar, so a progress of 50 shows "50%".
                    volumeView.setText(progress + "%");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            // This copies the loop index into a variable the lambda can capture, so each remove
            // button removes its own row.
            int index = i;
            rows[i].findViewById(R.id.remove_view).setOnClickListener(v -> {
                // Removing index 0 moves the second file up to index 0. showItems then redraws row
                // 0 and hides row 1, so row 1's button cannot act on a missing index.
                items.remove(index);
                showItems();
            });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initPresenter() {
        List<AudioItem> picks = (List<AudioItem>) getIntent().getSerializableExtra("AUDIO_LIST");
        items = picks == null ? new ArrayList<>() : new ArrayList<>(picks);
        showItems();
        EventBusHelper.register(this);
    }

    /**
     * A pick made with 20006 is the last one in the store; it joins while fewer than two are held.
     * One taken out of the panel goes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddAudioEvent(MixQueueTask event) {
        List<AudioItem> picks = CreationStore.getInstance().selectedAudios;
        // A pick arriving when two files are already held is ignored.
        if (event.added && !picks.isEmpty() && items.size() < 2) {
            items.add(picks.get(picks.size() - 1));
            showItems();
        } else if (!event.added && items.remove(event.item)) {
            showItems();
        }
    }

    public void showItems() {
        for (int i = 0; i < 2; i++) {
            // Rows past the end of items are hidden. With one file, row 0 shows, row 1 is gone and
            // the add button appears.
            rows[i].setVisibility(i < items.size() ? View.VISIBLE : View.GONE);
            if (i < items.size()) {
                ((TextView) rows[i].findViewById(R.id.title_view)).setText(items.get(i).title);
                ((TextView) rows[i].findViewById(R.id.info_view)).setText(DurationFormatter.format(items.get(i).duration));
            }
        }
        addView.setVisibility(items.size() < 2 ? View.VISIBLE : View.GONE);
    }

    public void save() {
        if (items.size() < 2) {
            return;
        }
        AudioItem first = items.get(0);
        AudioItem second = items.get(1);
        // With bars at 80 and 100 and mode "longest", the filter is
        // "[0:a]volume=0.8[a];[1:a]volume=1.0[b];[a][b]amix=inputs=2:duration=longest".
        String filter = "[0:a]volume=" + volumeBars[0].getProgress() / 100f + "[a];[1:a]volume="
                + volumeBars[1].getProgress() / 100f + "[b];[a][b]amix=inputs=2:duration=" + mode;
        saveController = new SaveController(this, 10006);
        // The expected length follows the mode: for files of 120000 and 45000 ms, it is 120.0 s
        // for longest and 45.0 s for shortest.
        saveController.durationSeconds = ("longest".equals(mode) ? Math.max(first.duration, second.duration)
                : Math.min(first.duration, second.duration)) / 1000f;
        // The output takes the first file's title, and both inputs go through the filter into one
        // mp3.
        saveController.save(first.title, ".mp3", out -> new String[]{
                "-i", first.path, "-i", second.path, "-filter_complex", filter, "-c:a", "libmp3lame", out});
    }

    @Override
    public void onDestroy() {
        // The subscription made in initPresenter ends here, so events stop reaching a destroyed
        // screen.
        EventBusHelper.unregister(this);
        super.onDestroy();
    }
}
