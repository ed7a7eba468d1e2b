// Stand-in for the ad manager: a load needs no network and hands its listener a blank app-open ad.
package i3;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.qf;

public final class l0_2 {
    public qf listener;

    public void z3(qf listener) throws RemoteException {
        this.listener = listener;
    }

    public void b2(l2_2 request) throws RemoteException {
        listener.a.b(new d3.a_2());
    }
}
