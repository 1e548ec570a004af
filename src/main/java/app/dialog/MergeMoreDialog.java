/*
 * Full-screen menu for one entry in a merge list of count items. It offers remove, move to top or
 * bottom, and move up or down one place. The clicked option is turned into an onRemove or onMove
 * call on presenter.callback. After any click, including on the root layout, the menu closes, even
 * when no callback is set. Position and count come from the constructor through an EditorArgs
 * presenter.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.editor.flow.EditorArgs;
import app.view.MergeMoreView;
import audio.editor.audio.cutter.videotomp3.free.R;

public class MergeMoreDialog extends Dialog implements MergeMoreView {
    /**
     * Reads position, count, callback and view from presenter at click time. Each handled id ends
     * by closing this dialog through presenter.view, cast back to this dialog type.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.remove_view) {
                // Remove reports only the current position, and what it removes is up to the
                // callback.
                EditorArgs.MoveCallback callback = presenter.callback;
                if (callback != null) {
                    callback.onRemove(presenter.position);
                }
                ((MergeMoreDialog) presenter.view).dismissIfShowing();
            } else if (id != R.id.root_layout) {
                // Used only by move-up. Its start value of 0 is the target when the item is
                // already at or next to the top.
                int target = 0;
                switch (id) {
                    case R.id.move_to_bottom_view: {
                        EditorArgs.MoveCallback callback = presenter.callback;
                        if (callback != null) {
                            int from = presenter.position;
                            // The last index. For count 5, position 2 moves to 4.
                            int to = presenter.count - 1;
                            callback.onMove(from, to);
                        }
                        ((MergeMoreDialog) presenter.view).dismissIfShowing();
                        break;
                    }
                    case R.id.move_to_down_view: {
                        int from = presenter.position;
                        int to = from + 1;
                        int count = presenter.count;
                        // Clamped at the last index. For count 5, position 2 moves to 3, and
                        // position 4 would give 5 and stays at 4.
                        if (to >= count) {
                            to = count - 1;
                        }
                        EditorArgs.MoveCallback callback = presenter.callback;
                        if (callback != null) {
                            callback.onMove(from, to);
                        }
                        ((MergeMoreDialog) presenter.view).dismissIfShowing();
                        break;
                    }
                    case R.id.move_to_top_view: {
                        EditorArgs.MoveCallback callback = presenter.callback;
                        if (callback != null) {
                            int from = presenter.position;
                            // Index 0 is the first place.
                            callback.onMove(from, 0);
                        }
                        ((MergeMoreDialog) presenter.view).dismissIfShowing();
                        break;
                    }
                    case R.id.move_to_up_view: {
                        int from = presenter.position;
                        int to = from - 1;
                        // For position 3 the target is 2. Position 1 gives 0 and position 0 gives
                        // -1, and neither is above 0, so both keep target 0.
                        if (to > 0) {
                            target = to;
                        }
                        EditorArgs.MoveCallback callback = presenter.callback;
                        if (callback != null) {
                            callback.onMove(from, target);
                        }
                        ((MergeMoreDialog) presenter.view).dismissIfShowing();
                        break;
                    }
                    default:
                        break;
                }
            } else {
                ((MergeMoreDialog) presenter.view).dismissIfShowing();
            }
        }
    };

    /**
     * Built first in the constructor, holding this dialog, the item's position and the list size.
     * Every click reads from it.
     */
    public EditorArgs  presenter;

    public MergeMoreDialog(Context context, int position, int count) {
        super(context, R.style.CommonDialogStyle);

        this.presenter = new EditorArgs(this, position, count);

        setContentView(R.layout.merge_more_dialog);

        RelativeLayout rootLayout = (RelativeLayout) this.findViewById(R.id.root_layout);
        rootLayout.setOnClickListener(clickListener);

        TextView moveDownView = (TextView) findViewById(R.id.move_to_down_view);
        moveDownView.setOnClickListener(clickListener);
        TextView moveUpView = (TextView) findViewById(R.id.move_to_up_view);
        moveUpView.setOnClickListener(clickListener);
        TextView moveToBottomView = (TextView) findViewById(R.id.move_to_bottom_view);
        moveToBottomView.setOnClickListener(clickListener);
        TextView moveToTopView = (TextView) findViewById(R.id.move_to_top_view);
        moveToTopView.setOnClickListener(clickListener);
        TextView removeView = (TextView) findViewById(R.id.remove_view);
        removeView.setOnClickListener(clickListener);
    }

    /**
     * Safe to call from every branch whether or not the menu has already closed.
     */
    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();

        // Fills the screen in both directions after each show.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

}
