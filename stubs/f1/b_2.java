// Stand-in for androidx.multidex.MultiDexApplication (obfuscated f1.b_2; AndroidX is not served as a jar): a plain Application.
package f1;

import android.app.Application;

public class b_2 extends Application {
}
