/*
 * Base binder proxy: createRequestParcel starts a request with the interface token, and
 * transactForReply sends it and returns the reply. The two are called in that order, and
 * transactForReply recycles the request parcel whatever the outcome.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    public RemoteInterfaceProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /**
     * Transacts synchronously (flag 0). On failure the reply is recycled and the error rethrown;
     * on success the caller owns the reply and must recycle it.
     */
    public final Parcel transactForReply(int code, Parcel parcel) throws RemoteException {
        Parcel parcelReply = Parcel.obtain();

        try {
            this.binder.transact(code, parcel, parcelReply, 0);
            parcelReply.readException();
        } catch (RuntimeException | RemoteException exception) {
            parcelReply.recycle();
            throw exception;
        } finally {
            parcel.recycle();
        }
        return parcelReply;
    }

    public IBinder asBinder() {
        return this.binder;
    }
}
