/*
 * Lets the user mark a start (green) and end (red) point on an audio waveform, nudge those
 * markers, and play either the selection or the whole file. initData builds a TrimPresenter from
 * the "AUDIO" intent extra and starts a 100 ms refresh loop on the main looper. onSoundFileLoaded
 * expects soundFile to be set, checks it, sizes the waveform and places the markers. Marker,
 * scroll and playhead positions are pixels on the waveform at its current zoom, converted through
 * waveformView to seconds or milliseconds for playback and labels. updateDisplay is the one place
 * that pushes greenPosition, redPosition and scrollOffset into the waveform and marker layout, so
 * every position change is followed by a call to it.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.semantive.waveformandroid.waveform.view.MarkerView;
import com.semantive.waveformandroid.waveform.view.WaveformView;

import java.io.File;

import action.ShareAudioAction;
import audio.editor.audio.cutter.videotomp3.free.R;
import base.BaseEditorActivity;
import contract.EditorView;
import app.dialog.CommonDialog;
import bus.EventBusHelper;
import app.model.AudioItem;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import prefs.PreferenceHelper;
import app.editor.flow.SaveShowAdTask;
import presenter.TrimPresenter;
import soundfile.SoundFile;
import app.format.time.DurationFormatter;

/**
 * Holds all trim state in public fields that the presenter and listener callbacks read and write
 * directly; startPlayback, updateDisplay and pausePlayback are synchronized on this activity and
 * so never run at the same time.
 */
