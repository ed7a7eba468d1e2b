// Replacement for AndroidX's PreferenceInflater: builds the entries of a preference XML file.
package k1;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Xml;
import android.view.InflateException;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.e_2;

import org.xmlpull.v1.XmlPullParser;

public class h_2 {
    // Sorted by attribute id, as obtainStyledAttributes needs.
    private static final int[] ATTRIBUTES = {android.R.attr.title, android.R.attr.key};
    public final Context context;

    // The manager is attached by the caller, once the screen is built.
    public h_2(Context context, e_2 preferenceManager) {
        this.context = context;
    }

    public PreferenceGroup c(XmlPullParser parser) {
        try {
            while (parser.next() != XmlPullParser.START_TAG && parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            }
            PreferenceGroup root = (PreferenceGroup) create(parser);
            addChildren(parser, root);
            return root;
        } catch (Exception exception) {
            throw new InflateException(parser.getPositionDescription() + ": " + exception.getMessage(), exception);
        }
    }

    private Preference create(XmlPullParser parser) {
        // <PreferenceScreen> holds entries; any other tag is one entry.
        Preference preference = parser.getName().equals("PreferenceScreen") ? new PreferenceScreen() : new Preference();
        // Only title and key are read here, and every tag other than PreferenceScreen becomes a
        // plain Preference, unlike AndroidX's inflater, which builds the class each tag names.
        TypedArray attributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ATTRIBUTES);
        preference.w = attributes.getText(0);
        preference.A = attributes.getString(1);
        attributes.recycle();
        return preference;
    }

    private void addChildren(XmlPullParser parser, PreferenceGroup parent) throws Exception {
        int depth = parser.getDepth();
        while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth) {
            if (parser.getEventType() == XmlPullParser.START_TAG) {
                Preference child = create(parser);
                parent.children.add(child);
                if (child instanceof PreferenceGroup) {
                    addChildren(parser, (PreferenceGroup) child);
                }
            }
        }
    }
}
