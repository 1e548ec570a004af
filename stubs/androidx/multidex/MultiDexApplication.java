// Stand-in for androidx.multidex.MultiDexApplication (AndroidX is not served as a jar): a plain Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
