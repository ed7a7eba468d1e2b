package support.os;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {

    /**
     * Assembled at runtime as "android.support.v4.os.IResultReceiver". It must match the token the
     * calling side writes, or enforceInterface rejects the call.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class ResultReceiverStub extends Binder implements IResultReceiver {
        public static final int NONE = 0;

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel out, int flags) throws RemoteException {
            final String descriptor = DESCRIPTOR;
            // Only app-defined call codes carry the interface token, and it is checked before any
            // argument is read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            // INTERFACE_TRANSACTION is answered with the descriptor so callers can identify the
            // interface.
            if(code == INTERFACE_TRANSACTION) {
                out.writeString(descriptor);
                return true;
            }
            // Only the first call code, the send call, is handled here. Every other code is left
            // to Binder.
            if(code != IBinder.FIRST_CALL_TRANSACTION) {
                return super.onTransact(code, data, out, flags);
            }
            // Arguments must be read in the order written: the int code, then a presence flag,
            // then the Bundle only when the flag is nonzero. The handler then casts this stub to
            // ResultReceiver.ReceiverBinder.
            final int what = data.readInt();
            final Bundle results;
            if(0 != data.readInt()) {
                results = Bundle.CREATOR.createFromParcel(data);
            }
            else{
                results = null;
            }
            {
                ((ResultReceiver.ReceiverBinder) this).outer.send(what, results);
            }
            return true;
        }

        /**
         * Attaching with DESCRIPTOR makes a same-process queryLocalInterface return this object
         * directly.
         */
        public ResultReceiverStub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        public static final class ResultReceiverProxy implements IResultReceiver {
            public final IBinder remote;

            public ResultReceiverProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
