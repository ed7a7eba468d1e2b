// Stand-in for the remote Mobile Ads settings service: keeps what it is given and, having no adapters to start, completes at once.
package i3;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.fu;

public final class o1_2 {
    public s2_2 listener;
    public fu adapterCreator;

    public void z2(s2_2 listener) throws RemoteException {
        this.listener = listener;
    }

    public void S2(fu adapterCreator) throws RemoteException {
        this.adapterCreator = adapterCreator;
    }

    public void c() {
        listener.a();
    }
}
