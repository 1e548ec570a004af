/*
 * Shows a tabbed pager of created audio pages and plays audio items announced over the event bus.
 * initPresenter builds a CreationPresenter from the launch intent and only then registers for
 * events, so onPlayEvent always finds a presenter; onDestroy unregisters. initViews inflates the
 * layout, wires the back button to the presenter by view id and attaches a CreationPagerAdapter to
 * the ViewPager. Playback goes back through the presenter's view, cast to BaseCreationActivity.
 */
package audio.editor.audio.cutter.videotomp3.free.AllActivityEditor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.selector.CreationPagerAdapter;
import audio.editor.audio.cutter.videotomp3.free.R;

import bus.EventBusHelper;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import common.BaseCreationActivity;

import contract.CreationView;

import event.CreationEvent;

import app.editor.flow.CreationPresenter;

import app.model.AudioItem;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreationActivity extends BaseCreationActivity implements CreationView {
    public CreationPagerAdapter pagerAdapter;
    public CreationPresenter presenter;
    public ViewPager viewPager;
    public SmartTabLayout tabLayout;

    /**
     * Forwards the clicked view's id to the presenter, which decides what the back button does.
     */
    public View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            presenter.handleClick(v.getId());
        }
    };

    /**
     * Delivered on the main thread; a null event, or an event whose item is null, is ignored
     * without playing anything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayEvent(CreationEvent event) {
        if (event != null) {
            AudioItem item = event.item;
            if (item != null) {
                ((BaseCreationActivity) presenter.view).playAudio(item);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context such as the application start this
     * screen; the caller's code travels as the FROM extra inside the intent that initPresenter
     * hands to the presenter.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, CreationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("FROM", from);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        presenter = new CreationPresenter(this);
        presenter.handleIntent(getIntent());
        // Registered after the presenter exists, because onPlayEvent dereferences presenter as
        // soon as events arrive.
        EventBusHelper.register(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_creation);

        ((ImageView) findViewById(R.id.back_view)).setOnClickListener(this.backClickListener);
        tabLayout = (SmartTabLayout) findViewById(R.id.smart_tab_layout);
        viewPager = (ViewPager) findViewById(R.id.creation_view_pager);
        pagerAdapter = new CreationPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }
}
