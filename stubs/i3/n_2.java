// Stand-in for the ads client factory.
package i3;

public final class n_2 {
}
