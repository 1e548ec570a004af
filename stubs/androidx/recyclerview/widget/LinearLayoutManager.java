// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX is not served as a jar): only the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;

/** Vertical rows; RecyclerView lays them out itself. */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
