// Stand-in for the task that runs the Mobile Ads initialization on an executor.
package i3;

import android.content.Context;

public class q2_2 implements Runnable {
    public final t2_2 settingManager;
    public final Context context;

    public q2_2(t2_2 settingManager, Context context) {
        this.settingManager = settingManager;
        this.context = context;
    }

    @Override
    public void run() {
        settingManager.d(context);
    }
}
