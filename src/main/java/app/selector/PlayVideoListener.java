/*
 * Opens a tapped video in an external viewer through an ACTION_VIEW intent. If that throws, it
 * falls back to in-app playback through the fragment's presenter and a SinglePlayer that it
 * prepares directly. In both paths the adapter's selectedItem becomes this item afterwards, which
 * the next click uses to reset its row.
 */
package app.selector;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.editor.flow.VideoListPresenter;
import app.editor.flow.PlaybackCompletionCallback;
import app.media2.SinglePlayer;
import app.model.VideoItem;
import app.base.VideoPickerFragment;
import app.base.VideoPickerFragment.VideoActionHandler;
import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

import java.io.File;

public class PlayVideoListener implements View.OnClickListener {
    public final VideoListAdapter.VideoViewHolder holder;
    public final VideoItem item;

    public PlayVideoListener(VideoListAdapter.VideoViewHolder holder, VideoItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required because the intent is started from the application context, not
            // from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse(item.path), "video/*");
            MusicEditorApplication.getAppContext().startActivity(intent);
            // Handing off to another app resets a previously selected item still in state 2 to
            // state 1, so its row shows the play control again.
            if (holder.adapter.selectedItem != null
                    && holder.adapter.selectedItem.state == 2) {
                holder.adapter.selectedItem.state = 1;
                holder.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // The video could not be opened externally: play it in the app instead.
            if (holder.adapter.listener != null) {
                VideoListPresenter controller =
                        ((VideoActionHandler) holder.adapter.listener).fragment.presenter;
                if (item != null) {
                    VideoItem playingItem = controller.currentItem;
                    if (playingItem != null) {
                        // The presenter's current item is finished before this one takes over.
                        controller.onItemFinished(playingItem);
                    }
                    controller.currentItem = item;
                    item.state = 2;
                    ((VideoPickerFragment) controller.view).adapter.notifyDataSetChanged();
                    controller.releasePlayer();
                    SinglePlayer player = new SinglePlayer();
                    controller.player = player;
                    String path = player.path = item.path;
                    player.listener = new PlaybackCompletionCallback(controller);
                    // An empty path reports -10001 to the callback without creating a MediaPlayer.
                    if (TextUtils.isEmpty(path)) {
                        if (player.listener != null) {
                            ((PlaybackCompletionCallback) player.listener).onError(-10001);
                        }
                    } else {
                        // prepared stays false until the prepared callback arrives. The
                        // SinglePlayer itself is registered as the prepared, completion and error
                        // listener.
                        player.prepared = false;
                        MediaPlayer oldMediaPlayer = player.mediaPlayer;
                        if (oldMediaPlayer != null) {
                            oldMediaPlayer.release();
                            player.mediaPlayer = null;
                        }
                        try {
                            player.mediaPlayer = new MediaPlayer();
                            player.mediaPlayer.setDataSource(player.path);
                            player.mediaPlayer.setOnPreparedListener(player);
                            player.mediaPlayer.setOnCompletionListener(player);
                            player.mediaPlayer.setOnErrorListener(player);
                            // prepareAsync returns at once; readiness is delivered later through
                            // the player's listener.
                            player.mediaPlayer.prepareAsync();
                        } catch (Exception ex) {
                            // The diagnostic joins the exception message, path, file existence and
                            // file length with "/" separators. It is then printed as a stack
                            // trace, and -10002 is reported to the callback.
                            StringBuffer buffer = new StringBuffer().append(ex.getMessage()).append("/")
                                    .append(player.path);
                            File file = new File(player.path);
                            StringBuffer details = buffer.append("/").append(file.exists()).append("/")
                                    .append(file.length());
                            new Exception(details.toString()).printStackTrace();
                            if (player.listener != null) {
                                ((PlaybackCompletionCallback) player.listener).onError(-10002);
                            }
                        }
                    }
                }
            }
        }
        // This runs after either branch, including when the fallback did nothing because no
        // listener was set.
        holder.adapter.selectedItem = item;
    }
}
