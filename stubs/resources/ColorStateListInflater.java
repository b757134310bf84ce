// Stand-in for AndroidX's colour-state-list inflater: reads a <selector> from XML.
package resources;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public final class ColorStateListInflater {
    private ColorStateListInflater() {
    }

    /** Inflates the list the parser points at, resolving theme attributes against theme. */
    public static ColorStateList inflate(Resources res, XmlPullParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // Hands parsing to the framework, unlike the AndroidX inflater, which parses the selector
        // itself on every API level.
        return ColorStateList.createFromXml(res, parser, theme);
    }
}
