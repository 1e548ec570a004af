package app.editor.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.openintents.filemanager.view.PathBar;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import testutil.TestApp;

/**
 * Back in the file browser: deeper than the starting folder climbs one level, a sibling at the
 * same depth climbs too, the starting folder (or above it) lets the screen go; manual input mode
 * only returns to standard input.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBrowserControllerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void backClimbsToTheStartingFolderOnly() throws Exception {
        File start = tmp.newFolder("root", "start");
        File deeper = tmp.newFolder("root", "start", "a", "b");
        File sibling = tmp.newFolder("root", "other");
        FileBrowserController controller = new FileBrowserController(null);
        PathBar bar = new PathBar(TestApp.app());
        controller.fileBrowser.pathBar = bar;
        bar.setInitialDirectory(start);

        bar.cd(deeper.getPath());
        assertTrue(controller.handleBack());
        assertEquals(deeper.getParentFile(), bar.mCurrentDirectory);
        assertTrue(controller.handleBack());
        assertEquals(start, bar.mCurrentDirectory);
        assertFalse(controller.handleBack());
        assertEquals(start, bar.mCurrentDirectory);

        bar.cd(sibling.getPath());
        assertTrue(controller.handleBack());
        assertEquals(sibling.getParentFile(), bar.mCurrentDirectory);
        assertFalse(controller.handleBack());

        bar.mCurrentMode = PathBar.Mode.MANUAL_INPUT;
        assertTrue(controller.handleBack());
        assertEquals(PathBar.Mode.STANDARD_INPUT, bar.mCurrentMode);
        assertEquals(sibling.getParentFile(), bar.mCurrentDirectory);
    }
}
