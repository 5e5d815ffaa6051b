/*
 * Abstract Binder base for the service interface, with transaction code 0 as its default.
 */
package ipc;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements ServiceInterface {
    public static final int defaultTransaction = 0;
}
