// Stand-in for the Shizuku API's predicate that picks the holders of one permission listener.
package hb;

import java.util.function.Predicate;

public class e_2 implements Predicate<f_2.b_2> {
    public final f_2.OnRequestPermissionResultListener listener;

    public e_2(f_2.OnRequestPermissionResultListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean test(f_2.b_2 holder) {
        return holder.a == listener;
    }
}
