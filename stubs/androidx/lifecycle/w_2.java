// Stand-in for the process lifecycle owner: follows the app's started activities and calls its observers' g when the first starts,
// unless the last stop was only a configuration change.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class w_2 implements l_2, Application.ActivityLifecycleCallbacks {
    public static final w_2 y = new w_2();

    // The owner keeps its lifecycle's observers itself.
    public final w_2 v = this;
    public final ArrayList<b_2> observers = new ArrayList<>();
    public Application application;
    public int startedActivities;
    public boolean changingConfigurations;

    // Follows the running application; a new one (as each Robolectric test boots) starts afresh.
    public void a(b_2 observer) {
        Application current;
        try {
            current = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // AndroidX's process owner exists once per process and never drops its observers; this one
        // resets whenever a new Application is found.
        if (current != application) {
            application = current;
            observers.clear();
            startedActivities = 0;
            changingConfigurations = false;
            current.registerActivityLifecycleCallbacks(this);
        }
        observers.add(observer);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start fires at once here; AndroidX's process owner instead delays its stop by 700 ms,
        // which is what hides rotations there, rather than reading isChangingConfigurations.
        if (startedActivities++ == 0 && !changingConfigurations) {
            for (b_2 observer : observers) {
                observer.g(this);
            }
        }
        changingConfigurations = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        changingConfigurations = activity.isChangingConfigurations();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
