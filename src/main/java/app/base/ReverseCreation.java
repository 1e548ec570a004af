/*
 * Reverse tab of my creations: supplies the ad slot, title, tool id and output folder that
 * CreationOption lists from.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

/**
 * Creation option for the reverse tool: lists what ReverseActivity saved (tool id 10010).
 */
public class ReverseCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().reverseSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_reverse_title);
    }

    @Override
    public int getToolId() {
        // Compared with the "FROM" code to pick the opening tab and with delete events' toolId.
        return 10010;
    }

    @Override
    public String getOutputPath() {
        // Derived from the same id, so the folder and the event filter agree.
        return ToolIds.outputPathFor(10010);
    }
}
