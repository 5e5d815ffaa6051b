// Stand-in for the XUpdate library, which no registry serves: the HTTP service the app hands to
// XUpdate (the app's OKHttpUpdateHttpService); XUpdate asks it for the update information.
package com.xuexiang.xupdate.proxy;

import java.util.Map;

/**
 * Lacks XUpdate's download and cancelDownload methods.
 */
public interface IUpdateHttpService {
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    void asyncPost(String url, Map<String, Object> params, Callback callBack);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }
}
