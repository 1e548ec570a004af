// Stand-in for androidx.core.content.res.ColorStateListInflaterCompat (AndroidX is not served as a jar): only the members this app calls.
package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class ColorStateListInflaterCompat {
    /** Through the platform inflater. */
    public static ColorStateList createFromXml(Resources resources, XmlResourceParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}
