/*
 * Merge tab of my creations: supplies the ad slot, title, tool id and output folder used by
 * CreationOption.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

/**
 * Creation option for the merge tool: lists what MergeActivity saved (tool id 10003).
 */
public class MergeCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().mergeSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_merge_title);
    }

    @Override
    public int getToolId() {
        // Compared with the "FROM" code to pick the opening tab and with delete events' toolId.
        return 10003;
    }

    @Override
    public String getOutputPath() {
        // Same id as getToolId, so the listed folder matches the events this tab accepts.
        return ToolIds.outputPathFor(10003);
    }
}
