// Replacement for Material's MaterialTextView: the platform TextView.
package com.google.android.material.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MaterialTextView extends TextView {
    /**
     * Only this constructor exists; MaterialTextView also has one-, three- and four-argument ones.
     */
    public MaterialTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
