// Stand-in for the ad size parcel.
package i3;

public final class c4_2 {
    public static c4_2 B() {
        return new c4_2();
    }
}
