// Stand-in for the app-open ad load run on an executor: needs no network and answers with a blank ad.
package d3;

import android.content.Context;

import b3.d_2;
import b3.e_2;

public final class b_2 implements Runnable {
    public final d_2 callback;

    public b_2(Context context, e_2 request, d_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.b(new a_2());
    }
}
