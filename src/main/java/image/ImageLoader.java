package image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * The app's image requests; points at Glide.
 */
public class ImageLoader {

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
