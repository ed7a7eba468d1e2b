// Stand-in for the transport's service configuration.
package w2;

public final class f_2 {
}
