/*
 * Builds, shows and returns a star-rating dialog. The positive button compares the chosen stars
 * with threshold and either opens the store listing or shows the thanks toast; the negative button
 * only dismisses.
 */
package rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * Rating dialog: title, message, five stars, a submit and a dismiss button. Submit with at least
 * threshold stars opens the app's store page; fewer stars show the thanks text.
 */
public class RatingDialogHelper {

    public static AlertDialog show(final Activity activity, String title, String message, String submitText,
                                   String laterText, final String thanksText, int color, final int threshold) {
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        // Whole-star steps keep getRating() at one of 0, 1, 2, 3, 4 or 5 for the threshold
        // compare.
        ratingBar.setStepSize(1f);
        ratingBar.setProgressTintList(ColorStateList.valueOf(color));
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        // The centering layout keeps the stars in the middle of the dialog instead of at its left
        // edge.
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setView(layout)
                .setPositiveButton(submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // With threshold 4, four or five stars open the store, while zero to three
                        // stars, including an untouched bar, show thanksText.
                        if (ratingBar.getRating() >= threshold) {
                            openStorePage(activity);
                        } else {
                            Toast.makeText(activity, thanksText, Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(laterText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * Tries the store app's market link first; when no activity handles it, opens the web listing
     * for the same package name.
     */
    public static void openStorePage(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
