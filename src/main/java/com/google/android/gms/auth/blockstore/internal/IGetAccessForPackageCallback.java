/*
 * Defines a one-call Binder callback that delivers a Status and an int result to
 * onGetAccessResult. The receiving Stub reads an optional Status and then the int from transaction
 * code 1; a Proxy stands in for a remote binder, and Default answers asBinder with null.
 */
package com.google.android.gms.auth.blockstore.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface IGetAccessForPackageCallback extends IInterface {
    abstract class Stub extends Binder implements IGetAccessForPackageCallback {
        public Stub() {
            this.attachInterface(this, "com.google.android.gms.auth.blockstore.internal.IGetAccessForPackageCallback");
        }

        /**
         * In-process callers get the Stub back through queryLocalInterface and call it directly;
         * other binders are wrapped in a new Proxy.
         */
        public static IGetAccessForPackageCallback asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.blockstore.internal.IGetAccessForPackageCallback");
            if(localInterface != null && localInterface instanceof IGetAccessForPackageCallback) {
                return (IGetAccessForPackageCallback)localInterface;
            }
            Proxy proxy = new Proxy();
            proxy.mRemote = binder;
            return proxy;
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            Status status = null;
            // The token check covers call codes 1 through 0xFFFFFF and runs before the descriptor
            // query is matched.
            if(code >= 1 && code <= 0xFFFFFF) {
                data.enforceInterface("com.google.android.gms.auth.blockstore.internal.IGetAccessForPackageCallback");
            }
            // Binder's interface query code needs no token and gets the descriptor string as its
            // whole reply.
            if(code == 1598968902) {
                reply.writeString("com.google.android.gms.auth.blockstore.internal.IGetAccessForPackageCallback");
                return true;
            }
            if(code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            Parcelable.Creator creator = Status.CREATOR;
            // The Status is present only when this int is nonzero; otherwise no Status bytes
            // precede the result int.
            if(data.readInt() != 0) {
                status = (Status)creator.createFromParcel(data);
            }
            // The result value follows the Status.
            this.onGetAccessResult(status, data.readInt());
            // The reply holds only the success marker, written after the callback returns.
            reply.writeNoException();
            return true;
        }

        /**
         * mRemote is public and set by asInterface after construction rather than by a
         * constructor.
         */
        public static final class Proxy implements IGetAccessForPackageCallback {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onGetAccessResult(Status status, int result) {
            }
        }

    }

    class Default implements IGetAccessForPackageCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void onGetAccessResult(Status status, int result) {
        }
    }

    void onGetAccessResult(Status status, int result) throws RemoteException;
}
