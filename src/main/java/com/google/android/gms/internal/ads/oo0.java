/*
 * Gives access to an image wrapper and a helper for aspect ratios. g() returns the stored wrapper
 * r when it is set; otherwise it returns the wrapper of the source's K() image, or null when there
 * is none.
 */
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public final class oo0 extends dn {
    public final yo0 q;
    public j4.a_2 r;

    public oo0(yo0 source) {
        this.q = source;
    }

    // Width-to-height ratio of the wrapped drawable, or 0 when it is not known.
    public static float r4(j4.a_2 wrapper) {
        float ratio = 0.0F;
        if (wrapper == null) {
            return 0.0F;
        }
        Drawable drawable = (Drawable) j4.b_2.p1(wrapper);
        // A value of -1 means no intrinsic size; for example, a 200 by 100 drawable yields 2.0.
        return drawable != null && drawable.getIntrinsicWidth() != -1 && drawable.getIntrinsicHeight() != -1
                ? (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight() : ratio;
    }

    @Override
    public final j4.a_2 g() {
        j4.a_2 wrapper = this.r;
        if (wrapper != null) {
            return wrapper;
        }
        gn image = this.q.K();
        if (image == null) {
            return null;
        }
        return image.e();
    }
}
