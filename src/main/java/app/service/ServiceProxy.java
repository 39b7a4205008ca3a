/*
 * Base for binder client proxies that send calls to a remote IBinder under a fixed interface
 * descriptor. Callers obtain a request parcel from newRequestParcel or createRequestParcel, which
 * write the descriptor token first, then add their arguments and pass the parcel to a transact
 * method. Every transact method recycles the request, so it must not be reused afterwards. The
 * methods that return a reply hand it to the caller, who must recycle it.
 */
package app.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ServiceProxy implements IInterface {
    /**
     * Stored only; asBinder returns remote for every value.
     */
    public final int variant;

    public ServiceProxy(IBinder remote, String descriptor, int variant) {
        this.variant = variant;
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    public void transactChecked(int transactionCode, Parcel data) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(transactionCode, data, reply, 0);
                // readException rethrows an exception the remote side wrote into the reply. The
                // reply is then recycled unread, so this method suits calls that have no result.
                reply.readException();
            } finally {
                data.recycle();
                reply.recycle();
            }
        } catch (Throwable thrown) {
            // passes the checked RemoteException on without declaring it
            throw sneakyThrow(thrown);
        }
    }

    public final IBinder remote;

    /**
     * Always uses transaction code 2 with FLAG_ONEWAY, so there is no reply parcel and remote
     * exceptions are not reported back.
     */
    public void transactOneway(Parcel data)
            throws RemoteException
    {
        try {

            // invoke remote binder to send data
            remote.transact(
                    2,
                    data,
                    null,
                    IBinder.FLAG_ONEWAY // async one-way IPC (no reply)
            );
        }
        finally
        {
            // return parcel to pool
            data.recycle();
        }
    }

    public final String descriptor;

    /**
     * On success the reply is returned after its exception header has been read, and the caller
     * owns it. On failure it is recycled before the exception propagates.
     */
    public Parcel transactWithResult(int transactionCode, Parcel request)
            throws RemoteException
    {
        Parcel reply = Parcel.obtain();

        try {
            // transact to remote binder
            remote.transact(
                    transactionCode,
                    request,
                    reply,
                    0 // no special flags
            );

            // rethrow any remote exception
            reply.readException();
        }
        catch (RemoteException | RuntimeException e)
        {
            // clean up reply on failure
            reply.recycle();
            throw e;
        }
        finally
        {
            // always recycle request
            request.recycle();
        }

        return reply;
    }

    @Override
    public final IBinder asBinder() {
        switch (this.variant) {
            case 0: {return remote;}
            case 1: {return remote;}
        }
        return remote;
    }

    public Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Same contract as transactWithResult: the request is always recycled, and the reply is either
     * returned to the caller or recycled on failure.
     */
    public Parcel transactReply(int transactionCode, Parcel request)
            throws RemoteException
    {
        Parcel reply = Parcel.obtain();

        try {
            // execute remote service call
            remote.transact(transactionCode, request, reply, 0);

            // rethrow remote exception if present
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            // only recycle on failure; reply is still returned otherwise
            reply.recycle();
            throw e;
        } finally {
            // always recycle request
            request.recycle();
        }

        return reply;
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is rethrown as it is.
     * The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
