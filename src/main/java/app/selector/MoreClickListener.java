/*
 * Opens the row's "more" dialog for the position captured at bind time and the current item count,
 * and wires the adapter's selectionListener so the dialog's moves and removals change this
 * adapter's list.
 */
package app.selector;

import android.view.View;

import app.dialog.MergeMoreDialog;

public class MoreClickListener implements View.OnClickListener {
    public final MergeListAdapter adapter;
    public final int position;

    public MoreClickListener(MergeListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        MergeMoreDialog dialog = new MergeMoreDialog(adapter.context, position, adapter.getItemCount());
        dialog.presenter.callback = adapter.selectionListener;
        dialog.show();
    }
}
