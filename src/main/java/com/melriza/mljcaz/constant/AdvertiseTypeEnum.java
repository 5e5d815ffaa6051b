/*
 * Names the ad slots. getType returns the constant's own name unchanged, so renaming a constant
 * changes the adType string it reports.
 */
package com.melriza.mljcaz.constant;

/**
 * 广告位类型，getType() 即上报广告信息时的 adType。
 */
public enum AdvertiseTypeEnum {
    OPEN, OPEN_HOT, DOUBLE_OPEN, AD_OPEN_TX, AD_OPEN_BFQ,
    AD_JLSP, AD_JLSP_TX, AD_JLSP_BFQ,
    AD_CP, AD_CP_BFQ, AD_CP_FIRST, AD_CP_FL, AD_CP_HIS, AD_CP_TJ, AD_CP_TX, AD_CP_TY,
    AD_CP_VIDEO_FIRST, AD_CP_XH, MY_INTERSTITIAL,
    AD_XINXI_BFY, AD_XINXI_GEREN;

    public String getType() {
        return name();
    }
}
