// Replacement for Markwon's plugin: hooks run before and after the rendered text is set.
package p9;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

public class g_2 {
    // Text with links gets the movement method that lets a tap follow them.
    public void c(TextView textView, Spanned text) {
        if (text.getSpans(0, text.length(), URLSpan.class).length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    // After setText; this plugin has nothing left to do there.
    public void g(TextView textView) {
    }
}
