// Stand-in for androidx.core.content.res.ColorStateListInflaterCompat (obfuscated d0.c_2; AndroidX is not served as a jar): only the members this app calls.
package d0;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class c_2 {
    /** createFromXml, through the platform inflater. */
    public static ColorStateList a(Resources resources, XmlResourceParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}
