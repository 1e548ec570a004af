package app.selector;

import com.bumptech.glide.RequestBuilder;

/**
 * Cover requests: the cover image of a file, with a default drawable when it has none.
 */
public class CoverImageLoader {

    public static RequestBuilder load(int placeholderResId, RequestBuilder request) {
        return request.placeholder(placeholderResId);
    }

    public static RequestBuilder withPlaceholder(int placeholderResId, RequestBuilder request) {
        return load(placeholderResId, request);
    }
}
