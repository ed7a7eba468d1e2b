// Stand-in for the ads services registry: e the Play services availability check, j the clock.
package h3;

import c4.f_2;

public final class s_2 {
    public static final s_2 A = new s_2();

    public final f_2 e = new f_2();
    public final z2.a_2 j = new z2.a_2();
}
