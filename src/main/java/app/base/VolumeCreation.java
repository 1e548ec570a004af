/*
 * Describes the volume tool as a CreationOption: its ad slot from the shared AdSlotRegistry, a
 * localized title, and tool id 10014. The output folder is built by ToolIds from that same id,
 * which AudioPickerFragment routes to VolumeActivity.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

public class VolumeCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().volumeSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_volume_title);
    }

    @Override
    public int getToolId() {
        return 10014;
    }

    @Override
    public String getOutputPath() {
        return ToolIds.outputPathFor(10014);
    }
}
