// Stand-in for the ad request parcel.
package i3;

public final class l2_2 {
}
