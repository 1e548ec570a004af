// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX is not served as a jar): only the members this app calls.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
