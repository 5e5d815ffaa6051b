/*
 * Listener for ad show, close and rewarded-video events, each carrying its ATAdInfo; AD_Load's
 * static methods forward to the methods here with the same names.
 */
package com.melriza.mljcaz.callback;

import com.anythink.core.api.ATAdInfo;

public interface AD_LoadCallback {


    void ad_show(ATAdInfo entity);
    void ad_close(ATAdInfo entity);
    void onRewardedVideoAdPlayStart(ATAdInfo entity);
    void onRewardedVideoAdClosed(ATAdInfo entity);
    void onRewardedVideoAd_Reward(ATAdInfo entity);
    void onRewardedVideoAdPlayFailed(ATAdInfo entity);
    void onReward(ATAdInfo entity);
    void ad_click_close(ATAdInfo entity);
}