public class TrimActivity extends BaseEditorActivity implements EditorView,
    MarkerView.MarkerListener,
    WaveformView.WaveformListener {
    public TrimPresenter trimPresenter;
    /**
     * Main-looper handler that runs updateRunnable, so UI fields are touched on the UI thread.
     */
    public Handler handler;
    public TextView titleView, infoView, greenValueView, redValueView;
    public ImageView playButton;
    public AbsoluteLayout waveformLayout;
    public LinearLayout loadingLayout;
    public WaveformView waveformView;
    public CheckBox playOnlySelectedCheckBox;
    public MarkerView redMarker,greenMarker;
    /**
     * While isTouching is true, updateDisplay stops moving scrollOffset and setTargetScroll
     * ignores new targets.
     */
    public boolean isLoading,isPlaying,isTouching;
    public long lastUpdateTime;
    /**
     * Null until a player is supplied; startPlayback does nothing while it is null, and onDestroy
     * releases it and sets it back to null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Milliseconds into the audio, set by startPlayback from pixel positions.
     */
    public int playEndPosition,playStartPosition;
    /**
     * Marker and length values are waveform pixels. lastGreenValue and lastRedValue cache the
     * values last shown in the labels; setting them to -1 forces the next tick to redraw both
     * labels.
     */
    public int greenPosition,redPosition,maxPosition,lastGreenValue,lastRedValue;
    /**
     * pendingScroll is leftover fling distance, scrollOffset is the pixel shown at the left edge,
     * and targetScrollOffset is where easing heads; half of handleWidth is treated as the view's
     * centre, and the marker offsets are 12 dp in pixels.
     */
    public int pendingScroll,scrollOffset,targetScrollOffset,handleWidth,greenMarkerOffset,redMarkerOffset;
    public static final int DEFAULT_INDEX = 0;
    public File audioFile;
    public String outputPath;
    /**
     * Ticks every 100 ms. It rewrites each marker label only when that position changed, redraws
     * while audio plays, and reposts itself only while the activity is not finishing, so the loop
     * ends once it finishes.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isFinishing()) {
                // Labels are refreshed only after a sound file with at least one frame exists;
                // before that, formatTime could not convert pixels.
                boolean isSoundFileReady = soundFile != null && soundFile.getNumFrames() > DEFAULT_INDEX;
                if (isSoundFileReady) {
                    if (greenPosition != lastGreenValue) {
                        String formattedTime = formatTime(greenPosition);
                        if (!TextUtils.isEmpty(formattedTime)) {
                            greenValueView.setText(formattedTime);
                        }
                        // The cache is updated even when formatting returned empty, so an unready
                        // waveform does not trigger a retry until the position changes again.
                        lastGreenValue = greenPosition;
                    }
                    if (redPosition != lastRedValue) {
                        String formattedTime = formatTime(redPosition);
                        if (!TextUtils.isEmpty(formattedTime)) {
                            redValueView.setText(formattedTime);
                        }
                        lastRedValue = redPosition;
                    }
                }
                if (isPlaying) {
                    updateDisplay();
                }
                handler.postDelayed(updateRunnable, 100);
            }
        }
    };
    public SoundFile soundFile;
    public float touchScale;
    public int lastTouchX,prevSecond,pixelsPerSecond;
    public float density;

    /**
     * Picks how many seconds the left and right jump buttons move the green marker when not
     * playing, based on the full audio length at the current zoom. Example: 2000 s gives 2000/3600
     * = 0 and 2000/1800 = 1, so 300; 200 s falls through every test and gives 5.
     */
    public int getTickInterval() {
        int durationSeconds = (int) waveformView.pixelsToSeconds(
            waveformView.mLenByZoomLevel[waveformView.mZoomLevel]);
        if (durationSeconds / 3600 > DEFAULT_INDEX) {
            return 600;
        }
        if (durationSeconds / 1800 > DEFAULT_INDEX) {
            return 300;
        }
        if (durationSeconds / 300 > DEFAULT_INDEX) {
            return 60;
        }
        return 5;
    }

    public boolean isWaveformReady() {
        return waveformView != null && waveformView.mInitialized;
    }

    /**
     * Toggles playback: a second call while playing only pauses. anchorPosition is a waveform
     * pixel, turned into the start time and used to choose where playback stops.
     */
    public synchronized void startPlayback(int anchorPosition, boolean useAnchor) {
        if (isWaveformReady()) {
            if (mediaPlayer == null) {
                return;
            }
            if (isPlaying) {
                pausePlayback();
                return;
            }
            try {
                playStartPosition = waveformView.pixelsToMillisecs(anchorPosition);
                // End depends on where the anchor sits. With green 100 and red 500, anchor 50 ends
                // at 100, anchor 300 ends at 500, and anchor 600 ends at maxPosition.
                int anchorPlayEnd = anchorPosition < greenPosition ? greenPosition :
                    anchorPosition > redPosition ? maxPosition : redPosition;
                playEndPosition = waveformView.pixelsToMillisecs(anchorPlayEnd);
                waveformView.secondsToFrames(playStartPosition * 0.001);
                waveformView.secondsToFrames(playEndPosition * 0.001);
                // Resets isPlaying and the play icon when the file plays to its end.
                mediaPlayer.setOnCompletionListener(
                    new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            pausePlayback();
                        }
                    });
                // With the checkbox on, or an explicit anchor, playback seeks to the anchor;
                // otherwise it restarts from the file start. The play button passes false, so with
                // the box unchecked it plays from 0.
                if (playOnlySelectedCheckBox.isChecked() || useAnchor) {
                    mediaPlayer.seekTo(playStartPosition);
                } else if (!playOnlySelectedCheckBox.isChecked()) {
                    mediaPlayer.seekTo(DEFAULT_INDEX);
                }
                mediaPlayer.start();
                isPlaying = true;
                updateDisplay();
                updatePlayButton();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-cancelable dialog shown when the audio cannot be used. Its host callback finishes the
     * activity, and OK reopens the same AudioItem under "AUDIO" in TrimAdvancedActivity before
     * finishing. Skipped when already finishing.
     */
    public final void showFailureDialog() {
        if (isFinishing()) {
            return;
        }
        try {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.titleView.setText(R.string.trim_failure_dialog_title);
            commonDialog.messageView.setText(R.string.trim_failure_dialog_message);
            commonDialog.setCancelable(false);
            commonDialog.host = this::finish;
            commonDialog.okCallback = dialog -> {
                Intent intent = new Intent(this, TrimAdvancedActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("AUDIO", trimPresenter.audioItem);
                startActivity(intent);
                finish();
            };
            commonDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Converts the player's millisecond position to a waveform pixel as ms × sampleRate ×
     * zoomFactor / (samplesPerFrame × 1000), rounded by adding 0.5. Example: 2000 ms at 44100 Hz,
     * zoom 1 and 1152 samples per frame gives 76.56, so pixel 77.
     */
    public synchronized void updateDisplay() {
        int playbackPosition;
        if (isPlaying && mediaPlayer != null) {
            int rawPlaybackTime = mediaPlayer.getCurrentPosition() + DEFAULT_INDEX;
            double zoomFactor = waveformView.mZoomFactorByZoomLevel[waveformView.mZoomLevel];
            playbackPosition = (int)(1.0 * rawPlaybackTime * waveformView.mSampleRate * zoomFactor / (waveformView.mSamplesPerFrame * 1000.0) +
                0.5);
            waveformView.setPlayback(playbackPosition);
            // Aims the scroll so the playhead sits at the view centre; the actual move happens
            // through the easing below.
            setTargetScroll(playbackPosition - (handleWidth / 2));
            // Stops at the selection end only in play-selected mode; otherwise playback runs until
            // the completion listener fires.
            if (rawPlaybackTime >= playEndPosition && playOnlySelectedCheckBox.isChecked()) {
                pausePlayback();
            }
        }
        if (!isTouching) {
            if (pendingScroll != 0) {
                // Fling: move by a fraction of the remaining scroll and decay it
                int scrollStep = pendingScroll / 30;
                // Example: pendingScroll 300 gives steps 10, 7, 4 and 2 while pending drops to
                // 220, 140, 60 and then 0, once it is within ±80.
                if (pendingScroll > 80) {
                    pendingScroll -= 80;
                } else if (pendingScroll < -80) {
                    pendingScroll += 80;
                } else {
                    pendingScroll = 0;
                }
                scrollOffset += scrollStep;
                // A fling that would push the centre past the end or the left edge below 0 is
                // clamped and its remaining momentum dropped.
                if (scrollOffset + (handleWidth / 2) > maxPosition) {
                    scrollOffset = maxPosition - (handleWidth / 2);
                    pendingScroll = 0;
                }
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                    pendingScroll = 0;
                }
                // Matching the target stops the easing branch from pulling the view back once the
                // fling ends.
                targetScrollOffset = scrollOffset;
            } else {
                // Ease the scroll offset toward the target
                int scrollDelta = targetScrollOffset - scrollOffset;
                int scrollIncrement = 0;
                // Moves a tenth of the gap per tick, but at least one pixel. Example: gap 55 moves
                // 5, gap 7 moves 1, gap -30 moves -3.
                if (scrollDelta > 10) {
                    scrollIncrement = scrollDelta / 10;
                } else if (scrollDelta > 0) {
                    scrollIncrement = 1;
                } else if (scrollDelta < -10) {
                    scrollIncrement = scrollDelta / 10;
                } else if (scrollDelta < 0) {
                    scrollIncrement = -1;
                }
                scrollOffset = scrollOffset + scrollIncrement;
            }
        }
        // The waveform reads the selection and offset from these fields when it redraws.
        waveformView.mSelectionStart = greenPosition;
        waveformView.mSelectionEnd = redPosition;
        waveformView.mOffset = scrollOffset;
        waveformView.invalidate();
        // Markers are placed relative to the scrolled view and shifted left by twice their 12 dp
        // offset. Example: density 2 gives offset 24, so green 300 with scroll 100 lands at x =
        // 152.
        int redMarkerLeft = (redPosition - scrollOffset) - (2 * redMarkerOffset);
        greenMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT,
            ((greenPosition - scrollOffset) - (2 * greenMarkerOffset)), 0));
        redMarker.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.WRAP_CONTENT, AbsoluteLayout.LayoutParams.WRAP_CONTENT, redMarkerLeft, 0));
    }

    /**
     * Event bus handler, run on the main thread, that swaps in a newly chosen audio item and
     * reloads it; null events and items with no path are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrimSelectAudioEvent(ShareAudioAction event) {
        TrimPresenter presenter = this.trimPresenter;
        if (event != null) {
            AudioItem audioItem = event.audioItem;
            if (audioItem != null && !TextUtils.isEmpty(audioItem.path)) {
                presenter.audioItem = audioItem;
                presenter.loadAudio();
            }
        }
    }

    /**
     * Starts the refresh loop, reads the AudioItem from the intent and loads it, or finishes when
     * the item or its path is missing. Registration with the event bus happens on every path and
     * is undone in onDestroy.
     */
    @Override
    public void initData() {
        this.handler = new Handler(Looper.getMainLooper());
        handler.post(updateRunnable);
        TrimPresenter presenter = new TrimPresenter(this);
        this.trimPresenter = presenter;
        Intent intent = getIntent();
        if (intent != null) {
            AudioItem audioItem = (AudioItem) intent.getSerializableExtra("AUDIO");
            presenter.audioItem = audioItem;
            if (audioItem != null && !TextUtils.isEmpty(audioItem.path)) {
                presenter.loadAudio();
                if (PreferenceHelper.getInstance().getCount() > 1) {
                    // The save-and-ad task runs one second later and only when the stored count is
                    // above 1.
                    new Handler(Looper.getMainLooper()).postDelayed(new SaveShowAdTask(presenter), 1000L);
                }
            } else {
                ((TrimActivity) presenter.view).finish();
            }
        } else {
            ((TrimActivity) presenter.view).finish();
        }
        EventBusHelper.register(this);
    }

    @Override
    public void initViews() {
        // The back, save, my-creations and select-audio buttons hand their view id to the
        // presenter, which decides what each does.
        setContentView(R.layout.activity_trim);
        findViewById(R.id.back_view).setOnClickListener(v ->
            this.trimPresenter.onClick(v.getId()));
        findViewById(R.id.save_view).setOnClickListener(v ->
            this.trimPresenter.onClick(v.getId()));
        findViewById(R.id.my_creations_view).setOnClickListener(v ->
            this.trimPresenter.onClick(v.getId()));
        findViewById(R.id.select_audio_view).setOnClickListener(v ->
            this.trimPresenter.onClick(v.getId()));
        // Switches on the clicked id so the same body works for either button. Each nudge moves a
        // marker by the pixel width of one second, kept within 0 to maxPosition.
        findViewById(R.id.green_minus_view).setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.green_minus_view:
                    if (isWaveformReady()) {
                        // Uses the step returned by secondsToPixels(1.0) for a single nudge.
                        this.greenPosition = clampPosition(this.greenPosition - this.waveformView.secondsToPixels(1.0));
                        updateDisplay();
                    }
                    return;
                case R.id.green_plus_view:
                    if (isWaveformReady()) {
                        int newPosition = clampPosition(this.waveformView.secondsToPixels(1.0) + this.greenPosition);
                        // Green is capped at red, so the selection never inverts.
                        this.greenPosition = newPosition >= this.redPosition ? this.redPosition : newPosition;
                        updateDisplay();
                    }
                    return;
                default:
                    return;
            }
        });
        this.greenValueView = (TextView) findViewById(R.id.green_value_view);
        findViewById(R.id.green_plus_view).setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.green_minus_view:
                    if (isWaveformReady()) {
                        this.greenPosition = clampPosition(this.greenPosition - this.waveformView.secondsToPixels(1.0));
                        updateDisplay();
                    }
                    return;
                case R.id.green_plus_view:
                    if (isWaveformReady()) {
                        int newPosition = clampPosition(this.waveformView.secondsToPixels(1.0) + this.greenPosition);
                        this.greenPosition = newPosition >= this.redPosition ? this.redPosition : newPosition;
                        updateDisplay();
                    }
                    return;
                default:
                    return;
            }
        });
        findViewById(R.id.red_minus_view).setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.red_minus_view:
                    if (isWaveformReady()) {
                        int newPosition = clampPosition(this.redPosition - this.waveformView.secondsToPixels(1.0));
                        // Red is floored at green, again keeping green at or before red.
                        this.redPosition = newPosition < this.greenPosition ? this.greenPosition : newPosition;
                        updateDisplay();
                    }
                    return;
                case R.id.red_plus_view:
                    if (isWaveformReady()) {
                        // Only the 0 to maxPosition clamp applies when red moves right.
                        this.redPosition = clampPosition(this.waveformView.secondsToPixels(1.0) + this.redPosition);
                        updateDisplay();
                    }
                    return;
                default:
                    return;
            }
        });
        this.redValueView = (TextView) findViewById(R.id.red_value_view);
        findViewById(R.id.red_plus_view).setOnClickListener(v -> {
            switch (v.getId()) {
                case R.id.red_minus_view:
                    if (isWaveformReady()) {
                        int newPosition = clampPosition(this.redPosition - this.waveformView.secondsToPixels(1.0));
                        this.redPosition = newPosition < this.greenPosition ? this.greenPosition : newPosition;
                        updateDisplay();
                    }
                    return;
                case R.id.red_plus_view:
                    if (isWaveformReady()) {
                        this.redPosition = clampPosition(this.waveformView.secondsToPixels(1.0) + this.redPosition);
                        updateDisplay();
                    }
                    return;
                default:
                    return;
            }
        });
        this.titleView = (TextView) findViewById(R.id.title_view);
        this.infoView = (TextView) findViewById(R.id.info_view);
        // While playing, jumps back 5 s but not before where this playback started; when stopped,
        // moves green left by the tick interval. Example: a 60 s interval moves it by the pixel
        // width of 60 s.
        findViewById(R.id.play_left_view).setOnClickListener(v -> {
            if (this.isPlaying && this.mediaPlayer != null) {
                int newPosition = this.mediaPlayer.getCurrentPosition() - 5000;
                if (newPosition < this.playStartPosition) {
                    newPosition = this.playStartPosition;
                }
                this.mediaPlayer.seekTo(newPosition);
            } else if (isWaveformReady()) {
                this.greenPosition = clampPosition(this.greenPosition - this.waveformView.secondsToPixels(getTickInterval()));
                updateDisplay();
            }
        });
        this.playButton = (ImageView)findViewById(R.id.play_view);
        // Plays from the green marker; see startPlayback for how the checkbox chooses the seek
        // target.
        this.playButton.setOnClickListener(v ->
            startPlayback(this.greenPosition,false));
        // While playing, jumps ahead 5 s but not past playEndPosition; when stopped, moves green
        // right by the tick interval, capped at red.
        findViewById(R.id.play_right_view).setOnClickListener(v -> {
            if (this.isPlaying && this.mediaPlayer != null) {
                int newPosition = this.mediaPlayer.getCurrentPosition() + 5000;
                if (newPosition > this.playEndPosition) {
                    newPosition = this.playEndPosition;
                }
                this.mediaPlayer.seekTo(newPosition);
            } else if (isWaveformReady()) {
                int newPosition = clampPosition(this.greenPosition + this.waveformView.secondsToPixels(getTickInterval()));
                this.greenPosition = newPosition >= this.redPosition ? this.redPosition : newPosition;
                updateDisplay();
            }
        });
        this.playOnlySelectedCheckBox = (CheckBox) findViewById(R.id.play_only_selected_checkbox);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.density = displayMetrics.density;
        // Both markers use 12 dp converted to pixels, which also sets the waveform's text size
        // after loading.
        this.greenMarkerOffset = (int)(12 * this.density);
        this.redMarkerOffset = (int)(12 * this.density);
        // Needs playButton, assigned above, because it sets that view's icon.
        updatePlayButton();
        this.waveformLayout = (AbsoluteLayout) findViewById(R.id.waveform_layout);
        this.waveformView = (WaveformView) findViewById(R.id.waveform_view);
        this.waveformView.setListener(this);
        this.loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
        // Zero until loading succeeds, so clampPosition pins every nudge to 0 before then.
        this.maxPosition = DEFAULT_INDEX;
        this.lastGreenValue = -1;
        this.lastRedValue = -1;
        this.greenMarker = (MarkerView) findViewById(R.id.green_marker_view);
        this.greenMarker.setListener(this);
        this.redMarker = (MarkerView) findViewById(R.id.red_marker_view);
        this.redMarker.setListener(this);
        // Runs only after waveformView and both markers are assigned, since it dereferences them
        // all.
        updateDisplay();
    }

    /**
     * Called once soundFile is set. Sample rate and bitrate are read separately so a failure in
     * one leaves it 0, and a zero value in either shows the failure dialog. On success it sets up
     * the waveform, resets scrolling and places each marker 17% in from an edge of the screen
     * width, or of the waveform when that is shorter. Example: width 1080 gives green 183 and red
     * 897; a 500-pixel waveform gives 85 and 415.
     */
    public void onSoundFileLoaded() {
        this.isLoading = false;
        if (isFinishing()) {
            return;
        }
        boolean isSoundFileValid = this.soundFile != null && this.soundFile.getNumFrames() > DEFAULT_INDEX;
        if (isSoundFileValid) {
            int sampleRate = 0;
            try {
                sampleRate = this.soundFile.getSampleRate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            int bitrate = 0;
            try {
                bitrate = this.soundFile.getAvgBitrateKbps();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (sampleRate <= 0 || bitrate <= 0) {
                this.loadingLayout.setVisibility(View.GONE);
                this.waveformLayout.setVisibility(View.GONE);
                showFailureDialog();
                return;
            }
            this.loadingLayout.setVisibility(View.GONE);
            this.waveformLayout.setVisibility(View.VISIBLE);
            this.waveformView.setSoundFile(this.soundFile);
            this.waveformView.mDensity = this.density;
            this.waveformView.mTimecodePaint.setTextSize((int)(12 * this.density));
            this.waveformView.invalidate();
            // Full length in pixels at the current zoom, the upper bound for markers and
            // scrolling.
            this.maxPosition = this.waveformView.mLenByZoomLevel[this.waveformView.mZoomLevel];
            this.lastGreenValue = -1;
            this.lastRedValue = -1;
            this.isTouching = false;
            this.scrollOffset = DEFAULT_INDEX;
            this.targetScrollOffset = DEFAULT_INDEX;
            this.pendingScroll = DEFAULT_INDEX;
            Point displaySize = new Point();
            android.view.Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            display.getSize(displaySize);
            int width = displaySize.x;
            if (this.maxPosition > width) {
                this.greenPosition = (int)(0.17f * width);
                this.redPosition = width - this.greenPosition;
            } else {
                this.greenPosition = (int)(0.17f * this.maxPosition);
                this.redPosition = this.maxPosition - this.greenPosition;
            }
            StringBuffer infoBuilder = new StringBuffer();
            String trackTitle = "";
            try {
                trackTitle = this.soundFile.getTitle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Info line shows the track title, or the item's name when the title is empty, then
            // sample rate, bitrate and total duration.
            this.infoView.setText(infoBuilder
                .append(TextUtils.isEmpty(trackTitle) ? this.trimPresenter.audioItem.name : trackTitle)
                .append(getString(R.string.audio_comma))
                .append(sampleRate)
                .append(getString(R.string.audio_hz))
                .append(bitrate)
                .append(getString(R.string.audio_kbps))
                .append(formatTime(this.maxPosition))
                .append(getString(R.string.audio_seconds))
                .toString());
            updateDisplay();
        } else {
            onLoadError();
        }
    }

    /**
     * Same failure path as a bad sample rate or bitrate: hides both layouts and offers the
     * advanced trimmer.
     */
    public void onLoadError() {
        this.isLoading = false;
        if (!isFinishing()) {
            this.loadingLayout.setVisibility(View.GONE);
            this.waveformLayout.setVisibility(View.GONE);
            showFailureDialog();
        }
    }

    /**
     * Keeps the target between 0 and maxPosition minus half the handle width. The upper clamp runs
     * first, so a waveform shorter than half the handle ends at 0.
     */
    public final void setTargetScroll(int targetScroll) {
        if (!this.isTouching) {
            this.targetScrollOffset = targetScroll;
            if (this.targetScrollOffset + (this.handleWidth / 2) > this.maxPosition) {
                this.targetScrollOffset = this.maxPosition - (this.handleWidth / 2);
            }
            if (this.targetScrollOffset < 0) {
                this.targetScrollOffset = 0;
            }
        }
    }

    /**
     * Safe to call repeatedly. Passing -1 to setPlayback removes the playhead, and the null check
     * covers calls after onDestroy has cleared waveformView.
     */
    public synchronized void pausePlayback() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }
        if (this.waveformView != null) {
            this.waveformView.setPlayback(-1);
        }
        this.isPlaying = false;
        updatePlayButton();
    }

    /**
     * Limits a pixel position to 0 through maxPosition. Example: with max 500, -20 gives 0 and 620
     * gives 500.
     */
    public int clampPosition(int value) {
        if (DEFAULT_INDEX > value) {
            return DEFAULT_INDEX;
        }
        if (value > this.maxPosition) {
            return this.maxPosition;
        }
        return value;
    }


    /**
     * Releases the player and drops references to the audio and waveform, then leaves the event
     * bus that initData joined.
     */
    @Override
    public void onDestroy() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.soundFile = null;
        this.waveformView = null;

        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Stops audio when the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    public final void updatePlayButton() {
        if (this.isPlaying) {
            this.playButton.setImageResource(R.drawable.trim_play_pause);
        } else {
            this.playButton.setImageResource(R.drawable.trim_play_play);
        }
    }

    /**
     * Converts pixels to seconds, then milliseconds, for display. It returns an empty string when
     * the waveform is not ready, and callers then keep the old label.
     */
    public String formatTime(int pixels) {
        if (!isWaveformReady()) {
            return "";
        }
        return DurationFormatter.formatDuration(
            (int) (1000 * this.waveformView.pixelsToSeconds(pixels)));
    }

}
