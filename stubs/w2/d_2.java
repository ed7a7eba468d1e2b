// Stand-in for the transport backend: the context and configurations it is made from.
package w2;

import android.content.Context;

public final class d_2 {
    public final Context context;
    public final x2.d_2 clientConfig;
    public final f_2 serviceConfig;

    public d_2(Context context, x2.d_2 clientConfig, f_2 serviceConfig) {
        this.context = context;
        this.clientConfig = clientConfig;
        this.serviceConfig = serviceConfig;
    }
}
