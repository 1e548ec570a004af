/*
 * Convert tab of my creations: supplies the ad slot, title, tool id and output folder the shared
 * list logic reads.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

/**
 * Creation option for the convert tool: lists what ConvertActivity saved (tool id 10004).
 */
public class ConvertCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().convertSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_convert_title);
    }

    @Override
    public int getToolId() {
        // Matched against the "FROM" code to open this tab first and against delete events'
        // toolId.
        return 10004;
    }

    @Override
    public String getOutputPath() {
        // Derived from the same id, so the listed folder and the event filter agree.
        return ToolIds.outputPathFor(10004);
    }
}
