package ipc;

import android.os.IInterface;

/** The binder interface that ServiceStub serves and ServiceProxy calls (written for the build). */
public interface ServiceInterface extends IInterface {
}
