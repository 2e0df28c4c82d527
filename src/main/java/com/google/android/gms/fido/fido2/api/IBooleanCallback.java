/*
 * Implements a Binder callback that completes a pending task with either a boolean result or an
 * API failure. Stub.asInterface returns the local Stub when the binder is in the same process, and
 * otherwise a Proxy around the remote binder. Stub.onTransact treats call code 1 as success and
 * code 2 as failure. Both forward into the completion source held by Fido2PrivilegedApiClient$4,
 * so a concrete stub must be that class. Default has a null binder.
 */
package com.google.android.gms.fido.fido2.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fido.fido2.Fido2PrivilegedApiClient$4;

public interface IBooleanCallback extends IInterface {

    public static abstract class Stub extends Binder implements IBooleanCallback {

        public static final class Proxy implements IBooleanCallback {
            public IBinder mRemote;

            public final IBinder asBinder() {
                return this.mRemote;
            }
        }

        public Stub() {
            attachInterface(this, "com.google.android.gms.fido.fido2.api.IBooleanCallback");
        }

        public static IBooleanCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.fido.fido2.api.IBooleanCallback");
            if (queryLocalInterface != null && (queryLocalInterface instanceof IBooleanCallback)) {
                return (IBooleanCallback) queryLocalInterface;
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
            // The interface token is enforced only for call codes in 1..16777215, so the interface
            // query below is answered without it.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.google.android.gms.fido.fido2.api.IBooleanCallback");
            }
            // IBinder.INTERFACE_TRANSACTION
            if (code == 1598968902) {
                reply.writeString("com.google.android.gms.fido.fido2.api.IBooleanCallback");
                return true;
            } else if (code == 1) {
                // Any nonzero int is read as true and zero as false.
                boolean value = data.readInt() != 0;
                // The cast on the next line throws ClassCastException unless this stub is a
                // Fido2PrivilegedApiClient$4; if it is, the boxed value completes that instance's
                // task as its result.
                Boolean valueOf = Boolean.valueOf(value);
                ((Fido2PrivilegedApiClient$4) this).val$completionSource.task.setResult(valueOf);
                reply.writeNoException();
                return true;
            } else if (code != 2) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // A zero presence flag leaves status null; the ApiException is still built from it
                // and set as the task's failure.
                Status status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
                ((Fido2PrivilegedApiClient$4) this).val$completionSource.setException(new ApiException(status));
                reply.writeNoException();
                return true;
            }
        }
    }

    public static class Default implements IBooleanCallback {
        public final IBinder asBinder() {
            return null;
        }
    }
}
