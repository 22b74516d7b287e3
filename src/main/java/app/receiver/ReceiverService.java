/*
 * Defines a binder interface with one call that sends a Bundle to another process and returns an
 * int. Stub.asInterface returns the local object when the binder lives in this process, and
 * otherwise a Proxy. The Proxy marshals the Bundle into a Parcel, runs one transaction and reads
 * back any exception and the int reply.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ReceiverService extends IInterface {

  public abstract int sendBundle(Bundle bundle) throws RemoteException;

  static abstract class Stub extends Binder implements ReceiverService {

    private static final String DESCRIPTOR = "com.facebook.ppml.receiver.IReceiverService";

    static final int TRANSACTION_CODE = IBinder.FIRST_CALL_TRANSACTION;

    public static final int FAILED_TRANSACTION = 0;

    public static ReceiverService asInterface(IBinder binder) {
      IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
      // queryLocalInterface only matches a binder registered under the same descriptor in this
      // process.
      if ((localInterface != null) && (localInterface instanceof ReceiverService)) {
        return ((ReceiverService) localInterface);
      }
      return new Proxy(binder);
    }

    public static final class Proxy implements ReceiverService {

      public IBinder remote;

      public Proxy(IBinder binder) {
        this.remote = binder;
      }

      @Override
      public final IBinder asBinder() {
        return this.remote;
      }

      @Override
      public final int sendBundle(Bundle bundle) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
          in.writeInterfaceToken(DESCRIPTOR);
          // The 1 marks a non-null Bundle, so the receiving side expects this flag before the
          // bundle data.
          in.writeInt(1);
          bundle.writeToParcel(in, 0);
          if (!this.remote.transact(TRANSACTION_CODE, in, out, 0)) {
            int ignored = Stub.FAILED_TRANSACTION;
          }
          // Rethrows an exception that the remote side wrote into the reply, before the int is
          // read.
          out.readException();
          return out.readInt();
        } finally {
          // Both parcels go back to the pool in finally, even when transact or readException
          // throws.
          out.recycle();
          in.recycle();
        }
      }
    }
  }
}
