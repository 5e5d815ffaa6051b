/*
 * Holds process-wide mutable state as public static fields: the server base address, app
 * identifiers, the session, balances and sign-in lists, remote switches and the timed red packet
 * activity. Any class reads and writes these directly, with no locking or persistence, so values
 * live only as long as the process and are whatever the last writer set. OkHttpManager reads uid
 * and token for every request and fills stringJson. Paths are appended straight onto http, so that
 * value needs a trailing slash.
 */
package com.melriza.mljcaz.http;

import com.melriza.mljcaz.entity.App_EntranceBean;
import com.melriza.mljcaz.entity.Live_Bean;
import com.melriza.mljcaz.entity.UserActivityListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 接口地址、应用常量，以及运行中共享的会话、余额和远程开关。
 */
public class Api {

    //服务器地址（设置 app.http.url）
    public static String http = System.getProperty("app.http.url", "https://api.example/");

    //微信
    public static String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static String SCOPE = "snsapi_userinfo";
    public static String STATE = "mljcaz_wx_login";
    //穿山甲
    public static String SITE_ID = "YOUR_PANGLE_APP_ID";
    //短剧SDK配置文件
    public static String SDK_SETTINGS_CONFIG = "djx_sdk_settings.json";

    public static String appid = "1001";
    public static String channelId = "tt3";
    public static String ver_name = "1.0";
    public static int ver_code = 1;
    //金币兑换比例：多少金币换1元
    public static int exRate = 10000;

    //用户
    public static String uid = "";
    /**
     * Starts empty like uid. OkHttpManager sends both as headers on every request, so calls made
     * before login carry empty values.
     */
    public static String token = "";
    public static String imgUrl = "";
    public static String userName = "";

    //余额、福利
    public static String yue_all = "0";
    /**
     * Balances are kept as the text received, and readers parse them. For example, gold_all
     * "25000" divided by exRate 10000 gives 2.5.
     */
    public static String gold_all = "0";
    public static String sy_day = "0";
    public static String bfy_bx = "";
    public static String bx_sum = "0";
    public static String maxAdd = "0";
    public static String dayQd = "0";
    /**
     * These lists and liveBean are null until assigned, so readers meet null before then.
     */
    public static List<String> arrayList;
    public static List<String> qdGoldArr;
    public static List<String> qdCashArr;
    public static List<String> qdDayArr;
    public static Live_Bean liveBean;

    //绑定的视频
    public static int vid = 0;
    public static int freeNum = 0;
    public static int ggnum = 0;

    //远程开关
    public static String open_ad_double = "0";
    /**
     * Remote switches are strings compared by value, mostly "0" or "1". The defaults here hold
     * until some code overwrites them.
     */
    public static String cashAdv = "0";
    public static String exBidding = "0";
    public static String exSkip = "0";
    public static String isGet = "1";
    public static String openBidding = "0";
    public static String app_isFirstCp = "0";
    public static String app_ifFlCp = "0";
    public static String app_ifSelfCp = "0";
    public static String app_flCpType = "0";
    public static String app_tjCpType = "0";
    public static String tjCpTimes = "0";
    public static String app_lsCpType = "0";
    public static String isTjShow = "0";
    public static String is_vipButtom_show = "0";
    public static String is_countDownTime_show = "0";
    public static String countDownTime_show = "0";
    public static String sdkTimes = "1";
    public static String firstVideoCp = "0";
    public static String isVideoCp = "0";
    public static String isVideoTime = "0";
    public static String isWechatPay = "1";
    public static String isAliPay = "1";
    public static int insertPlay = 0;
    public static int insertTime = 30;
    public static int startTime = 0;
    public static int jlspTimes = 1;
    public static int jlspTimeLong = 5;
    public static int buttonTimeLong = 3;
    //1：审核版本
    public static int ver_type = 0;

    public static boolean DJSDK_Init = false;
    public static boolean like_recommend = true;
    public static boolean put_up = false;
    public static boolean red_app = false;
    public static boolean startActivityGold = false;
    public static boolean millis_time_end = false;

    //限时红包活动（秒）
    public static int startActivityGold_time = 0;
    public static long startActivityGold_current_pro = 0;
    public static String startActivityGold_id = "";
    public static String startActivityGold_ad_id = "";
    public static String activity_id = "";
    public static int startActivityGold_ad_reward = 0;
    public static int startActivityGold_bx_reward = 0;
    public static int startActivityGold_rewardType = 1;
    /**
     * Null until assigned; holds one parsed task entry with both its configuration and the user's
     * progress.
     */
    public static UserActivityListBean.DataBean activityBean;
    public static List<App_EntranceBean.DataBean> app_entrance_list;
    public static int millis_time = 0;
    //支付入口：1等级页 2我的 3播放页 4订单
    public static int pay_place = 0;
    //观看权限（md-user/getUserVideoPermission 的 permissionType）：1 普通用户（锁定剧集需解锁），其他：会员或已购
    public static int user_mode = 1;

    //服务器下发的文案，由 OkHttpManager.getStringJsonData 填充
    private static final Map<String, String> stringJson = new HashMap<>();

    /**
     * Returns the live map, not a copy, so every caller sees and can change the same table.
     * HashMap itself is not synchronized.
     */
    public static Map<String, String> getStringJson() {
        return stringJson;
    }
}
