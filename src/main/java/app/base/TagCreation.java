/*
 * Describes the tag tool as a CreationOption: its ad slot, a localized title, and tool id 10008,
 * which AudioPickerFragment routes to TagActivity. Unlike its siblings, it writes output to an
 * Audio subfolder inside the folder ToolIds gives for 10008.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import java.io.File;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

public class TagCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().tagSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_tag_title);
    }

    @Override
    public int getToolId() {
        return 10008;
    }

    @Override
    public String getOutputPath() {
        return new File(ToolIds.outputPathFor(10008), "Audio").getAbsolutePath();
    }
}
