/*
 * Defines a Binder callback that receives module install status updates from another process. A
 * caller holding an IBinder uses Stub.asInterface to get one of two objects: the local Stub itself
 * when the binder lives in the same process, or a Proxy wrapping the remote binder otherwise.
 * Incoming transactions arrive at Stub.onTransact, which checks the interface token, unmarshals an
 * optional ModuleInstallStatusUpdate and hands it to the subclass's onModuleInstallStatusUpdate.
 * Default is a no-op implementation whose binder is null.
 */
package com.google.android.gms.common.moduleinstall.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;

public interface IModuleInstallStatusListener extends IInterface {

    void onModuleInstallStatusUpdate(ModuleInstallStatusUpdate update) throws RemoteException;

    public static abstract class Stub extends Binder implements IModuleInstallStatusListener {

        public static final class Proxy implements IModuleInstallStatusListener {
            public IBinder mRemote;

            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void onModuleInstallStatusUpdate(ModuleInstallStatusUpdate update) throws RemoteException {
            }
        }

        public Stub() {
            // Registering the descriptor here is what lets asInterface find this object through
            // queryLocalInterface when the caller and the stub share a process.
            attachInterface(this, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallStatusListener");
        }

        public static IModuleInstallStatusListener asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallStatusListener");
            // A local match is returned directly, so same-process calls skip parceling entirely.
            if (queryLocalInterface != null && (queryLocalInterface instanceof IModuleInstallStatusListener)) {
                return (IModuleInstallStatusListener) queryLocalInterface;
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
            // Only call codes 1 through 16777215 carry the interface token; the interface query
            // code lies above this range and skips the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallStatusListener");
            }
            // IBinder.INTERFACE_TRANSACTION
            if (code == 1598968902) {
                reply.writeString("com.google.android.gms.common.moduleinstall.internal.IModuleInstallStatusListener");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                // The leading int is a presence flag: 0 delivers null to the listener, and any
                // other value means a parcelled update follows.
                onModuleInstallStatusUpdate(data.readInt() != 0 ? ModuleInstallStatusUpdate.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            }
        }
    }

    public static class Default implements IModuleInstallStatusListener {
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void onModuleInstallStatusUpdate(ModuleInstallStatusUpdate update) throws RemoteException {
        }
    }
}
