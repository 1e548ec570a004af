/*
 * Mix tab of my creations: supplies the ad slot, title, tool id and output folder that
 * CreationOption reads.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

/**
 * Creation option for the mix tool: lists what MixActivity saved (tool id 10006).
 */
public class MixCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().mixSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_mix_title);
    }

    @Override
    public int getToolId() {
        // Compared with the "FROM" code to pick the opening tab and with delete events' toolId.
        return 10006;
    }

    @Override
    public String getOutputPath() {
        // Derived from the same id, so folder and event filter stay together.
        return ToolIds.outputPathFor(10006);
    }
}
