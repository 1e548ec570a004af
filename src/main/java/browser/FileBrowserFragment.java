/*
 * Browses shared storage folder by folder, showing only subfolders and audio files. The path bar
 * owns the current directory: a tapped folder goes to pathBar.cd, and showFolder rebuilds items
 * for each directory the bar reports. A tapped file is not broadcast. Its absolute path is put in
 * an Intent and handed straight to fileReceiver.onReceive, so the host decides what happens next.
 */
package browser;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.openintents.filemanager.view.PathBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import audio.editor.audio.cutter.videotomp3.free.R;
import items.FileItem;
import loader.FileLoadTask;
import mime.MimeTypes;
import ui.files.FileListAdapter;

/**
 * Browses external storage: the path bar shows the current folder, the list its folders and
 * audio files. Tapping a folder enters it; tapping a file hands its path to fileReceiver as
 * "org.openintents.extra.FILE_PATH".
 */
public class FileBrowserFragment extends Fragment {
    public PathBar pathBar;
    public ListView listView;
    public View emptyView;
    public FileListAdapter adapter;
    public List<FileItem> items = new ArrayList<>();
    public BroadcastReceiver fileReceiver;
    /**
     * onViewCreated passes this to the path bar, so it must be changed before the view is created
     * to start elsewhere.
     */
    public File startDir = Environment.getExternalStorageDirectory();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_file_browser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        pathBar = (PathBar) view.findViewById(R.id.path_bar);
        listView = (ListView) view.findViewById(R.id.file_list_view);
        emptyView = view.findViewById(R.id.file_empty_view);
        adapter = new FileListAdapter(items, getContext(), R.layout.file_list_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                File file = adapter.itemAt(position).file;
                if (file.isDirectory()) {
                    pathBar.cd(file.getAbsolutePath());
                } else if (fileReceiver != null) {
                    Intent data = new Intent();
                    data.putExtra("org.openintents.extra.FILE_PATH", file.getAbsolutePath());
                    fileReceiver.onReceive(getContext(), data);
                }
            }
        });
        // Folder changes reported by the bar are the only route to showFolder in this class.
        pathBar.setOnDirectoryChangedListener(new PathBar.OnDirectoryChangedListener() {
            @Override
            public void directoryChanged(File newCurrentDir) {
                showFolder(newCurrentDir);
            }
        });
        pathBar.setInitialDirectory(startDir);
    }

    /** Lists dir: folders first, then audio files, each by name; hidden entries are left out. */
    public void showFolder(File dir) {
        // The list is cleared first. A folder that listFiles cannot read, returning null,
        // therefore ends up empty and shows emptyView.
        items.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            List<File> entries = new ArrayList<>();
            for (File file : files) {
                if (file.isHidden()) {
                    continue;
                }
                if (file.isDirectory() || isAudio(file.getName())) {
                    entries.add(file);
                }
            }
            // Folders sort before files, and names compare ignoring case. A folder zed with files
            // Beta.mp3 and alpha.wav lists as zed, alpha.wav, Beta.mp3.
            Collections.sort(entries, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    if (a.isDirectory() != b.isDirectory()) {
                        return a.isDirectory() ? -1 : 1;
                    }
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
            // Both icons are loaded once per listing and shared by every row.
            Drawable folderIcon = getContext().getDrawable(R.drawable.file_folder);
            Drawable audioIcon = getContext().getDrawable(R.drawable.select_audio_cover_default);
            for (File file : entries) {
                items.add(new FileItem(file, file.isDirectory() ? folderIcon : audioIcon));
            }
        }
        // The adapter is notified after items is refilled, and the empty view follows the same
        // list.
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A file counts as audio if the mime table maps it to an audio/ type or its lowercased
     * extension is in FileLoadTask.AUDIO_EXTENSIONS. So Song.OPUS passes even when the mime table
     * is empty.
     */
    public static boolean isAudio(String name) {
        return MimeTypes.isAudio(name) || FileLoadTask.AUDIO_EXTENSIONS.contains(FileLoadTask.extensionOf(name));
    }
}
