package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: onCreate builds the views, then the presenter (initPresenter, which
 * by default runs initData for the screens that load their data there).
 */
public abstract class BaseEditorActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initPresenter();
    }

    public abstract void initViews();

    public void initPresenter() {
        initData();
    }

    public void initData() {
    }
}
