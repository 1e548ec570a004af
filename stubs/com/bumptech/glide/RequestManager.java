// Stand-in for com.bumptech.glide.RequestManager (Glide is not served as a jar): only the members this app calls.
package com.bumptech.glide;

import android.content.Context;

public class RequestManager {
    final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    /** A request for the local file at path. */
    public RequestBuilder load(String path) {
        return new RequestBuilder(path);
    }
}
