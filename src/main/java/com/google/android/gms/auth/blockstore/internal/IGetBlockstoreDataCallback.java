/*
 * Defines a one-call Binder callback that delivers a Status and a byte array. On call code 1 the
 * Stub reads a presence marker and optional Status, then the array, and passes both to
 * onGetBlockstoreData; asInterface chooses between the local Stub and a Proxy, and Default has no
 * binder.
 */
package com.google.android.gms.auth.blockstore.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface IGetBlockstoreDataCallback extends IInterface {
    abstract class Stub extends Binder implements IGetBlockstoreDataCallback {
        public Stub() {
            this.attachInterface(this, "com.google.android.gms.auth.blockstore.internal.IGetBlockstoreDataCallback");
        }

        /**
         * A null binder yields null rather than a Proxy, so callers must check the result.
         */
        public static IGetBlockstoreDataCallback asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.blockstore.internal.IGetBlockstoreDataCallback");
            if(localInterface != null && localInterface instanceof IGetBlockstoreDataCallback) {
                return (IGetBlockstoreDataCallback)localInterface;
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
            // Calls in 1 through 0xFFFFFF are rejected by enforceInterface unless the caller wrote
            // this descriptor as its token.
            if(code >= 1 && code <= 0xFFFFFF) {
                data.enforceInterface("com.google.android.gms.auth.blockstore.internal.IGetBlockstoreDataCallback");
            }
            if(code == 1598968902) {
                reply.writeString("com.google.android.gms.auth.blockstore.internal.IGetBlockstoreDataCallback");
                return true;
            }
            if(code != 1) {
                return super.onTransact(code, data, reply, flags);
            }
            Parcelable.Creator creator = Status.CREATOR;
            // Zero here stands for a null Status; the array is read next either way.
            if(data.readInt() != 0) {
                status = (Status)creator.createFromParcel(data);
            }
            // createByteArray reads a length and then that many bytes; a negative length yields
            // null, so the callback can receive null bytes.
            this.onGetBlockstoreData(status, data.createByteArray());
            reply.writeNoException();
            return true;
        }

        public static final class Proxy implements IGetBlockstoreDataCallback {
            /**
             * The Proxy's asBinder returns this field, the remote binder given to asInterface.
             */
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onGetBlockstoreData(Status status, byte[] bytes) {
            }
        }

    }

    /**
     * Default returns null from asBinder since it wraps no binder.
     */
    class Default implements IGetBlockstoreDataCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void onGetBlockstoreData(Status status, byte[] bytes) {
        }
    }

    void onGetBlockstoreData(Status status, byte[] bytes) throws RemoteException;
}
