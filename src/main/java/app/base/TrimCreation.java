/*
 * Describes the trim tool as a CreationOption with tool id 10002, which AudioPickerFragment routes
 * to TrimActivity. It reuses the registry's launcherSlot as its ad slot, and its output folder
 * comes from ToolIds for the same id.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

public class TrimCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().launcherSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_trim_title);
    }

    @Override
    public int getToolId() {
        return 10002;
    }

    @Override
    public String getOutputPath() {
        return ToolIds.outputPathFor(10002);
    }

}
