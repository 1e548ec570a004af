// Stand-in for androidx.activity.OnBackPressedDispatcher (AndroidX is not served as a jar): the app only names the type.
package androidx.activity;

public class OnBackPressedDispatcher {
}
