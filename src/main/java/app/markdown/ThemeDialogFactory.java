/*
 * Builds a p9.f_2 with the SPANNABLE buffer type and a one-item list holding a new p9.g_2.
 */
package app.markdown;

import android.content.Context;
import android.widget.TextView;

import java.util.Collections;

/**
 * The markdown renderer for dialog messages.
 */
public final class ThemeDialogFactory {
    public static p9.f_2 create(Context context) {
        return new p9.f_2(TextView.BufferType.SPANNABLE, Collections.singletonList(new p9.g_2()));
    }
}
