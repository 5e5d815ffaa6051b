// Stand-in for the UMeng link SDK (UMLink), which no registry serves: told the parameters of the
// deep link that opened the app (onLink) or that it was installed through (onInstall).
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<?, ?> params);

    void onInstall(HashMap<?, ?> params, Uri uri);

    void onError(String error);
}
