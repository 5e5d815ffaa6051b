// Stand-in for the DJX short-drama SDK, which no registry serves: told when the user enters a
// drama from an SDK page. The stand-in has no such pages, so it never calls it.
package com.bytedance.sdk.djx;

import android.content.Context;

public interface IDJXReportDelegate {
    void onEnter(Context context, long customData);
}
