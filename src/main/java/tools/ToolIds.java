/*
 * Maps a tool id to a folder name and builds that folder under the app's download directory,
 * creating it on demand. Every unlisted id shares the "Other" folder.
 */
package tools;

import java.io.File;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

/**
 * Output folder of each tool under MusicEditorApplication.downloadDir.
 */
public class ToolIds {

    public static String folderName(int toolId) {
        switch (toolId) {
            case 10002: return "Trim";
            case 10003: return "Merge";
            case 10004: return "Convert";
            case 10005: return "Video";
            case 10006: return "Mix";
            case 10007: return "Compress";
            case 10008: return "Tag";
            case 10009: return "Split";
            case 10010: return "Reverse";
            case 10011: return "Speed";
            case 10012: return "Remove";
            case 10013: return "Mute";
            case 10014: return "Volume";
            // For example, 10001 and 20005 both land in "Other".
            default: return "Other";
        }
    }

    /** The tool's output folder, created if missing. */
    public static String outputPathFor(int toolId) {
        File dir = new File(MusicEditorApplication.downloadDir, folderName(toolId));
        // mkdirs also creates missing parents, so for 10002 the download directory and its Trim
        // folder both exist afterwards.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getDir(int toolId) {
        return outputPathFor(toolId);
    }
}
