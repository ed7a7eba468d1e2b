// Stand-in for the ad request parcel in the binder interface o00.
package i3;

public interface x3_2 {
}
