/*
 * Reads an app's mimetypes XML into a map from extension to mime type. The constructor fetches the
 * named package's resources and throws if that package is not installed. parse walks the pull
 * parser's events to the end of the document and keeps only type tags that carry both attributes.
 */
package mime;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the <type extension=".mp3" mimetype="audio/mpeg"/> entries of a mimetypes xml.
 */
public class MimeTypeParser {
    public Resources resources;

    public MimeTypeParser(Context context, String packageName) throws PackageManager.NameNotFoundException {
        resources = context.getPackageManager().getResourcesForApplication(packageName);
    }

    public Map<String, String> parse(XmlResourceParser parser) throws XmlPullParserException, IOException {
        Map<String, String> entries = new HashMap<>();
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "type".equals(parser.getName())) {
                String extension = parser.getAttributeValue(null, "extension");
                String mimeType = parser.getAttributeValue(null, "mimetype");
                if (extension != null && mimeType != null) {
                    // Extensions are lowercased, and a repeated extension keeps the last mapping
                    // read.
                    entries.put(extension.toLowerCase(), mimeType);
                }
            }
            event = parser.next();
        }
        return entries;
    }
}
