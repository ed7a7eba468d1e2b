// Stand-in for the transport's client configuration.
package x2;

public final class d_2 {
}
