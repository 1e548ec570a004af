// Stand-in for com.bumptech.glide.RequestBuilder (Glide is not served as a jar): only the members this app calls; loads at once, on the calling thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class RequestBuilder {
    final String path;
    int placeholderId;

    RequestBuilder(String path) {
        this.path = path;
    }

    public RequestBuilder placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    /** Shows the file decoded as an image, or else the placeholder. */
    public void into(ImageView view) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
    }
}
