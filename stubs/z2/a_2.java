// Stand-in for a clock.
package z2;

public final class a_2 {
}
