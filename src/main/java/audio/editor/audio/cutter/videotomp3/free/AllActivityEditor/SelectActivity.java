/*
 * Audio selection screen: a tabbed pager of selection pages sits above a fixed
 * AudioSelectedFragment that shows the current picks. initPresenter builds a CreationPresenter
 * from the launch intent and registers on the event bus, so selection events refresh the Next
 * label with CreationStore's count. The back and next views both forward their ids to the
 * presenter. onKeyUp lets the visible AudioSelectFragment's navigator consume back before default
 * handling, and onDestroy unregisters and clears the shared selection list.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.selector.TabPagerAdapter;
import audio.editor.audio.cutter.videotomp3.free.R;

import base.BaseEditorActivity;
import ui.BaseFragment;

import bus.EventBusHelper;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import contract.SelectView;

import mix.MixQueueTask;

import app.editor.flow.CreationPresenter;

import app.base.AudioSelectFragment;
import app.base.AudioSelectedFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import store.CreationStore;

public class SelectActivity extends BaseEditorActivity implements SelectView {

    public RelativeLayout audioSelectedLayout;

    public TabPagerAdapter pagerAdapter;
    public CreationPresenter presenter;
    public SmartTabLayout tabLayout;
    public TextView titleView;
    public TextView nextView;
    public ViewPager viewPager;

    /**
     * Shared by the back and next views; the presenter tells them apart by view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.handleClick(v.getId());
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // The selection lives in the shared CreationStore, so it is cleared here to keep picks
        // from carrying over to the next time this screen opens.
        List selectedAudios = CreationStore.getInstance().selectedAudios;
        if (selectedAudios != null) {
            selectedAudios.clear();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        List<BaseFragment> fragments = pagerAdapter.items;
        int currentItem = viewPager.getCurrentItem();
        // Back is offered to the page first, but only when the adapter has a page at the current
        // index; a missing page skips this step.
        if (keyCode == KeyEvent.KEYCODE_BACK && fragments != null && fragments.size() > currentItem) {
            BaseFragment page = fragments.get(currentItem);
            if (page instanceof AudioSelectFragment) {
                AudioSelectFragment selectFragment = (AudioSelectFragment) page;
                boolean handled = false;
                try {
                    // An exception from the navigator counts as not handled, so default key
                    // handling still runs.
                    handled = selectFragment.navigator.handleBack();
                } catch (Exception e) {
                }
                if (handled) {
                    return true;
                }
            }
        }
        // Falls through to the default handling via the presenter's view, which is this activity
        // cast back to SelectActivity.
        return ((SelectActivity) presenter.view).callSuperOnKeyUp(keyCode, event);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_select);

        ((ImageView) findViewById(R.id.back_view)).setOnClickListener(this.clickListener);
        this.titleView = (TextView) findViewById(R.id.title_view);
        nextView = (TextView) findViewById(R.id.next_view);
        nextView.setOnClickListener(this.clickListener);
        tabLayout = (SmartTabLayout) findViewById(R.id.smart_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.select_view_pager);
        // Keeps two pages on each side of the current one alive, so the pages hold their state
        // while the user swipes.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        audioSelectedLayout = (RelativeLayout) findViewById(R.id.audio_selected_layout);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Looking the fragment up by tag avoids adding a second copy when the activity is
        // recreated and the fragment manager restores the tagged one.
        Fragment audioSelectedFragment = fragmentManager.findFragmentByTag("AUDIO_SELECTED_FRAGMENT");
        if (audioSelectedFragment == null) {
            audioSelectedFragment = new AudioSelectedFragment();
            // Replace then commit puts the selected-items fragment into its container.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.replace(R.id.audio_selected_layout, audioSelectedFragment, "AUDIO_SELECTED_FRAGMENT");
            transaction.commit();
        }
    }

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, SelectActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FROM", from);
        context.startActivity(intent);
    }

    /**
     * The event's contents are unused; on each event the label is rebuilt from the store's current
     * count, e.g. 3 selected gives the select_audio_next text formatted with 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAudioEvent(MixQueueTask event) {
        nextView.setText(String.format(getString(R.string.select_audio_next), Integer.valueOf(CreationStore.getInstance().getSelectedCount())));
    }

    @Override
    public void initPresenter() {
        presenter = new CreationPresenter(this);
        presenter.handleIntent(getIntent());
        // Registered after the presenter is built, so events that arrive early find the screen set
        // up.
        EventBusHelper.register(this);
    }

    // Default key handling, used when no page consumes the key.
    public boolean callSuperOnKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }
}
