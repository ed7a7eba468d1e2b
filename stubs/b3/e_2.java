// Stand-in for the ad request and its builder.
package b3;

import i3.l2_2;

public final class e_2 {
    public final l2_2 a = new l2_2();

    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
