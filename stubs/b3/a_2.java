// Stand-in for an ad error.
package b3;

public final class a_2 {
    public final String b;

    public a_2(String message) {
        this.b = message;
    }
}
