/*
 * Runs the launch screen: a startup request comes first, and its callback either asks for privacy
 * consent or registers the device identifier and loads the stored user. After that, the screen
 * resolves a user id, copies remote switch settings into static Api and Constants fields, and then
 * shows a splash ad or moves straight on. Control passes through chained network callbacks, from
 * azget_uid_first or splashAd/getuid to getAppSwitch, and then to get_splashAd or initializeSDK.
 * Most paths end in go_next, which records an open event, opens MainActivity_Check or MainActivity
 * depending on Api.ver_type, and finishes this screen. The ad listener shares the fields ad_load,
 * ad_re_load, double_open and show_time, and getAppSwitch has to run before the ad is built,
 * because it can replace Constants.splashplacements and Constants.isOpen.
 */
package com.melriza.mljcaz;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.google.gson.Gson;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.check.MainActivity_Check;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.CsjAdHolder;
import com.melriza.mljcaz.custom.PrivacyAgreementDialog;
import com.melriza.mljcaz.entity.AppSwitch_Bean;
import com.melriza.mljcaz.entity.App_EntranceBean;
import com.melriza.mljcaz.entity.BindingVideo;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OKHttpUpdateHttpService;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.DeviceInfo;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.SdkUtil;
import com.melriza.mljcaz.tool.ToolUtil;
import com.melriza.mljcaz.wxapi.WxLogin;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity {
    private FrameLayout frameLayout;
    /**
     * Holds this activity so the anonymous callbacks below can pass it as a Context or to ad
     * calls, where "this" would mean the callback object.
     */
    private WelcomeActivity instance;

    /**
     * Becomes true in onAdShow when a second ad load starts. From then on, the load, timeout and
     * error callbacks neither show an ad nor navigate, so the reload only fills the cache for a
     * possible second show in onAdDismiss.
     */
    private boolean ad_re_load = false;//开屏广告是否重新加载
    /**
     * Set true only when get_splashAd had to request an ad instead of showing a cached one. The
     * listener shows a loaded ad, or leaves on timeout or error, only while this is true.
     */
    private boolean ad_load = false;//加载
    private ATSplashAd splashAd;
    /**
     * Time in milliseconds when the last ad appeared. onAdDismiss compares it with the current
     * time to decide whether to leave at once or after a delay.
     */
    private long show_time;
    //双开情况
    private boolean double_open = false;
    //启动到主页面
    public static void actionStart(Context mcontext) {
        // Opens MainActivity from any context and leaves the caller running.
        Intent intent = new Intent(mcontext, MainActivity.class);
        mcontext.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        // instance is set here as a side effect of supplying the layout, so the callbacks that
        // read it depend on this method having run first.
        instance = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置Activity的状态栏透明
        return R.layout.welcome_lay;
    }

    private LinearLayout lin_loading;
    @Override
    protected void initView() {
        frameLayout = findViewById(R.id.ad);
        lin_loading = findViewById(R.id.lin_loading);
        // All later startup work waits for this request's callback, and the map it delivers is not
        // read. Without stored consent, only the privacy dialog appears. With consent, a
        // logged-out user goes through the uid lookup in splashAd, a logged-in user goes straight
        // to the switch settings, and the entrance list is fetched alongside either path.
        OkHttpManager.getInstance().getStringJsonData(map -> {
            if (!PreferencesUtil.isPrivacyAgreementAccepted(instance)) {
                showPrivacyAgreementDialog();
            } else {

                DeviceIdentifier.register(getApplication());
                PreferencesUtil.get_user_msg(instance);
                // get_user_msg runs first so that isLogin sees the stored user data.
                if (!ToolUtil.isLogin()) {
                    splashAd();
                } else {
                    getAppSwitch();
                }
                queryActivityEntrances();
            }
        }, 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the shared go_login flag whenever this screen pauses. onAdShow and onAdClick set
        // the same flag.
        My_Application.go_login = true;
    }

    private void queryActivityEntrances() {
        // Stores the entrance list in Api.app_entrance_list only on code 200. A failure or any
        // other code leaves the list as it was. Navigation never waits for this request.
        OkHttpManager.getInstance().queryActivityEntrances(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The body is parsed twice: once as a JSONObject to read the code, then
                        // with Gson to build the bean.
                        App_EntranceBean app_entranceBean = new Gson().fromJson(response, App_EntranceBean.class);
                        if (app_entranceBean != null) {
                            Api.app_entrance_list = app_entranceBean.getData();
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response body is logged and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });
    }


    private void initUpdate() {
        // Configures the XUpdate library: debug off, checks over any network, GET requests,
        // non-automatic mode, and the version code and package name sent as common parameters.
        // Update failures are ignored, and OKHttpUpdateHttpService performs the requests. init_SDK
        // calls this.
        XUpdate.get()
                .debug(false)
                .isWifiOnly(false)                                             //不限于wifi下检查版本更新
                .isGet(true)                                                   //默认设置使用get请求检查版本
                .isAutoMode(false)                                             //默认设置非自动模式，可根据具体使用配置
                .param("versionCode", UpdateUtils.getVersionCode(instance))    //设置默认公共请求参数
                .param("appKey", instance.getPackageName())
                .setOnUpdateFailureListener(new OnUpdateFailureListener() {
                    @Override
                    public void onFailure(UpdateError error) {

                    }
                })                             //设置版本更新出错的监听
                .supportSilentInstall(false)                                   //设置是否支持静默安装
                .setIUpdateHttpService(new OKHttpUpdateHttpService())          //实现网络请求功能
                .init(getApplication());
    }

    //隐私政策弹框//没有同意就弹框
    private void showPrivacyAgreementDialog() {
        // Agreeing stores the consent, registers the device identifier, points TopOn at the
        // "localStrategy" asset path and starts the attribution SDK, then continues with
        // azget_uid_first. Disagreeing only finishes the activity, so the app closes without
        // opening any main screen.
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog(instance, new PrivacyAgreementDialog.PrivacyAgreementListener() {
            @Override
            public void onAgree() {
                PreferencesUtil.setPrivacyAgreementAccepted(instance,true);
                DeviceIdentifier.register(getApplication());
                ATSDK.setLocalStrategyAssetPath(instance,"localStrategy");
                My_Application.initIntegrationAttributionSdk("662670", "tt3");
                azget_uid_first();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        }, R.style.SplashErrorDialogTheme);

        // The rounded background is applied before show so the dialog first appears with it.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.dialog_rounded_corners);
        }
        dialog.show();
    }

    //同意隐私政策后调用
    private void azget_uid_first() {
        String androidID = DeviceID.getAndroidID(instance);
        // The query carries the app id, package name, version name and code, channel id and
        // Android ID. The server answers with a data object whose "uid" field holds the user id.
        String url = Api.http + "ttXinxi/azGetUid?appId=" + Api.appid + "&pakage=" + instance.getPackageName() + "&scName=" + Api.ver_name + "&scBanben=" + Api.ver_code + "&channelId=" + Api.channelId + "&androidId=" + androidID;
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                getAppSwitch();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Any other code, or a missing "uid" key (getString throws), still goes on to
                    // the switch settings, as a failed request does.
                    if (json.getInt("code") == 200) {
                        JSONObject jsb = json.getJSONObject("data");
                        if (jsb != null) {
                            // A present but empty uid is skipped, so Api.uid keeps whatever value
                            // it already had.
                            String coin = jsb.getString("uid");

                            if (!TextUtils.isEmpty(coin)) {
                                Api.uid = coin;
                                PreferencesUtil.save_user_uid(instance, Api.uid);
                            }
                            // Once "vid" is present, freeNum and ggnum are read with getInt as
                            // well. If either is missing, getInt throws, the catch below runs
                            // getAppSwitch, and the post_location call is skipped. The saved
                            // BindingVideo always gets jumpType 0.
                            if (jsb.has("vid")) {
                                Api.vid = jsb.getInt("vid");
                                Api.freeNum = jsb.getInt("freeNum");
                                Api.ggnum = jsb.getInt("ggnum");
                                BindingVideo bindingVideo = new BindingVideo();
                                bindingVideo.setFreeNum(Api.freeNum);
                                bindingVideo.setVid(Api.vid);
                                bindingVideo.setGgnum(Api.ggnum);
                                bindingVideo.setJumpType(0);
                                PreferencesUtil.saveBindingVideo(instance, bindingVideo);
                            }
                            // The device model is posted before the switch settings are fetched,
                            // and the next step does not wait for that post.
                            String eq = DeviceInfo.getDeviceModel();
                            OkHttpManager.getInstance().post_location(eq);
                            getAppSwitch();
                        }
                    } else {
                        getAppSwitch();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a malformed body or missing keys, still moves on to
                    // the switch settings, so consent never leaves the screen stuck.
                    getAppSwitch();
                }
            }
        });
    }

    private void initializeSDK() {
        // A non-empty isOpen equal to "0" initialises the SDKs and leaves without a splash ad. Any
        // other value, including empty, builds the ad. For example, "0" goes to init_SDK and then
        // go_next, while "1" goes to get_splashAd, which calls init_SDK itself after requesting
        // the ad.
        if (!TextUtils.isEmpty(Constants.isOpen) && Constants.isOpen.equals("0")) {
            init_SDK();
            go_next();
        } else {
            get_splashAd();
        }
    }
    public void init_SDK() {
        //初始化穿山甲
        CsjAdHolder.init(Api.SITE_ID, My_Application.instance, new TTAdSdk.Callback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int i, String s) {
            }
        });
        CsjAdHolder.initTopOnSdk(My_Application.instance);
        //最后初始化微信
        WxLogin.initWx(My_Application.instance);
        initUpdate();
    }
    private void init_csj() {
        SdkUtil.initCSJ(null);
    }

    private void splashAd() {
        // Treats null, empty and the literal text "null" as no saved uid. Those cases look the uid
        // up by OAID. A saved uid posts the device model and goes straight to the switch settings.
        Api.uid = PreferencesUtil.get_user_uid(instance);
        if (Api.uid == null || TextUtils.isEmpty(Api.uid) || Api.uid.equals("null")) {
            getuid();
        } else {
            String eq = DeviceInfo.getDeviceModel();
            OkHttpManager.getInstance().post_location(eq);
            getAppSwitch();
        }
    }

    private void getuid() {
        try {
            // Looks up the uid by OAID. Every failure here, whether a network error, a non-200
            // code, an empty uid or an exception, goes to go_next directly. That skips
            // getAppSwitch and any SDK start, and the next screen is picked from whatever
            // Api.ver_type already holds.
            String oaId = DeviceIdentifier.getOAID(instance);
            String url = Api.http + "ttXinxi/oaidGetUid?oaid=" + oaId;
            OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
                @Override
                public void onFailure(IOException e) {
                    go_next();
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject json = new JSONObject(response);
                        // A non-200 code goes to the next screen, as every other failure does.
                        if (json.getInt("code") == 200) {
                            // Here "data" is the uid string itself, unlike azget_uid_first, where
                            // the uid sits inside a data object.
                            String coin = json.getString("data");

                            if (!TextUtils.isEmpty(coin)) {
                                Api.uid = coin;
                                PreferencesUtil.save_user_uid(instance, Api.uid);

                                String eq = DeviceInfo.getDeviceModel();
                                OkHttpManager.getInstance().post_location(eq);
                                getAppSwitch();

                            } else {
                                go_next();
                            }
                        } else {
                            go_next();
                        }
                    } catch (Exception e) {
                        go_next();
                    }
                }
            });
        } catch (Exception e) {
            // Covers exceptions raised while reading the OAID or building the request, before any
            // callback can run.
            go_next();
        }
    }

    /**
     * Copies remote switch values into the static Api and Constants fields. A field overrides the
     * compiled default only when it is non-empty, so absent keys keep earlier values. A failed
     * request, another code or a malformed reply keeps them all, and the start goes on.
     */
    private void getAppSwitch() {
        OkHttpManager.getInstance().getAppSwitch(new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
                initializeSDK();
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // A 200 code with a null bean makes no further call, so neither the ad
                        // step nor go_next runs from this reply.
                        AppSwitch_Bean appSwitch_bean = new Gson().fromJson(response, AppSwitch_Bean.class);
                        if (appSwitch_bean != null) {
                            AppSwitch_Bean.DataBean data = appSwitch_bean.getData();

                            if (!TextUtils.isEmpty(data.getDoubleOpen())) {
                                Api.open_ad_double = data.getDoubleOpen();
                            }
                            String insertNumString = data.getInsertNum();
                            String insertTimeStr = data.getInsertTime();
                            if (!TextUtils.isEmpty(insertNumString)) {
                                // Insert count and insert time arrive as strings and are parsed to
                                // integers. Only non-empty values replace the defaults.
                                Api.insertPlay = Integer.valueOf(insertNumString);
                            }
                            if (!TextUtils.isEmpty(insertTimeStr)) {
                                Api.insertTime = Integer.valueOf(insertTimeStr);
                            }
                            if (!TextUtils.isEmpty(data.getGetcashAdv())) {
                                Api.cashAdv = data.getGetcashAdv();
                            }
                            if (!TextUtils.isEmpty(data.getExBidding())) {
                                Api.exBidding = data.getExBidding();
                            }
                            if (!TextUtils.isEmpty(data.getExSkip())) {
                                Api.exSkip = data.getExSkip();
                            }
                            if (!TextUtils.isEmpty(data.getIsGet())) {
                                Api.isGet = data.getIsGet();
                            }
                            if (!TextUtils.isEmpty(data.getOpenBidding())) {
                                Api.openBidding = data.getOpenBidding();
                            }
                            if (!TextUtils.isEmpty(data.getStartTime())) {
                                Api.startTime = Integer.valueOf(data.getStartTime());
                            }
                            if (!TextUtils.isEmpty(data.getJlspTimes())) {
                                Api.jlspTimes = Integer.valueOf(data.getJlspTimes());
                            }
                            if (!TextUtils.isEmpty(data.getJlspTimeLong())) {
                                Api.jlspTimeLong = Integer.valueOf(data.getJlspTimeLong());
                            }
                            if (!TextUtils.isEmpty(data.getButtonTimeLong())) {
                                Api.buttonTimeLong = Integer.valueOf(data.getButtonTimeLong());
                            }
                            if (!TextUtils.isEmpty(data.getJlspAdv())) {
                                Constants.TopOnAdIdid = data.getJlspAdv();
                            }
                            if (!TextUtils.isEmpty(data.getOpenAdv())) {
                                Constants.splashplacements = data.getOpenAdv();
                            }
                            if (!TextUtils.isEmpty(data.getCpAdv())) {
                                Constants.ATInterstitial = data.getCpAdv();
                            }
                            if (!TextUtils.isEmpty(data.getXinxiAdv())) {
                                Constants.banner_ad_id = data.getXinxiAdv();
                            }
                            if (!TextUtils.isEmpty(data.getSelfxinxiAdv())) {
                                Constants.banner_ad_mine = data.getSelfxinxiAdv();
                            }
                            if (!TextUtils.isEmpty(data.getIsOpen())) {
                                Constants.isOpen = data.getIsOpen();
                            }
                            if (!TextUtils.isEmpty(data.getFirstCp())) {
                                Constants.test_ATInterstitial = data.getFirstCp();
                            }
                            if (!TextUtils.isEmpty(data.getIsFirstCp())) {
                                Api.app_isFirstCp = data.getIsFirstCp();
                            }
                            if (!TextUtils.isEmpty(data.getIfFlCp())) {
                                Api.app_ifFlCp = data.getIfFlCp();
                            }
                            if (!TextUtils.isEmpty(data.getIfSelfCp())) {
                                Api.app_ifSelfCp = data.getIfSelfCp();
                            }
                            if (!TextUtils.isEmpty(data.getFlCpType())) {
                                Api.app_flCpType = data.getFlCpType();
                            }
                            if (!TextUtils.isEmpty(data.getIfTjCp())) {
                                Api.app_tjCpType = data.getIfTjCp();
                            }
                            if (!TextUtils.isEmpty(data.getTjCpTimes())) {
                                Api.tjCpTimes = data.getTjCpTimes();
                            }
                            if (!TextUtils.isEmpty(data.getIfHisCp())) {
                                Api.app_lsCpType = data.getIfHisCp();
                            }
                            if (!TextUtils.isEmpty(data.getIsTjShow())) {
                                Api.isTjShow = data.getIsTjShow();
                            }
                            if (!TextUtils.isEmpty(data.getIsVipLock())) {
                                Api.is_vipButtom_show = data.getIsVipLock();
                            }
                            if (!TextUtils.isEmpty(data.getIsLockTime())) {
                                Api.is_countDownTime_show = data.getIsLockTime();
                            }
                            if (!TextUtils.isEmpty(data.getLockTime())) {
                                Api.countDownTime_show = data.getLockTime();
                            }
                            if (!TextUtils.isEmpty(data.getSdkTimes())) {
                                Api.sdkTimes = data.getSdkTimes();
                            }
                            if (!TextUtils.isEmpty(data.getFirstVideoCp())) {
                                Api.firstVideoCp = data.getFirstVideoCp();
                            }
                            if (!TextUtils.isEmpty(data.getIsVideoCp())) {
                                Api.isVideoCp = data.getIsVideoCp();
                            }
                            if (!TextUtils.isEmpty(data.getIsVideoTime())) {
                                Api.isVideoTime = data.getIsVideoTime();
                            }
                            if (!TextUtils.isEmpty(data.getIsWechatPay())) {
                                Api.isWechatPay = data.getIsWechatPay();
                            }
                            if (!TextUtils.isEmpty(data.getIsAliPay())) {
                                Api.isAliPay = data.getIsAliPay();
                            }
                            // Unlike the fields above, ver_type is always recomputed from isDebug,
                            // even when that value is empty.
                            Api.ver_type = ToolUtil.vest_page(data.getIsDebug());
                            // When ver_type is 1, get_splashAd goes straight to go_next without
                            // starting any SDK. Any other value goes through initializeSDK, where
                            // isOpen decides whether an ad is shown.
                            if (Api.ver_type == 1) {
                                get_splashAd();
                            } else {
                                initializeSDK();
                            }
                        }
                    } else {
                        // A non-200 code keeps the defaults and continues with the ver_type and
                        // isOpen values already held.
                        initializeSDK();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    initializeSDK();
                }
            }
        });
    }

    private void get_splashAd() {
        if (Api.ver_type==1){//是审核版本
            go_next();
        }else {
            // The ad uses the placement from Constants.splashplacements, which getAppSwitch may
            // have replaced, and passes 5000 as the load timeout.
            splashAd = new ATSplashAd(instance, Constants.splashplacements, new ATSplashExListener() {
                @Override
                public void onAdLoaded(boolean isTimeout) {
                    // Shows the ad only when the load did not time out, the ad is ready, and this
                    // is the first requested load. For example, when a cached ad was shown,
                    // ad_load is false and later loads never show by themselves. After onAdShow
                    // sets ad_re_load, the preload's onAdLoaded does nothing.
                    if (!isTimeout) {
                        if (splashAd.isAdReady()) {
                            if (ad_load && !ad_re_load) {
                                //加载完成后显示广告
                                splashAd.show(instance, frameLayout);
                            }
                        }
                    }
                }

                @Override
                public void onAdLoadTimeout() {
                    // Leaves on timeout only during the first requested load. A timeout of the
                    // preload started in onAdShow is ignored.
                    if (ad_load && !ad_re_load) {
                        go_next();//超时跳转到下一页
                    }
                }

                @Override
                public void onNoAdError(AdError adError) {
                    //失败原因可以通过该回调方法中的 AdError 定位。
                    //AdError对象中有错误码、错误信息以及第三方平台的错误信息。
                    Log.d("adError=",adError.getFullErrorInfo());
                    // Load errors are logged, and only the first requested load leaves the screen.
                    // A failed preload leaves the flow to onAdDismiss.
                    if (ad_load && !ad_re_load) {
                        go_next();
                    }
                }

                @Override
                public void onAdShow(ATAdInfo entity) {
                    // Hides the loading view and records the show time. It reports the ad as
                    // DOUBLE_OPEN when double_open is set and as OPEN otherwise. It then marks
                    // ad_re_load and preloads another ad for a possible second show.
                    lin_loading.setVisibility(View.GONE);
                    My_Application.go_login = true;
                    show_time = System.currentTimeMillis();//获取当前的时间戳;

                    if (double_open) {
                        OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.DOUBLE_OPEN.getType(), "");
                    } else {
                        OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.OPEN.getType(), "");
                    }
                    ad_re_load = true;
                    splashAd.loadAd();
                }

                @Override
                public void onAdClick(ATAdInfo entity) {
                    My_Application.go_login = true;
                }

                @Override
                public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                    // When the switch open_ad_double is "1", it is reset to "0" so at most one
                    // second ad follows. If the preload is ready, it is shown with double_open
                    // set, and its own dismissal then takes the else branch below. If it is not
                    // ready, the screen leaves the same way as after a single ad.
                    if (Api.open_ad_double.equals("1")) {
                        Api.open_ad_double = "0";
                        if (splashAd.isAdReady()) {
                            double_open = true;
                            splashAd.show(instance, frameLayout);
                        } else {
                            // Leaves at once if the ad was visible for more than 1000 ms.
                            // Otherwise it waits a flat 1000 ms, not the remaining time. For
                            // example, a dismissal 400 ms after the show leaves about 1400 ms
                            // after the show.
                            long showTime = System.currentTimeMillis() - show_time;
                            if (showTime > 1000) {
                                go_next();
                            } else {
                                mHandle.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        go_next();
                                    }
                                }, 1000);
                            }
                        }
                    } else {
                        long showTime = System.currentTimeMillis() - show_time;
                        if (showTime > 1000) {
                            go_next();
                        } else {
                            mHandle.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    go_next();
                                }
                            }, 1000);
                        }
                    }
                }

                @Override
                public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {

                }

                @Override
                public void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {

                }

            }, 5000);
            //判断广告是否有缓存，如果存在直接展示
            if (splashAd.isAdReady()) {
                // A cached ad is shown at once with ad_load false, so the load callbacks never
                // navigate and leaving depends on onAdDismiss.
                ad_load = false;
                splashAd.show(instance, frameLayout);
            } else {
                // With no cached ad, ad_load lets onAdLoaded show the ad, or lets a timeout or
                // error move on.
                ad_load = true;
                splashAd.loadAd();
            }
            // The SDKs start after the ad request, on this branch only.
            init_SDK();
        }
    }

    public void go_next() {
        //App_Open
        HashMap<String, String> hashMap = new HashMap<>();
        // Records an APP_OPEN point before leaving, whichever screen comes next.
        hashMap.put("pointType", PointTypeEnum.APP_OPEN.getType());
        OkHttpManager.getInstance().point(hashMap);

        // ver_type 1 opens MainActivity_Check and any other value opens MainActivity. finish
        // removes this screen so Back does not return to it.
        if (Api.ver_type == 1) {
            startActivity_to(MainActivity_Check.class);
        } else {
            startActivity_to(MainActivity.class);
        }
        finish();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View v) {

    }

}
