// Stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: told the revenue of an ad
// that was shown.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo adInfo);
}
