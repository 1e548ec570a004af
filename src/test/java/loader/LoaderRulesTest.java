/*
 * Checks the loaders and BackgroundTask's callbacks. FileLoadTask lists a folder's audio files
 * newest first, as AudioItems in mode 0 and as plain titles in mode 1. AudioInfoLoader and
 * TagInfoLoader read the rows FakeMediaStore holds and drop rows whose file is gone, and
 * TagInfoLoader also drops wav. The second test records every callback event into calls and
 * compares the exact order for a successful task with two callback sets and for a failing one.
 */
package loader;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.AudioItem;
import app.task.BackgroundTask;
import testutil.FakeMediaStore;
import testutil.TestApp;
import testutil.TestMedia;

/**
 * Loaders: a folder lists only its audio files, newest first (names only in mode 1); the gallery
 * skips rows whose file is gone and the tag tool's gallery only tag formats; every callback set
 * of BackgroundTask hears the result or the failure.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderRulesTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    final List<String> calls = new ArrayList<>();

    @Test
    public void foldersAndGalleryListOnlyAudio() throws Exception {
        File dir = tmp.getRoot();
        File old = TestMedia.tone(dir, "old.mp3", 1);
        File wav = TestMedia.tone(dir, "new.wav", 1);
        // old.mp3 is dated 60 s back, so new.wav is the newer file whatever order they were
        // written in.
        old.setLastModified(System.currentTimeMillis() - 60_000);
        // A text file and a directory named folder.mp3 must both be skipped, leaving only new and
        // old.
        new File(dir, "notes.txt").createNewFile();
        new File(dir, "folder.mp3").mkdir();
        List<String> titles = new ArrayList<>();
        for (Object item : new FileLoadTask(dir.getPath(), 0).load()) {
            titles.add(((AudioItem) item).title);
        }
        assertEquals(List.of("new", "old"), titles);
        // Mode 1 returns the titles as strings, so the list compares equal to plain names.
        assertEquals(List.of("new", "old"), new FileLoadTask(dir.getPath(), 1).load());

        FakeMediaStore store = FakeMediaStore.install();
        store.addAudio(old);
        store.addAudio(wav);
        // gone.mp3 keeps its store row but loses its file, so the gallery returns only the two
        // rows whose files exist.
        File gone = TestMedia.tone(dir, "gone.mp3", 1);
        store.addAudio(gone);
        gone.delete();
        assertEquals(2, new AudioInfoLoader().load().size());
        // Of old.mp3 and new.wav, the tag loader keeps only the mp3.
        assertEquals("old", new TagInfoLoader().load().get(0).title);
        assertEquals(1, new TagInfoLoader().load().size());
    }

    @Test
    public void everyCallbackSetHearsResultAndFailure() {
        FileLoadTask ok = new FileLoadTask(tmp.getRoot().getPath(), 1);
        ok.callback = record("a");
        ok.listCallback = record("b");
        ok.execute();
        // Eight events are expected: each set hears started then start, in the order a before b,
        // and then loaded then success.
        TestApp.waitUntil(() -> calls.size() == 8, 5_000);
        assertEquals(List.of("a started", "a start", "b started", "b start",
                "a loaded", "a success", "b loaded", "b success"), calls);

        calls.clear();
        // load throws, so only the failure events follow the two start events.
        BackgroundTask<Object> failing = new BackgroundTask<Object>() {
            @Override
            public Object load() throws Exception {
                throw new java.io.IOException("no disk");
            }
        };
        failing.callback = record("c");
        failing.execute();
        TestApp.waitUntil(() -> calls.size() == 4, 5_000);
        assertEquals(List.of("c started", "c start", "c failed", "c failure"), calls);
    }

    <T> BackgroundTask.LoadCallback<T> record(String name) {
        return new BackgroundTask.LoadCallback<T>() {
            public void onStarted() { calls.add(name + " started"); }
            public void onStart() { calls.add(name + " start"); }
            public void onLoaded(T data) { calls.add(name + " loaded"); }
            public void onSuccess(T data) { calls.add(name + " success"); }
            public void onFailed() { calls.add(name + " failed"); }
            public void onFailure() { calls.add(name + " failure"); }
        };
    }
}
