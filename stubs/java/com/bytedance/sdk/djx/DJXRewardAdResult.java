// Stand-in for the DJX short-drama SDK, which no registry serves: whether the unlock ad's reward
// was earned.
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {
    public final boolean verify;

    public DJXRewardAdResult(boolean verify) {
        this.verify = verify;
    }

    public DJXRewardAdResult(boolean verify, Map<String, Object> extra) {
        this(verify);
    }
}
