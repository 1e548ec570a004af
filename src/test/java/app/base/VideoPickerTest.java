/*
 * Tests the video picker tab and the empty state of both list types. Clips in a fake media store
 * load into VideoPickerFragment; the test taps a row's play button twice, first with an external
 * viewer and then with activity checking on, then taps rows in two FROM modes: one starts
 * VideoToAudioActivity, the other posts a VideoMixAction on the default EventBus, which this test
 * instance receives through its subscriber. A second test swaps in a store whose queries throw and
 * checks that both audio and video lists end in their empty layouts.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import app.model.VideoItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SelectActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.VideoToAudioActivity;
import audio.editor.audio.cutter.videotomp3.free.R;
import mix.VideoMixAction;
import testutil.FakeMediaStore;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * The video tab (picker side of video to audio): two ffmpeg clips from the media store are
 * listed; play opens an external viewer or plays in the app; a tap opens VideoToAudioActivity with "VIDEO" (10005) or hands the clip to the open
 * editor (20005), and the picker closes. A list (video or audio) that cannot load shows the empty
 * state, not the loading one.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerTest {
    /**
     * Last VideoMixAction delivered to this instance; set only while the instance is registered on
     * the bus.
     */
    VideoMixAction received;

    @Subscribe
    public void onVideo(VideoMixAction event) {
        received = event;
    }

    @Test
    public void videoTabListsAndRoutesClips() throws Exception {
        Application app = TestApp.app();
        TestApp.grantStorage();
        File movies = new File(TestApp.externalDir(), "Movies");
        File one = TestMedia.video(movies, "one.mp4", 2);
        File two = TestMedia.video(movies, "two.mp4", 3);
        FakeMediaStore store = FakeMediaStore.install();
        store.addVideo(one);
        store.addVideo(two);

        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class,
                new Intent(app, SelectActivity.class).putExtra("FROM", 10005)).setup().get();
        // Only one page exists in this mode, so no file-browser tab is shown.
        assertEquals(1, picker.pagerAdapter.getCount());
        VideoPickerFragment videos = (VideoPickerFragment) picker.pagerAdapter.items.get(0);
        // Three rows are the two clips plus one extra row at 0; the clips' order in rows 1 and 2
        // is not assumed.
        TestApp.waitUntil(() -> videos.adapter.getCount() == 3, 10_000);
        assertEquals(View.VISIBLE, videos.listView.getVisibility());
        // The row holding "one" is found by title since the store's order is not fixed.
        int row = videos.adapter.getItem(1).title.equals("one") ? 1 : 2;
        // A null convertView makes the adapter build a fresh row view to inspect.
        View view = videos.adapter.getView(row, null, videos.listView);
        assertEquals("one", ((android.widget.TextView) view.findViewById(R.id.title_view)).getText().toString());
        assertTrue(((android.widget.TextView) view.findViewById(R.id.description_view)).getText().toString().contains("MP4"));
        // Play opens an external viewer; with none, the clip plays in the app until it ends.
        view.findViewById(R.id.play_view).performClick();
        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The viewer's data is the file's absolute path as given, not a content URI.
        assertEquals(one.getAbsolutePath(), viewer.getData().toString());
        // With activity checking on, Robolectric throws when no activity resolves the intent,
        // which forces the second play tap to fall back to in-app playback.
        shadowOf(app).checkActivities(true);
        videos.adapter.getView(row, null, videos.listView).findViewById(R.id.play_view).performClick();
        TestApp.idle(50);
        assertEquals(2, videos.adapter.getItem(row).state);
        assertEquals(View.VISIBLE, videos.adapter.getView(row, null, videos.listView).findViewById(R.id.playing_view).getVisibility());
        // Three seconds of main-looper time runs the in-app playback past the clip's end, so the
        // row's state changes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, videos.adapter.getItem(row).state);
        // Checking is turned off again so later started activities are recorded rather than
        // refused.
        shadowOf(app).checkActivities(false);

        videos.listView.performItemClick(null, row, row);
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoToAudioActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(one.getAbsolutePath(), ((VideoItem) open.getSerializableExtra("VIDEO")).path);
        assertTrue(picker.isFinishing());

        // Registration comes before the picker is built so the event posted by the row tap reaches
        // onVideo.
        EventBus.getDefault().register(this);
        picker = Robolectric.buildActivity(SelectActivity.class,
                new Intent(app, SelectActivity.class).putExtra("FROM", 20005)).setup().get();
        VideoPickerFragment again = (VideoPickerFragment) picker.pagerAdapter.items.get(0);
        TestApp.waitUntil(() -> again.adapter.getCount() == 3, 10_000);
        int other = again.adapter.getItem(1).title.equals("two") ? 1 : 2;
        again.listView.performItemClick(null, other, other);
        // The check runs straight after the click, relying on the event being delivered during the
        // click.
        assertEquals(two.getAbsolutePath(), received.videoItem.path);
        assertTrue(picker.isFinishing());
        // Unregistering keeps this instance from receiving events after the test.
        EventBus.getDefault().unregister(this);
    }

    /** A media store that refuses the query. */
    public static class RefusingStore extends FakeMediaStore {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query fails, which the pickers must treat as a finished, empty load.
            throw new SecurityException("no access");
        }
    }

    @Test
    public void failedListLoadShowsTheEmptyState() {
        Application app = TestApp.app();
        TestApp.grantStorage();
        // The refusing provider is registered under the media authority, so both pickers' loads
        // hit it.
        Robolectric.setupContentProvider(RefusingStore.class, "media");
        AudioPickerFragment audio = (AudioPickerFragment) Robolectric.buildActivity(SelectActivity.class,
                new Intent(app, SelectActivity.class).putExtra("FROM", 10004)).setup().get().pagerAdapter.items.get(0);
        VideoPickerFragment videos = (VideoPickerFragment) Robolectric.buildActivity(SelectActivity.class,
                new Intent(app, SelectActivity.class).putExtra("FROM", 10005)).setup().get().pagerAdapter.items.get(0);
        // The loads run one after the other, so the audio list has failed once the video one has.
        TestApp.waitUntil(() -> videos.presenter.loader.getStatus() == AsyncTask.Status.FINISHED, 10_000);
        // Each pair is a list's loading and empty layouts; the loading one must be gone and the
        // empty one shown.
        for (View[] states : new View[][]{{audio.loadingLayout, audio.emptyLayout}, {videos.loadingLayout, videos.emptyLayout}}) {
            assertEquals(View.GONE, states[0].getVisibility());
            assertEquals(View.VISIBLE, states[1].getVisibility());
        }
    }
}
