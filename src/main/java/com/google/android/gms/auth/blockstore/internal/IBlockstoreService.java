/*
 * Defines a Binder interface of twelve operations with three implementations. Stub is the
 * receiving side: it checks the caller's interface token, answers the descriptor query, and for
 * each call code from 2 to 13 reads that call's arguments from the incoming Parcel in a fixed
 * order, calls the matching method and writes a success reply. asInterface hands back the local
 * Stub when the binder lives in this process and otherwise wraps the binder in a Proxy. Default
 * has no binder at all.
 */
package com.google.android.gms.auth.blockstore.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.blockstore.AppRestoreInfo;
import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.common.api.internal.IStatusCallback;

public interface IBlockstoreService extends IInterface {
    /**
     * Registering under the descriptor in the constructor is what lets queryLocalInterface find
     * this object when asInterface runs in the same process.
     */
    abstract class Stub extends Binder implements IBlockstoreService {
        public Stub() {
            this.attachInterface(this, "com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
        }

        /**
         * A null binder gives null; a binder whose local interface is an IBlockstoreService gives
         * that object; any other binder gets a new Proxy on each call, so two calls give two
         * distinct proxies.
         */
        public static IBlockstoreService asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
            if(localInterface != null && localInterface instanceof IBlockstoreService) {
                return (IBlockstoreService)localInterface;
            }
            Proxy proxy = new Proxy();
            proxy.mRemote = binder;
            return proxy;
        }

        /**
         * The Stub is itself the Binder, so it returns itself.
         */
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The request holders start null and stay null unless a case reads a present object
            // into them.
            AppRestoreInfo appRestoreInfo = null;
            StoreBytesData storeBytesData = null;
            RetrieveBytesRequest retrieveBytesRequest = null;
            DeleteBytesRequest deleteBytesRequest = null;
            // Codes 1 through 0xFFFFFF are the user call range; for these enforceInterface throws
            // unless the caller's token matches the descriptor, before any argument is read.
            if(code >= 1 && code <= 0xFFFFFF) {
                data.enforceInterface("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
            }
            switch(code) {
                // This is the standard Binder interface query code; it lies outside the checked
                // range, and the reply is the descriptor string alone.
                case 1598968902: {
                    reply.writeString("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
                    return true;
                }
                // Every case reads a callback binder first and then its other arguments in the
                // order the caller wrote them; a skipped or extra read shifts every later value.
                case 2: {
                    IRetrieveBytesCallback.Stub.asInterface(data.readStrongBinder());
                    this.retrieveBytes();
                    // writeNoException puts the success marker at the head of the reply, where the
                    // caller checks it before reading anything else.
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    ISetBlockstoreDataCallback.Stub.asInterface(data.readStrongBinder());
                    data.createByteArray();
                    this.setBlockstoreData();
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    IGetBlockstoreDataCallback.Stub.asInterface(data.readStrongBinder());
                    this.getBlockstoreData();
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    IGetAccessForPackageCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    this.getAccessForPackage();
                    reply.writeNoException();
                    return true;
                }
                // Cases 6 and 8 share one layout, a callback, a string and an int; case 7 drops
                // the int.
                case 6: {
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readInt();
                    this.setFlagWithPackage();
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    this.clearFlagForPackage();
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.readString();
                    data.readInt();
                    this.updateFlagForPackage();
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    IStatusCallback.Stub.asInterface(data.readStrongBinder());
                    data.createStringArrayList();
                    data.readInt();
                    Parcelable.Creator creator = AppRestoreInfo.CREATOR;
                    // A zero int means the sender wrote null and no object bytes follow; nonzero
                    // means an AppRestoreInfo follows and its CREATOR reads it.
                    if(data.readInt() != 0) {
                        appRestoreInfo = (AppRestoreInfo)creator.createFromParcel(data);
                    }
                    this.reportAppRestore();
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    IStoreBytesCallback.Stub.asInterface(data.readStrongBinder());
                    // Cases 10, 12 and 13 use the same zero-or-nonzero marker ahead of their
                    // single request object.
                    Parcelable.Creator creator = StoreBytesData.CREATOR;
                    if(data.readInt() != 0) {
                        storeBytesData = (StoreBytesData)creator.createFromParcel(data);
                    }
                    this.storeBytes();
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    IIsEndToEndEncryptionAvailableCallback.Stub.asInterface(data.readStrongBinder());
                    this.isEndToEndEncryptionAvailable();
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    IRetrieveBytesCallback.Stub.asInterface(data.readStrongBinder());
                    Parcelable.Creator creator = RetrieveBytesRequest.CREATOR;
                    if(data.readInt() != 0) {
                        retrieveBytesRequest = (RetrieveBytesRequest)creator.createFromParcel(data);
                    }
                    this.retrieveBytesWithRequest();
                    reply.writeNoException();
                    return true;
                }
                case 13: {
                    IDeleteBytesCallback.Stub.asInterface(data.readStrongBinder());
                    Parcelable.Creator creator = DeleteBytesRequest.CREATOR;
                    if(data.readInt() != 0) {
                        deleteBytesRequest = (DeleteBytesRequest)creator.createFromParcel(data);
                    }
                    this.deleteBytes();
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Codes not listed, including 1, go to Binder's own handling, which returns
                    // false for codes it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * asInterface sets mRemote right after construction, and asBinder returns that remote
         * binder.
         */
        public static final class Proxy implements IBlockstoreService {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public void clearFlagForPackage() {
            }

            @Override
            public void deleteBytes() {
            }

            @Override
            public void getAccessForPackage() {
            }

            @Override
            public void getBlockstoreData() {
            }

            @Override
            public void isEndToEndEncryptionAvailable() {
            }

            @Override
            public void reportAppRestore() {
            }

            @Override
            public void retrieveBytes() {
            }

            @Override
            public void retrieveBytesWithRequest() {
            }

            @Override
            public void setBlockstoreData() {
            }

            @Override
            public void setFlagWithPackage() {
            }

            @Override
            public void storeBytes() {
            }

            @Override
            public void updateFlagForPackage() {
            }
        }

    }

    /**
     * With no binder, asBinder returns null, and every method returns without effect.
     */
    class Default implements IBlockstoreService {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public void clearFlagForPackage() {
        }

        @Override
        public void deleteBytes() {
        }

        @Override
        public void getAccessForPackage() {
        }

        @Override
        public void getBlockstoreData() {
        }

        @Override
        public void isEndToEndEncryptionAvailable() {
        }

        @Override
        public void reportAppRestore() {
        }

        @Override
        public void retrieveBytes() {
        }

        @Override
        public void retrieveBytesWithRequest() {
        }

        @Override
        public void setBlockstoreData() {
        }

        @Override
        public void setFlagWithPackage() {
        }

        @Override
        public void storeBytes() {
        }

        @Override
        public void updateFlagForPackage() {
        }
    }

    /**
     * Each declared method can throw RemoteException, the checked exception a caller sees when a
     * binder call to another process fails.
     */
    void clearFlagForPackage() throws RemoteException;

    void deleteBytes() throws RemoteException;

    void getAccessForPackage() throws RemoteException;

    void getBlockstoreData() throws RemoteException;

    void isEndToEndEncryptionAvailable() throws RemoteException;

    void reportAppRestore() throws RemoteException;

    void retrieveBytes() throws RemoteException;

    void retrieveBytesWithRequest() throws RemoteException;

    void setBlockstoreData() throws RemoteException;

    void setFlagWithPackage() throws RemoteException;

    void storeBytes() throws RemoteException;

    void updateFlagForPackage() throws RemoteException;
}
