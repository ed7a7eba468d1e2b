// Stand-in for the ad request parcel factory.
package i3;

import android.content.Context;

public final class b4_2 {
    public static l2_2 a(Context context, l2_2 request) {
        return request;
    }
}
