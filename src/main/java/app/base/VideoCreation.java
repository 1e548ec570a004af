/*
 * Describes the video-to-audio tool as a CreationOption: its ad slot from the shared
 * AdSlotRegistry, a localized title, and tool id 10005. The output folder is built by ToolIds from
 * that id, which VideoPickerFragment routes to VideoToAudioActivity.
 */
package app.base;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;
import audio.editor.audio.cutter.videotomp3.free.R;

import app.ads.admob.AdSlot;
import app.ads.admob.AdSlotRegistry;
import tools.ToolIds;

public class VideoCreation extends CreationOption {

    @Override
    public AdSlot getToolSettings() {
        return AdSlotRegistry.getInstance().videoToAudioSlot;
    }

    @Override
    public String getTitle() {
        return MusicEditorApplication.getAppContext().getString(R.string.creation_video_title);
    }

    @Override
    public int getToolId() {
        return 10005;
    }

    @Override
    public String getOutputPath() {
        return ToolIds.outputPathFor(10005);
    }
}
