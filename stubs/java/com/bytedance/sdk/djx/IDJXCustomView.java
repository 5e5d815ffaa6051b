// Stand-in for the DJX short-drama SDK, which no registry serves: a custom (ad) view the app can
// give the SDK to show between episodes. The stand-in shows no ads between episodes, so it never
// calls one.
package com.bytedance.sdk.djx;

import android.view.View;

public interface IDJXCustomView {
    void createHolder(int adId, int channelSource);

    View bindHolder(int subAdId, int position);

    void selectHolder(int adId, int position);

    void notifyListener(IDJXNotifyListener listener);

    void onDestroy();

    interface IDJXNotifyListener {
        void notifyDelete();
    }
}
