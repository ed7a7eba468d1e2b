// Stand-in for a native ad's assets; K() gives its main image.
package com.google.android.gms.internal.ads;

public class yo0 {
    public gn image;

    public gn K() {
        return image;
    }
}
