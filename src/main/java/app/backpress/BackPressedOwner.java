/*
 * Contract for a lifecycle owner that also exposes a back-press dispatcher.
 */
package app.backpress;

import androidx.activity.OnBackPressedDispatcher;

import app.lifecycle.LifecycleOwner;

public interface BackPressedOwner extends LifecycleOwner {
    OnBackPressedDispatcher getBackPressedDispatcher();
}
