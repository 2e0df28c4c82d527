/*
 * Defines a Binder callback that receives either a list of FIDO credential details or an error
 * status from another process. Stub.asInterface hands back the local Stub when the binder is in
 * the same process and wraps a remote binder in a Proxy otherwise. Stub.onTransact checks the
 * interface token, then dispatches call code 1 to onCredentialList and code 2 to onError; each
 * handled call is acknowledged with writeNoException. Unknown codes fall through to Binder's
 * default handling. Default implements both callbacks as no-ops with a null binder.
 */
package com.google.android.gms.fido.fido2.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;

public interface ICredentialListCallback extends IInterface {

    void onCredentialList(List<FidoCredentialDetails> credentials) throws RemoteException;

    void onError(Status status) throws RemoteException;

    public static abstract class Stub extends Binder implements ICredentialListCallback {

        public static final class Proxy implements ICredentialListCallback {
            public IBinder mRemote;

            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onCredentialList(List<FidoCredentialDetails> credentials) throws RemoteException {
            }

            @Override
            public void onError(Status status) throws RemoteException {
            }
        }

        public Stub() {
            // Attaching the descriptor lets queryLocalInterface in asInterface return this object
            // for same-process callers.
            attachInterface(this, "com.google.android.gms.fido.fido2.api.ICredentialListCallback");
        }

        public static ICredentialListCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.fido.fido2.api.ICredentialListCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof ICredentialListCallback)) {
                return (ICredentialListCallback) queryLocalInterface;
            }
            Proxy proxy = new Proxy();
            proxy.mRemote = iBinder;
            return proxy;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside 1..16777215, such as the interface query, are not checked for the
            // token.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.google.android.gms.fido.fido2.api.ICredentialListCallback");
            }
            // IBinder.INTERFACE_TRANSACTION
            if (code == 1598968902) {
                reply.writeString("com.google.android.gms.fido.fido2.api.ICredentialListCallback");
                return true;
            } else if (code == 1) {
                // The list is rebuilt element by element with FidoCredentialDetails.CREATOR; a
                // null list written by the sender arrives as null, and an empty one arrives as an
                // empty list.
                onCredentialList(data.createTypedArrayList(FidoCredentialDetails.CREATOR));
                reply.writeNoException();
                return true;
            } else if (code != 2) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // A zero presence flag passes null to onError instead of a Status.
                onError(data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
        }
    }

    public static class Default implements ICredentialListCallback {
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void onCredentialList(List<FidoCredentialDetails> credentials) throws RemoteException {
        }

        @Override
        public void onError(Status status) throws RemoteException {
        }
    }
}
