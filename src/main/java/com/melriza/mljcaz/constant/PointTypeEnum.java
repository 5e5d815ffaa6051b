/*
 * Lists the tracking point types. getType returns the constant's name unchanged, so the string
 * sent for a point is exactly the constant's spelling, and renaming a constant changes what is
 * reported.
 */
package com.melriza.mljcaz.constant;

/**
 * 埋点类型，getType() 即上报给服务器的 pointType。
 */
public enum PointTypeEnum {
    APP_OPEN, APP_HOT_OPEN, APP_CLOSE, APP_EXIT, APP_SIGN, APP_WXLOGIN,
    APP_TJ_TAB, APP_FL_TAB, APP_CLICK_FL_TAB, APP_CLICK_LS,
    CLICK_VIDEO, CLICK_VIDEO_VIP, PLAY_VIDEO, TJ_VIDEO_PLAY, TJ_VIDEO_ALL, VIDEO_MEUA_CLICK,
    CLICK_TX, GOLD_TX_PAGE, CASH_TX_PAGE, GRADE_PAGE,
    CSJ_INIT_SECCESS, CSJ_INIT_ERR, CSJ_VIDEO_INIT_SECCESS, CSJ_VIDEO_INIT_ERR;

    public String getType() {
        return name();
    }
}
