// Stand-in for the listener the settings service calls once its adapters have initialized.
package i3;

public final class s2_2 {
    public final t2_2 settingManager;

    public s2_2(t2_2 settingManager) {
        this.settingManager = settingManager;
    }

    public void a() {
        settingManager.a();
    }
}
