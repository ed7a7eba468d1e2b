// Stand-in for the second task that runs the Mobile Ads initialization on an executor; it does what q2_2 does.
package i3;

import android.content.Context;

public final class r2_2 extends q2_2 {
    public r2_2(t2_2 settingManager, Context context) {
        super(settingManager, context);
    }
}
