/*
 * Compress tab of my creations: fixes the ad slot, title, tool id and output folder that
 * CreationOption uses.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

/**
 * Creation option for the compress tool: lists what CompressActivity saved (tool id 10007).
 */
public class CompressCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().compressSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_compress_title);
    }

    @Override
    public int getToolId() {
        // Must equal the compress "FROM" code: CreationPresenter opens this tab when the code
        // matches, and delete events are filtered by it.
        return 10007;
    }

    @Override
    public String getOutputPath() {
        // The folder listed is derived from the same id, so both must change together.
        return ToolIds.outputPathFor(10007);
    }
}
