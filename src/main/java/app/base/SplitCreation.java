/*
 * Describes the split tool as a CreationOption: its ad slot from the shared AdSlotRegistry, a
 * localized title, and tool id 10009. The output folder is built by ToolIds from that same id,
 * which AudioPickerFragment routes to SplitActivity.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

public class SplitCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().splitSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_split_title);
    }

    @Override
    public int getToolId() {
        return 10009;
    }

    @Override
    public String getOutputPath() {
        return ToolIds.outputPathFor(10009);
    }
}
