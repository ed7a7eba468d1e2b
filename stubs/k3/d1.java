// Stand-in for the ads settings whose G() switch turns the offline signals off.
package k3;

public final class d1 {
    public final boolean offlineSignalsOff;

    public d1(boolean offlineSignalsOff) {
        this.offlineSignalsOff = offlineSignalsOff;
    }

    public boolean G() {
        return offlineSignalsOff;
    }
}
