/*
 * Sets up and drives the two tabbed screens: handleIntent reads the "FROM" code and fills the
 * pager of whichever activity is the view, and handleClick closes it or, for merge and mix, opens
 * the editor with the picks. handleIntent must run first, as editorType drives isMultiPick and the
 * next button.
 */
package app.editor.flow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.base.AudioPickerFragment;
import app.base.AudioSelectFragment;
import app.base.CompressCreation;
import app.base.ConvertCreation;
import app.base.CreationOption;
import app.base.MergeCreation;
import app.base.MixCreation;
import app.base.MuteCreation;
import app.base.RemoveCreation;
import app.base.ReverseCreation;
import app.base.SpeedCreation;
import app.base.SplitCreation;
import app.base.TagCreation;
import app.base.ToastHelper;
import app.base.TrimCreation;
import app.base.VolumeCreation;
import app.base.VideoCreation;
import app.base.VideoPickerFragment;
import app.model.AudioItem;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.CreationActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MergeActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.MixActivity;
import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SelectActivity;
import audio.editor.audio.cutter.videotomp3.free.R;
import contract.CreationView;
import contract.SelectView;
import store.CreationStore;
import ui.BaseFragment;

/**
 * Presenter of the picker (SelectActivity) and of my creations (CreationActivity): builds the
 * tabs for the "FROM" code and handles the back and next buttons.
 */
public class CreationPresenter {
    /**
     * Either screen, typed as Object; each method tells them apart with instanceof.
     */
    public Object view;
    /**
     * The "FROM" code, 10001 until handleIntent reads the intent.
     */
    public int editorType;

    public CreationPresenter(SelectView view) {
        this.view = view;
    }

    public CreationPresenter(CreationView view) {
        this.view = view;
    }

    /** Merge and mix collect picks (launcher 10003/10006, "add" from the editor 20003/20006). */
    public boolean isMultiPick() {
        return editorType == 10003 || editorType == 10006 || editorType == 20003 || editorType == 20006;
    }

    public void handleIntent(Intent intent) {
        // A missing intent or extra falls back to 10001.
        editorType = intent == null ? 10001 : intent.getIntExtra("FROM", 10001);
        if (view instanceof SelectActivity) {
            SelectActivity activity = (SelectActivity) view;
            Bundle args = new Bundle();
            args.putInt("FROM", editorType);
            List<BaseFragment> pages = new ArrayList<>();
            // Video codes 10005 and 20005 get a single video page; every other code gets the audio
            // picker and the file browser.
            if (editorType == 10005 || editorType == 20005) {
                pages.add(new VideoPickerFragment());
                activity.titleView.setText(R.string.select_video_title);
            } else {
                pages.add(new AudioPickerFragment());
                pages.add(new AudioSelectFragment());
            }
            for (BaseFragment page : pages) {
                // Each page gets the same "FROM" code, so the file browser routes a picked file by
                // it.
                page.setArguments(args);
            }
            // Pages are swapped in and announced before the tab strip binds to the pager.
            activity.pagerAdapter.items = pages;
            activity.pagerAdapter.notifyDataSetChanged();
            activity.tabLayout.setViewPager(activity.viewPager);
            // Next button and picks panel show only when picks are collected.
            int multi = isMultiPick() ? View.VISIBLE : View.GONE;
            activity.nextView.setVisibility(multi);
            activity.audioSelectedLayout.setVisibility(multi);
            // The current pick count from CreationStore is formatted into the label.
            activity.nextView.setText(String.format(activity.getString(R.string.select_audio_next),
                    CreationStore.getInstance().getSelectedCount()));
        } else if (view instanceof CreationActivity) {
            CreationActivity activity = (CreationActivity) view;
            // The order fixes the tab index; Compress, for instance, sits at index 5.
            List<CreationOption> tabs = new ArrayList<>();
            tabs.add(new TrimCreation());
            tabs.add(new MergeCreation());
            tabs.add(new ConvertCreation());
            tabs.add(new VideoCreation());
            tabs.add(new MixCreation());
            tabs.add(new CompressCreation());
            tabs.add(new TagCreation());
            tabs.add(new SplitCreation());
            tabs.add(new ReverseCreation());
            tabs.add(new SpeedCreation());
            tabs.add(new RemoveCreation());
            tabs.add(new MuteCreation());
            tabs.add(new VolumeCreation());
            activity.pagerAdapter.items = tabs;
            activity.pagerAdapter.notifyDataSetChanged();
            int selected = 0;
            // Picks the tab whose tool id equals the code, so "FROM" 10007 opens index 5; no match
            // leaves tab 0.
            for (int i = 0; i < tabs.size(); i++) {
                if (tabs.get(i).getToolId() == editorType) {
                    selected = i;
                }
            }
            activity.viewPager.setCurrentItem(selected);
            activity.tabLayout.setViewPager(activity.viewPager);
        }
    }

    public void handleClick(int id) {
        // Both screens are activities, so the cast holds for either view.
        Activity activity = (Activity) view;
        if (id == R.id.back_view) {
            activity.finish();
        } else if (id == R.id.next_view && view instanceof SelectActivity) {
            List<AudioItem> picks = CreationStore.getInstance().selectedAudios;
            // Only the launcher codes open an editor; "add" codes 20003 and 20006 just close,
            // leaving the picks in CreationStore.
            if (editorType == 10003 || editorType == 10006) {
                // With fewer than two picks a toast explains and the picker stays open.
                if (picks.size() < 2) {
                    ToastHelper.show(editorType == 10003 ? R.string.select_merge_at_least_two : R.string.select_mix_two_audio,
                            Toast.LENGTH_SHORT);
                    return;
                }
                Intent intent = new Intent(activity, editorType == 10003 ? MergeActivity.class : MixActivity.class);
                // A copy of the picks goes in the extra, so later store changes do not touch it.
                intent.putExtra("AUDIO_LIST", new ArrayList<>(picks));
                activity.startActivity(intent);
            }
            // The picker closes after launching, and also for every code that opens nothing.
            activity.finish();
        }
    }
}
