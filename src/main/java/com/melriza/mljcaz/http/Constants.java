/*
 * Holds ad placement ids as mutable static strings so they can be replaced at runtime, plus the
 * splash switch. FORCED_UPDATE_URL is computed from Api.http once, at class load, so a later
 * change to Api.http does not move it.
 */
package com.melriza.mljcaz.http;

/**
 * TopOn 广告位 id（启动时由远程开关覆盖）和版本更新地址。
 */
public class Constants {
    //激励视频
    public static String TopOnAdIdid = "YOUR_TOPON_REWARD_ID";
    //开屏
    public static String splashplacements = "YOUR_TOPON_SPLASH_ID";
    //插屏
    public static String ATInterstitial = "YOUR_TOPON_INTERSTITIAL_ID";
    //新人插屏
    public static String test_ATInterstitial = "YOUR_TOPON_FIRST_INTERSTITIAL_ID";
    //信息流
    public static String banner_ad_id = "YOUR_TOPON_BANNER_ID";
    public static String banner_ad_mine = "YOUR_TOPON_BANNER_MINE_ID";
    //启动页广告开关："0" 不展示开屏广告
    public static String isOpen = "1";

    //版本更新（设置 app.update.url）
    public static String FORCED_UPDATE_URL = System.getProperty("app.update.url", Api.http + "md-app/versionUpdate");
}
