/*
 * Defines a one-call Binder callback that delivers a Status and a boolean. Stub answers the
 * descriptor query, accepts call code 1, reads an optional Status then the flag, and passes both
 * to onDeleteBytesResult; asInterface returns the in-process Stub or a Proxy around a remote
 * binder, and Default has no binder.
 */
package com.google.android.gms.auth.blockstore.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface IDeleteBytesCallback extends IInterface {
    abstract class Stub extends Binder implements IDeleteBytesCallback {
        public Stub() {
            this.attachInterface(this, "com.google.android.gms.auth.blockstore.internal.IDeleteBytesCallback");
        }

        /**
         * Returns null for null, the local object when queryLocalInterface finds one of this type,
         * and a fresh Proxy otherwise.
         */
        public static IDeleteBytesCallback asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.blockstore.internal.IDeleteBytesCallback");
            if(localInterface != null && localInterface instanceof IDeleteBytesCallback) {
                return (IDeleteBytesCallback)localInterface;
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
            // Only codes 1 through 0xFFFFFF must carry a matching interface token;
            // enforceInterface throws on a mismatch.
            if(code >= 1 && code <= 0xFFFFFF) {
                data.enforceInterface("com.google.android.gms.auth.blockstore.internal.IDeleteBytesCallback");
            }
            if(code == 1598968902) {
                reply.writeString("com.google.android.gms.auth.blockstore.internal.IDeleteBytesCallback");
                return true;
            }
            // The descriptor query has been answered above, so any other code but 1 falls to
            // Binder's default handling.
            if(code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            Parcelable.Creator creator = Status.CREATOR;
            // A zero marker means the sender wrote a null Status with no bytes after it, so status
            // stays null.
            if(data.readInt() != 0) {
                status = (Status)creator.createFromParcel(data);
            }
            // The result flag follows the Status, as a nonzero int for true.
            this.onDeleteBytesResult(status, data.readInt() != 0);
            // Nothing is written back except the success marker.
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements IDeleteBytesCallback {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onDeleteBytesResult(Status status, boolean deleted) {
            }
        }

    }

    class Default implements IDeleteBytesCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void onDeleteBytesResult(Status status, boolean deleted) {
        }
    }

    void onDeleteBytesResult(Status status, boolean deleted) throws RemoteException;
}
