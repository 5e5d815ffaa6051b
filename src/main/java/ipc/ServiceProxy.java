/*
 * Client side of the service interface: asBinder returns the remote IBinder field, which is null
 * until it is assigned.
 */
package ipc;

import android.os.IBinder;

public final class ServiceProxy implements ServiceInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
