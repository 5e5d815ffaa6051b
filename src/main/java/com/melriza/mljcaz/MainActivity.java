/*
 * Runs the app's five-tab home screen and a floating carousel of activity entrances, and drives
 * start-up work around them. initView resumes a stored bound video or fetches one, then opens it
 * in the matching player. It then wires the withdrawal buttons, registers a receiver for in-app
 * refresh broadcasts, builds the tabs, loads the balance and entrance data, and reports the
 * region. Balances and reward figures are copied into static fields of Api, and the labels,
 * fragments and dialogs read them back from there. Tab selection switches pages, may open a
 * full-screen interstitial activity, and starts or stops video. Ad events arrive through
 * AD_LoadCallback, which is registered on each resume, and end in a server reward claim through
 * get_ad_gold.
 */
package com.melriza.mljcaz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.jzvd.Jzvd;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.app.hubert.guide.core.Controller;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.melriza.mljcaz.activity.CSJVideo_Play_Activity;
import com.melriza.mljcaz.activity.MainActivityFullScream;
import com.melriza.mljcaz.activity.TX_Cash_Activity;
import com.melriza.mljcaz.activity.TX_Gold_Activity;
import com.melriza.mljcaz.activity.VideoPlay_Activity;
import com.melriza.mljcaz.adapter.Mainpage_Adapter;
import com.melriza.mljcaz.adapter.ViewPager3_Adapter;
import com.melriza.mljcaz.base.BaseActivity;
import com.melriza.mljcaz.callback.AD_Load;
import com.melriza.mljcaz.callback.AD_LoadCallback;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.FullScreenDialog;
import com.melriza.mljcaz.custom.MyViewPage;
import com.melriza.mljcaz.entity.App_EntranceBean;
import com.melriza.mljcaz.entity.BindingVideo;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.ResponseData;
import com.melriza.mljcaz.entity.Video_Bean;
import com.melriza.mljcaz.fragment.TabFragmentMine;
import com.melriza.mljcaz.fragment.TabFragment_Four;
import com.melriza.mljcaz.fragment.TabFragment_FuLi;
import com.melriza.mljcaz.fragment.TabFragment_One;
import com.melriza.mljcaz.fragment.TabFragment_Two;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.CSJ;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.DeviceInfo;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.PreferencesUtil;
import com.melriza.mljcaz.tool.RewardDialogUtil;
import com.melriza.mljcaz.tool.SdkUtil;
import com.melriza.mljcaz.tool.SignInDialog;
import com.melriza.mljcaz.tool.ToolUtil;
import com.xuexiang.xupdate.XUpdate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AD_LoadCallback so that, once onResume registers it with AD_Load, ad lifecycle events
 * are turned into reward requests here.
 */
public class MainActivity extends BaseActivity implements AD_LoadCallback {

    /**
     * Set in getLayoutID and never cleared in this class, so it points at the most recently
     * created MainActivity; initView, the request callbacks and the dialogs below use it as their
     * Context.
     */
    public static MainActivity instance;

    public static MainActivity getInstance() {
        return instance;
    }

    /**
     * Adds no extras or flags; what the new screen does on start-up depends only on static state
     * in Api and on stored preferences.
     */
    public static void actionStart(Context context) {
        Intent i = new Intent(context, MainActivity.class);
        context.startActivity(i);
    }

    private TabFragment_One tabFragment_1;
    private TabFragment_Two tabFragment_2;
    private TabFragment_FuLi tabFragment_fuli;
    /**
     * Parallel lists filled by initFragment: index i of tab_name, tab_icon_sel and tab_icon
     * describes the tab whose fragment is fragmentList[i], and the tab listeners index the icon
     * lists by tab position.
     */
    private List<String> tab_name = new ArrayList<>();
    private List<Integer> tab_icon_sel = new ArrayList<>();
    private List<Integer> tab_icon = new ArrayList<>();
    private List<Fragment> fragmentList;
    private RelativeLayout rel_put_up;
    private MyViewPage vp_viewpage;
    private TabLayout tl_tabs;
    private TextView tx_all_money, tx_all_gold;
    private RelativeLayout rel_tx_all, rel_tx_gold, rel_tx,movableview;
    private ViewPager2 viewPager2;
    private ViewPager3_Adapter viewPager2Adapter;
    private List<String> arrayList;
    private String sy_day;
    /**
     * Copies from the last balance response; addYue_new and addGold_new hold the amounts just
     * added and are shown only when getFL_Data receives target TextViews.
     */
    private String addYue_new;
    private String addGold_new;
    private Controller controller_tip;
    private RelativeLayout rel_progress_bar;
    private String code_num;
    private boolean controller_tip_isShow;
    /**
     * Drive the carousel auto-scroll started in add_entrance; onDestroy cancels both and sets them
     * to null.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Page codes that have an entrance list; a tab at position p uses page code p + 1, and
     * add_entrance always adds code 1.
     */
    private List<Integer> page_codes = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        // Setting instance here, alongside supplying the layout, gives initView and the callbacks
        // the Context they reach through it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
        instance = MainActivity.this;
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rel_progress_bar = findViewById(R.id.rel_progress_bar);
        // init_csj runs before initFragment, so the SDK callback inside it may find tabFragment_2
        // still null, which is why that callback checks for null.
        init_csj();
        // A stored binding means the bound video was fetched before; without one, the server is
        // asked for the user's bound video.
        BindingVideo bindingVideo = PreferencesUtil.getBindingVideo(instance);
        if (bindingVideo == null) {
            Jzvd.releaseAllVideos();
            OkHttpManager.getInstance().getRequest(Api.http + "md-user/getUserBindingVideo", new OkHttpManager.StringCallback() {
                @Override
                public void onResponse(String responseResult) {
                    if (responseResult == null) {
                        return;
                    }
                    // 在这里处理服务器返回的JSON数据
                    Gson gson = new Gson();

                    // Parsed first as a generic ResponseData; its data part is turned back into
                    // JSON and parsed again as a DataBean, which is how Gson converts an untyped
                    // field into a typed bean.
                    ResponseData data = gson.fromJson(responseResult, ResponseData.class);
                    if (data.getCode() == 200) {
                        Video_Bean.DataBeanX.DataBean dataBean2 = gson.fromJson(gson.toJson(data.getData()), Video_Bean.DataBeanX.DataBean.class);
                        if (dataBean2 != null) {
                            // Stored with jump type 0, the value the else branch needs in order to
                            // replay it. It is also mirrored into Api.vid, Api.freeNum and
                            // Api.ggnum, which the players read and which are later reset to 0.
                            BindingVideo bean = new BindingVideo();
                            bean.setJumpType(0);
                            bean.setGgnum(dataBean2.getGgnum());
                            bean.setVid(dataBean2.getVid());
                            bean.setFreeNum(dataBean2.getFreeNum());
                            PreferencesUtil.saveBindingVideo(instance, bean);
                            Api.vid = bean.getVid();
                            Api.freeNum = bean.getFreeNum();
                            Api.ggnum = bean.getGgnum();
                            go_videoPlay(bean.getVid());
                        }
                    }
                }

                @Override
                public void onFailure(IOException e) {

                }
            });
        } else {
            // Only jump type 0 replays the stored video. The stored binding is not changed here,
            // so it is replayed on each initView for as long as it stays stored with type 0.
            if (bindingVideo.getJumpType() == 0) {
                Api.vid = bindingVideo.getVid();
                Api.freeNum = bindingVideo.getFreeNum();
                Api.ggnum = bindingVideo.getGgnum();
                go_videoPlay(bindingVideo.getVid());
                // go_videoPlay only starts an asynchronous request, so this release still happens
                // before any player is opened.
                Jzvd.releaseAllVideos();
            }
        }

        rel_put_up = findViewById(R.id.rel_put_up);
        vp_viewpage = findViewById(R.id.vp_viewpage);
        tl_tabs = findViewById(R.id.tl_tabs);
        tx_all_money = findViewById(R.id.tx_all_money);
        tx_all_gold = findViewById(R.id.tx_all_gold);
        rel_tx_all = findViewById(R.id.rel_tx_all);
        rel_tx_gold = findViewById(R.id.rel_tx_gold);
        rel_tx = findViewById(R.id.rel_tx);
        movableview = findViewById(R.id.movableview);
        viewPager2 = findViewById(R.id.viewPager2);
        ImageView img_close = findViewById(R.id.img_close);
        TextView tx_tx_gold = findViewById(R.id.tx_tx_gold);
        // Both withdrawal labels take their text from the server-supplied string map rather than
        // from resources.
        tx_tx_gold.setText(Api.getStringJson().get("withdrawal"));
        TextView tx_tx = findViewById(R.id.tx_tx);
        tx_tx.setText(Api.getStringJson().get("withdrawal"));
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that Click_Util.fastClick rejects as too quick are ignored; the same guard
                // protects the other buttons below.
                if (!Click_Util.fastClick()) {
                    return;
                }
                // Hides the floating entrance view only until the next tab selection or
                // add_entrance call makes it visible again.
                movableview.setVisibility(View.GONE);
            }
        });

        // The overlay that show_main_cp makes visible is dismissed by any tap on it.
        rel_put_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_put_up.setVisibility(View.GONE);
            }
        });

        rel_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                // Reports a CLICK_TX event before opening the cash withdrawal screen; the gold
                // button below reports the same event type.
                HashMap<String, String> point_params = new HashMap<>();
                point_params.put("pointType", PointTypeEnum.CLICK_TX.getType());
                OkHttpManager.getInstance().point(point_params);
                Intent intent = new Intent(instance, TX_Cash_Activity.class);
                startActivity(intent);
            }
        });

        rel_tx_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                HashMap<String, String> point_params = new HashMap<>();
                point_params.put("pointType", PointTypeEnum.CLICK_TX.getType());
                OkHttpManager.getInstance().point(point_params);

                Intent intent = new Intent(instance, TX_Gold_Activity.class);
                // Request code 99 makes onActivityResult refresh the balance labels when the gold
                // withdrawal screen returns.
                MainActivity.this.startActivityForResult(intent, 99);
            }
        });
        // The empty listener makes the progress overlay clickable, so while it is visible it
        // absorbs taps meant for the views beneath it.
        rel_progress_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The fragments are created before getFL_Data so its response can refresh them. The views
        // used by add_entrance are found above, before queryActivityEntrances, which calls it
        // synchronously when the entrance list is already cached.
        register_bro();
        initFragment();
        // Page type 2 loads the balance without the first-claim flag; see getFL_Data.
        getFL_Data(2, null, null);
        queryActivityEntrances();
        post_LocatAndPhone();
    }

    /**
     * Called from every onResume, so each branch clears its flag before acting. Api.app_isFirstCp
     * is set to 0 in memory, and put_up is written back to preferences as false, so each prompt
     * appears once. put_up is only checked when no first interstitial is due.
     */
    private void show_main_cp() {
        if (!TextUtils.isEmpty(Api.app_isFirstCp) && Api.app_isFirstCp.equals("1")) {
            Api.app_isFirstCp = "0";
            showCpAd(1);
        } else {
            Api.put_up = PreferencesUtil.get_put_up(instance);
            if (Api.put_up) {
                Api.put_up = false;
                PreferencesUtil.save_put_up(instance, Api.put_up);
                rel_put_up.setVisibility(View.VISIBLE);
                SignInDialog.showSignInDialog(instance);
            }
        }
    }

    /**
     * Polls interstitial readiness every 400 ms. Starting from times 1, checks happen at 0, 400
     * and so on up to 3600 ms; if all ten fail, the call with times 11 at 4000 ms returns and
     * nothing is shown.
     */
    private void showCpAd(int times) {
        if (times > 10) {
            return;
        }
        if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
            // Type 2 marks the launch interstitial; load_cp_ad passes types 0, 1, 3 and 4 for the
            // tab interstitials.
            startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 2));
        } else {
            mHandle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCpAd(times + 1);
                }
            }, 400);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The balances are read from Api rather than from the returned Intent, and the result code
        // is not checked.
        if (requestCode == 99) {
            tx_all_money.setText(String.format(Api.getStringJson().get("money_num"), Api.yue_all));
            tx_all_gold.setText(Api.gold_all);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void viewClick(View v) {

    }

    /**
     * When the drama SDK is already initialised, the user is logged in at once; otherwise login
     * waits for the init callback. In both cases login is skipped while Api.uid is empty.
     */
    private void init_csj() {
        if (Api.DJSDK_Init) {
            if (!TextUtils.isEmpty(Api.uid)) {
                CSJ.login(Api.uid);
            }
        } else {
            // The success argument is ignored: login and the history refresh run whenever initCSJ
            // calls back.
            SdkUtil.initCSJ(success -> {
                if (!TextUtils.isEmpty(Api.uid)) {
                    CSJ.login(Api.uid);
                }
                if (tabFragment_2 != null) {
                    tabFragment_2.refresh_his();
                }
            });
        }
    }

    /**
     * Waits 1400 ms on mHandle before running the update check and loading the user activity list.
     */
    private void initUpdate() {
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                up_date_apk();
                ToolUtil.getUserActivityList_data();
            }
        }, 1400);
    }

    /**
     * Looks up the location from the IP, then posts the region text, device model and IP. A
     * non-200 code or a failure posts nothing.
     */
    private void post_LocatAndPhone() {
        OkHttpManager.getInstance().getLocal_FromIP(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String responseResult) {
                try {
                    JSONObject txtJson = new JSONObject(responseResult);
                    if (txtJson.getInt("code") == 200) {
                        // Province, city and area are joined with no separator, and missing parts
                        // are skipped; for example province "P" and city "C" with no area give
                        // "PC".
                        StringBuffer sb = new StringBuffer();
                        if (txtJson.has("province")) {
                            sb.append(txtJson.getString("province"));
                        }
                        if (txtJson.has("city")) {
                            sb.append(txtJson.getString("city"));
                        }
                        if (txtJson.has("area")) {
                            sb.append(txtJson.getString("area"));
                        }
                        // An answer without an ip field still posts the region, with an empty IP.
                        String ip = txtJson.has("ip") ? txtJson.getString("ip") : "";
                        String deviceModel = DeviceInfo.getDeviceModel();
                        OkHttpManager.getInstance().post_region(sb.toString(), deviceModel, ip);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    /**
     * Only a server versionCode greater than Api.ver_code starts XUpdate, which is pointed at the
     * same URL and fetches it again. For example, 12 against a ver_code of 11 starts it, while 11
     * or a missing versionCode does nothing.
     */
    private void up_date_apk() {
        OkHttpManager.getInstance().asyncJsonStringByURL(Constants.FORCED_UPDATE_URL, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String responseResult) {
                try {
                    JSONObject txtJson = new JSONObject(responseResult);
                    if (txtJson.getInt("code") == 200) {
                        if (txtJson.has("versionCode") && txtJson.getInt("versionCode") > Api.ver_code) {
                            XUpdate.newBuild(instance).updateUrl(Constants.FORCED_UPDATE_URL).update();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    private void user_first() {
        Dialog_Util.userFirst_RedPake_Dialog(instance);
    }

    private MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Only the "broadcast_wxlogin" action is matched. From API 26 the flags overload is used to
     * pass RECEIVER_NOT_EXPORTED, and older versions use the two-argument overload. onDestroy
     * unregisters the receiver.
     */
    private void register_bro() {
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("broadcast_wxlogin");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(myBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Inner, non-static class, so its handlers reach this activity's fragments, views and
     * getFL_Data directly.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        //重写onReceive方法，收到广播后，系统会自动执行该方法
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both progress views are hidden for every broadcast of this action before its type is
            // looked at, so even an unknown type ends a pending spinner.
            if (intent.getAction().equals("broadcast_wxlogin")) {
                ToolUtil.hide_progress();
                hide_pro();
                // A broadcast without the extra is handled as type 1, the login refresh.
                int broadcast_type = intent.getIntExtra("broadcast_type", 1);
                if (broadcast_type == 1) {
                    getFL_Data(2, null, null);
                    if (tabFragmentMine != null) {
                        tabFragmentMine.setView_Data();
                    }
                    // Mirrors onTabSelected: positions 0 and 1 show the balance bar and the others
                    // hide it; position 2 is the welfare tab, which is refreshed only while it is
                    // showing.
                    int currentItem = vp_viewpage.getCurrentItem();
                    if (currentItem == 0 || currentItem == 1) {
                        rel_tx_all.setVisibility(View.VISIBLE);
                    } else {
                        rel_tx_all.setVisibility(View.GONE);
                    }
                    if (currentItem == 2 && tabFragment_fuli != null) {
                        tabFragment_fuli.refresh_data();
                    }
                    HashMap<String, String> point_params = new HashMap<>();
                    point_params.put("pointType", PointTypeEnum.APP_WXLOGIN.getType());
                    OkHttpManager.getInstance().point(point_params);
                } else if (broadcast_type == 2) {
                    if (tabFragment_fuli != null) {
                        tabFragment_fuli.getFL_Data(false);
                    }
                    if (tabFragment_2 != null) {
                        tabFragment_2.refresh_his();
                    }
                } else if (broadcast_type == 3) {
                    // Type 3 only hides the progress bar, which was already hidden above.
                    hide_pro();
                } else if (broadcast_type == 103) {
                    // SERVER_PAY_TYPE defaults to 1, and the Mine tab is refreshed with it only
                    // when Api.pay_place is 2.
                    int server_pay_type = intent.getIntExtra("SERVER_PAY_TYPE", 1);
                    if (Api.pay_place == 2) {
                        if (tabFragmentMine != null) {
                            tabFragmentMine.refresh_data(server_pay_type);
                        }
                    }
                }
            }
        }
    }

    private TabFragmentMine tabFragmentMine;

    /**
     * Builds the five tabs in order. Creating the fragment objects here is what makes the null
     * checks in the receiver, getFL_Data and the ad handlers pass.
     */
    private void initFragment() {
        // Clearing the lists keeps them in step with fragmentList, which is rebuilt from nothing
        // on each call.
        tab_name.clear();
        tab_icon_sel.clear();
        tab_icon.clear();
        fragmentList = new ArrayList<>();
        tabFragment_2 = new TabFragment_Two();
        tab_name.add(getString(R.string.tab_2));
        tab_icon_sel.add(R.mipmap.frag_2_sel);
        tab_icon.add(R.mipmap.frag_2_nor);
        tabFragment_1 = new TabFragment_One();
        tab_name.add(getString(R.string.tab_1));
        tab_icon_sel.add(R.mipmap.frag_1_sel);
        tab_icon.add(R.mipmap.frag_1_nor);
        tabFragment_fuli = new TabFragment_FuLi();
        // The third tab takes its title from the server string map and uses one icon for both
        // states.
        tab_name.add(Api.getStringJson().get("tab_3"));
        tab_icon_sel.add(R.mipmap.frag_3);
        tab_icon.add(R.mipmap.frag_3);
        TabFragment_Four tabFragment_four = new TabFragment_Four();
        tab_name.add(getString(R.string.tab_4));
        tab_icon_sel.add(R.mipmap.frag_4_sel);
        tab_icon.add(R.mipmap.frag_4_nor);
        tabFragmentMine = new TabFragmentMine();
        tab_name.add(getString(R.string.tab_5));
        tab_icon_sel.add(R.mipmap.frag_5_sel);
        tab_icon.add(R.mipmap.frag_5_nor);
        // Must follow the order in which names and icons were added: 0 TabFragment_Two, 1
        // TabFragment_One, 2 TabFragment_FuLi, 3 TabFragment_Four, 4 TabFragmentMine. Code
        // elsewhere relies on position 1 being the video tab and position 2 the welfare tab.
        fragmentList.add(tabFragment_2);
        fragmentList.add(tabFragment_1);
        fragmentList.add(tabFragment_fuli);
        fragmentList.add(tabFragment_four);
        fragmentList.add(tabFragmentMine);
        // The update check is scheduled only after the tabs exist.
        initTab();
        initUpdate();
    }

    /**
     * A non-empty list already held in Api is reused without a request. A null or empty list
     * triggers a fetch, and the carousel is built once the answer parses, even if its list is
     * empty. A failure or a non-200 code leaves viewPager2Adapter null, so show_entrance_view then
     * does nothing.
     */
    private void queryActivityEntrances() {
        if (Api.app_entrance_list == null || Api.app_entrance_list.size() == 0) {
            OkHttpManager.getInstance().queryActivityEntrances(new OkHttpManager.StringCallback() {
                @Override
                public void onResponse(String responseResult) {
                    try {
                        JSONObject txtJson = new JSONObject(responseResult);
                        if (txtJson.getInt("code") == 200) {
                            Gson gson = new Gson();
                            App_EntranceBean bean = gson.fromJson(responseResult, App_EntranceBean.class);
                            if (bean != null) {
                                // Cached in Api, so later calls skip the request.
                                Api.app_entrance_list = bean.getData();
                                add_entrance();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(IOException e) {

                }
            });
        } else {
            add_entrance();
        }
    }


    private void restartTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timer.scheduleAtFixedRate(timerTask, 5000, 5000);
        }
    }

    private void add_entrance() {
        // Rebuilt on each call with one entry per entrance record; duplicate codes are kept, which
        // contains() ignores.
        page_codes.clear();
        if (Api.app_entrance_list != null && Api.app_entrance_list.size() > 0) {
            for (App_EntranceBean.DataBean app_entrance : Api.app_entrance_list) {
                int page_code = app_entrance.getPageCode();
                page_codes.add(page_code);
            }
        }
        // Code 1 is added even when the server sends none, so page 1's list always exists (at
        // least the type-101 entry) and the view is made visible at the end of this method.
        if (!page_codes.contains(1)) {
            page_codes.add(1);
        }
        // Page code 1 belongs to tab position 0, the tab shown at start-up, so the carousel starts
        // with its data. getEntrance_data returns a copy, so the append below leaves
        // Api.app_entrance_list unchanged.
        List<App_EntranceBean.DataBean.ActivityTypeListBean> data = getEntrance_data(1);
        if (data == null) {
            data = new ArrayList<>();
        }
        App_EntranceBean.DataBean.ActivityTypeListBean bean_last = new App_EntranceBean.DataBean.ActivityTypeListBean();
        bean_last.setIcon("");
        bean_last.setType(101);
        data.add(bean_last);
        // Each call builds a new adapter; show_entrance_view later swaps the data on it instead of
        // replacing it.
        viewPager2Adapter = new ViewPager3_Adapter(instance, data);
        // 设置绑定的适配器
        viewPager2.setAdapter(viewPager2Adapter);
        viewPager2.setCurrentItem(1073741822, false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // 当前页面被选中时
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // 滑动状态改变时
            }
        });

        // 自动轮播
        timer = new Timer();
        // Timer runs the task on its own background thread, so each tick moves to the UI thread
        // before touching ViewPager2.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int currentItem = viewPager2.getCurrentItem();
                        // Wraps to the first item after the last one: with 5 items, position 4
                        // goes to (4 + 1) % 5 = 0.
                        int nextItem = (currentItem + 1) % viewPager2Adapter.getItemCount();
                        // The carousel advances only when the adapter's getSize is neither 0 nor
                        // 1, so one entrance or none stays where it is.
                        if (viewPager2Adapter.getSize() != 0 && viewPager2Adapter.getSize() != 1) {
                            viewPager2.setCurrentItem(nextItem, true);
                        }
                    }
                });
            }
        };
        // The first scroll comes after 3 s and then every 3 s, until onDestroy cancels the timer.
        timer.schedule(timerTask, 3000, 3000);
        if (page_codes.contains(1)) {
            movableview.setVisibility(View.VISIBLE);
        } else {
            movableview.setVisibility(View.GONE);
        }
    }


    /**
     * Loads the video's details by vid and uid, then opens either the drama SDK player or the
     * plain video activity.
     */
    private void go_videoPlay(int vid) {
        String url_video = Api.http + "video/getOne?vid=" + vid + "&uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(url_video, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String responseResult) {
                try {
                    JSONObject txtJson = new JSONObject(responseResult);
                    // Requires both a non-null data object and code 200; otherwise nothing opens,
                    // but the spinner is still hidden below.
                    if (!txtJson.isNull("data") && txtJson.getInt("code") == 200) {
                        JSONObject jsonObject = txtJson.getJSONObject("data");
                        Video_Bean.DataBeanX.DataBean bean = new Gson().fromJson(jsonObject.toString(), Video_Bean.DataBeanX.DataBean.class);
                        // The drama path keeps Api.vid, Api.freeNum and Api.ggnum set for
                        // go_csjVideo to read; the plain path clears them right after starting its
                        // activity.
                        if (bean.getIsCsj() == 1) {
                            //短剧
                            success_dj_sdk(1, bean.getVid());
                        } else {
                            //普通视频
                            VideoPlay_Activity.actionStart(instance, bean, true);
                            Api.vid = 0;
                            Api.freeNum = 0;
                            Api.ggnum = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed after the try/catch, so the spinner is hidden on any response, a parse
                // error included.
                ToolUtil.hide_progress();
            }

            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }
        });
    }


    /**
     * Waits for the drama SDK to finish initialising before opening the video, retrying every 2 s.
     */
    private void success_dj_sdk(int times, int vid) {
        // After four tries there is one last check 2 s later. If the SDK is still not ready, an
        // APP_EXIT event is sent, and 600 ms later the activity finishes and the process exits
        // with status 1. Starting from times 1 with the SDK never ready, checks run at 0, 2, 4 and
        // 6 s, the fifth call at 8 s, the last check at 10 s and the exit at about 10.6 s.
        if (times > 4) {
            ToolUtil.hide_progress();
            mHandle.postDelayed(() -> {
                if (Api.DJSDK_Init) {
                    go_csjVideo(vid);
                } else {
                    HashMap<String, String> point_params = new HashMap<>();
                    point_params.put("pointType", PointTypeEnum.APP_EXIT.getType());
                    OkHttpManager.getInstance().point(point_params);
                    mHandle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            System.exit(1);
                        }
                    }, 600);
                }
            }, 2000);
        } else {
            if (Api.DJSDK_Init) {
                go_csjVideo(vid);
            } else {
                // When Api.sdkTimes is "0", it waits once for 2 s without re-initialising or
                // retrying again; if the SDK is still not ready then, nothing opens.
                if (!TextUtils.isEmpty(Api.sdkTimes) && Api.sdkTimes.equals("0")) {
                    mHandle.postDelayed(() -> {
                        if (Api.DJSDK_Init) {
                            go_csjVideo(vid);
                        }
                    }, 2000);
                } else {
                    // Otherwise another init is started with no callback, and the check repeats 2
                    // s later with times + 1.
                    SdkUtil.initCSJ(null);
                    mHandle.postDelayed(() -> {
                        success_dj_sdk(times + 1, vid);
                    }, 2000);
                }

            }
        }
    }

    /**
     * Opens the player only while Api.vid is positive, then sets Api.vid, Api.freeNum and
     * Api.ggnum to zero, so a second delayed check cannot open it twice. The vid argument picks
     * the video; the free count and ggnum come from Api.
     */
    private void go_csjVideo(int vid) {
        ToolUtil.hide_progress();
        if (Api.vid > 0) {
            CSJVideo_Play_Activity.actionStart(instance, vid, 1, Api.freeNum, Api.ggnum, true);
            Api.vid = 0;
            Api.freeNum = 0;
            Api.ggnum = 0;
        }
    }

    private void initTab() {
        if (fragmentList != null && fragmentList.size() > 0) {
            Mainpage_Adapter mainpage_adapter = new Mainpage_Adapter(getSupportFragmentManager(), fragmentList, instance, tab_name, tab_icon_sel, tab_icon);
            vp_viewpage.setAdapter(mainpage_adapter);
            vp_viewpage.setNoScroll(false);
            // Each tab gets the adapter's custom view for its index. TabLayout selects the first
            // tab it is given before the listener below exists, so the listener does not run for
            // the start-up tab.
            for (int i = 0; i < tab_name.size(); i++) {
                TabLayout.Tab newTab = tl_tabs.newTab();
                View tabView = mainpage_adapter.getTabView(i);
                newTab.setCustomView(tabView);
                tl_tabs.addTab(newTab);
            }
            tl_tabs.setTabMode(TabLayout.MODE_FIXED);
            tl_tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Inflates a fallback view so that the findViewById calls below always have a
                    // view to search.
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view);
                    }
                    int position = tab.getPosition();
                    // Positions 0 and 1 show the balance bar; positions 1 to 4 may open an
                    // interstitial, and positions 1 and 2 also report a tab event.
                    if (position == 0) {
                        rel_tx_all.setVisibility(View.VISIBLE);
                    } else if (position == 1) {
                        rel_tx_all.setVisibility(View.VISIBLE);
                        load_cp_ad(position);
                        HashMap<String, String> point_params = new HashMap<>();
                        point_params.put("pointType", PointTypeEnum.APP_TJ_TAB.getType());
                        OkHttpManager.getInstance().point(point_params);
                    } else if (position == 2) {
                        rel_tx_all.setVisibility(View.GONE);
                        load_cp_ad(position);
                        HashMap<String, String> point_params = new HashMap<>();
                        point_params.put("pointType", PointTypeEnum.APP_FL_TAB.getType());
                        OkHttpManager.getInstance().point(point_params);
                    } else if (position == 3) {
                        rel_tx_all.setVisibility(View.GONE);
                        load_cp_ad(position);
                    } else if (position == 4) {
                        rel_tx_all.setVisibility(View.GONE);
                        load_cp_ad(position);
                    }
                    TextView tabText = tab.getCustomView().findViewById(R.id.tabtext);
                    ImageView tabIcon = tab.getCustomView().findViewById(R.id.tabicon);
                    tabText.setTextColor(getResources().getColor(R.color.main_app_color));
                    tabIcon.setImageResource(tab_icon_sel.get(position));
                    // The TabLayout is not bound to the pager in this class, so the pager is moved
                    // here, with smooth scrolling.
                    vp_viewpage.setCurrentItem(tab.getPosition(), true);
                    isShow_Entrance(position);
                    // Only the video tab at position 1 keeps playback; moving to any other tab
                    // releases every Jzvd player.
                    if (position != 1) {
                        Jzvd.releaseAllVideos();
                    } else {
                        tabFragment_1.start_Play();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (tab.getCustomView() == null) {
                        tab.setCustomView(R.layout.icon_view);
                    }
                    int position = tab.getPosition();
                    TextView tabText = tab.getCustomView().findViewById(R.id.tabtext);
                    ImageView tabIcon = tab.getCustomView().findViewById(R.id.tabicon);
                    tabText.setTextColor(getResources().getColor(R.color.gray_new));
                    // The tab being left gets back its gray text and normal icon.
                    tabIcon.setImageResource(tab_icon.get(position));

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Opens an interstitial for tab positions 1 to 4 when that tab's flag and the mode flag allow
     * it and an ad is ready.
     */
    public void load_cp_ad(int position) {
        if (position == 1) {//推荐CP
            // Each position has its own enable flag that must be "1", and Api.app_flCpType chooses
            // the repeat mode. "1" shows the interstitial on every visit; "0" shows it once and
            // then sets that position's flag to "0"; any other value shows nothing. The flag is
            // cleared only when an ad was ready, so a visit without a ready ad leaves the chance
            // for a later visit.
            if (!TextUtils.isEmpty(Api.app_tjCpType) && Api.app_tjCpType.equals("1") && !TextUtils.isEmpty(Api.app_flCpType)) {
                if (Api.app_flCpType.equals("1")) {
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        // The type extra tells MainActivityFullScream which placement opened it: 3
                        // here, 0 for the welfare tab, 4 for position 3 and 1 for the Mine tab.
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 3));
                    }
                } else if (Api.app_flCpType.equals("0")) {
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        Api.app_tjCpType = "0";
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 3));
                    }
                }
            }
        } else if (position == 2) {//福利CP
            if (!TextUtils.isEmpty(Api.app_ifFlCp) && Api.app_ifFlCp.equals("1") && !TextUtils.isEmpty(Api.app_flCpType)) {
                if (Api.app_flCpType.equals("1")) {
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 0));
                    }
                } else if (Api.app_flCpType.equals("0")) {
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        Api.app_ifFlCp = "0";
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 0));
                    }
                }
            }
        } else if (position == 3) {//剧库
            if (!TextUtils.isEmpty(Api.app_lsCpType) && Api.app_lsCpType.equals("1") && !TextUtils.isEmpty(Api.app_flCpType)) {
                if (Api.app_flCpType.equals("1")) {
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 4));
                    }
                } else if (Api.app_flCpType.equals("0")) {
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        Api.app_lsCpType = "0";
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 4));
                    }
                }
            }
        } else if (position == 4) {//我的
            if (!TextUtils.isEmpty(Api.app_ifSelfCp) && Api.app_ifSelfCp.equals("1") && !TextUtils.isEmpty(Api.app_flCpType)) {
                if (Api.app_flCpType.equals("1")) {
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 1));
                    }
                } else if (Api.app_flCpType.equals("0")) {
                    if (ATInterstitialAutoAd.isAdReady(Constants.test_ATInterstitial)) {
                        Api.app_ifSelfCp = "0";
                        startActivity(new Intent(instance, MainActivityFullScream.class).putExtra("type", 1));
                    }
                }
            }
        }
    }

    /**
     * Tab position p maps to page code p + 1, so the welfare tab at position 2 uses page code 3.
     */
    private void isShow_Entrance(int position) {
        int page_code = position + 1;
        if (page_codes.contains(page_code)) {
            List<App_EntranceBean.DataBean.ActivityTypeListBean> data = getEntrance_data(page_code);
            if (data == null) {
                data = new ArrayList<>();
            }
            // Only page 1 gets the trailing type-101 entry, the same way add_entrance builds it.
            if (page_code == 1) {
                App_EntranceBean.DataBean.ActivityTypeListBean bean_last = new App_EntranceBean.DataBean.ActivityTypeListBean();
                bean_last.setIcon("");
                bean_last.setType(101);
                data.add(bean_last);
            }
            show_entrance_view(data);
        } else {
            hide_entrance_view();
        }
    }

    /**
     * Does nothing until add_entrance has created the adapter, so before the entrance query
     * finishes the view keeps its current visibility.
     */
    public void show_entrance_view(List<App_EntranceBean.DataBean.ActivityTypeListBean> data) {
        if (viewPager2Adapter != null) {
            movableview.setVisibility(View.VISIBLE);
            viewPager2Adapter.setData(data);
        }
    }

    public void hide_entrance_view() {
        movableview.setVisibility(View.GONE);
    }

    /**
     * Returns the list of the first record whose page code matches. It returns null when the
     * cached list is null, when no record matches, or when the match has no list; the callers
     * replace null with an empty list.
     */
    private List<App_EntranceBean.DataBean.ActivityTypeListBean> getEntrance_data(int page_code) {
        if (Api.app_entrance_list == null) return null;
        List<App_EntranceBean.DataBean.ActivityTypeListBean> data = null;
        for (App_EntranceBean.DataBean app_entrance : Api.app_entrance_list) {
            if (app_entrance.getPageCode() == page_code) {
                // a copy: the callers append the type-101 entry, which must not pile up in the shared list
                data = app_entrance.getActivityTypeList() == null ? null : new ArrayList<>(app_entrance.getActivityTypeList());
                break;
            }
        }
        return data;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every return to this screen; the ad handlers below set it to true while an ad
        // is showing.
        My_Application.go_login = false;
        ToolUtil.hide_progress();
        // Playback resumes only when the pager is on the video tab at position 1.
        if (vp_viewpage != null && vp_viewpage.getCurrentItem() == 1) {
            tabFragment_1.start_Play();
        }
        tx_all_money.setText(String.format(Api.getStringJson().get("money_num"), Api.yue_all));
        tx_all_gold.setText(Api.gold_all);
        // Registered again on every resume, not once.
        AD_Load.setAD_LoadCallback(MainActivity.this);
        // Runs on every resume; its own flags limit each prompt to one showing.
        show_main_cp();

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops any Jzvd playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }


    /**
     * 监听返回按钮点击事件,双击back退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back never reaches super.onKeyDown, so the default finish does not happen. Unless
        // controller_tip_isShow is set, it goes through exit_sys's two-press check instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide_pro();
            if (controller_tip_isShow) {
                return false;
            }
            exit_sys();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 退出程序
     */
    public void exit_sys() {
        // The first press sets isExit, shows the toast, and queues message 1010 on mHandle for 2 s
        // later. A press while isExit is still true sends the APP_CLOSE event, finishes and ends
        // the process with status 0.
        if (!isExit) {
            isExit = true;
            toast("再按一次退出程序");
            Message msg = new Message();
            msg.what = 1010;
            mHandle.sendMessageDelayed(msg, 2000);
        } else {
            HashMap<String, String> point_params = new HashMap<>();
            point_params.put("pointType", PointTypeEnum.APP_CLOSE.getType());
            OkHttpManager.getInstance().point(point_params);
            finish();
            System.exit(0);
        }
    }

    /*
     * 领取初始化福利
     * */
    public void getFL_Data(int page_type, TextView tx_add_gold, TextView tx_add_cash) {
        // Page type 1 adds flType=first, which first_get uses; any other value, such as the 2 used
        // at start-up and after login, requests the plain balance.
        String url_fl = "";
        if (page_type == 1) {
            url_fl = Api.http + "md-fl1/fl?uid=" + Api.uid + "&flType=first";
        } else {
            url_fl = Api.http + "md-fl1/fl?uid=" + Api.uid;
        }
        OkHttpManager.getInstance().asyncJsonStringByURL(url_fl, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String responseResult) {
                // The progress bar is hidden as soon as any response or failure arrives, before
                // parsing.
                hide_pro();
                try {
                    JSONObject txtJson = new JSONObject(responseResult);
                    if (txtJson.getInt("code") == 200) {
                        Gson gson = new Gson();
                        Fuli_Bean bean = gson.fromJson(responseResult, Fuli_Bean.class);
                        Fuli_Bean.DataBean dataBean = bean.getData();
                        if (dataBean != null) {
                            // The data is copied into Api statics shared with other screens and
                            // into this activity's fields; the labels and fragments are then
                            // refreshed from Api.
                            Api.yue_all = dataBean.getYuE();
                            arrayList = dataBean.getTxArr();
                            sy_day = dataBean.getSyDay();
                            Api.arrayList = arrayList;
                            Api.sy_day = sy_day;
                            Api.gold_all = dataBean.getGold();
                            Api.bfy_bx = dataBean.getBfy_bx();
                            Api.bx_sum = dataBean.getBxSum();
                            Api.maxAdd = dataBean.getMaxAdd();
                            addYue_new = dataBean.getAddYue();
                            addGold_new = dataBean.getAddGold();
                            Api.dayQd = dataBean.getDayQd();
                            Api.qdGoldArr = dataBean.getQdGoldArr();
                            Api.qdCashArr = dataBean.getQdCashArr();
                            Api.qdDayArr = dataBean.getQdDayArr();
                            Api.liveBean = dataBean.getLive();
                            dataBean.getIsNew();
                            // tx_add_cash is used whenever tx_add_gold is non-null, so callers
                            // pass both views or neither, as first_get and the null calls here do.
                            if (tx_add_gold != null) {
                                tx_add_gold.setText(addGold_new);
                                tx_add_cash.setText(addYue_new);
                            }
                            set_num(Api.yue_all, Api.gold_all);
                            if (tabFragment_fuli != null) {
                                tabFragment_fuli.refresh_login(Api.yue_all, Api.gold_all);
                            }
                            if (tabFragmentMine != null) {
                                tabFragmentMine.setView_Data();
                                tabFragmentMine.reset_http();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                hide_pro();
            }
        });
    }

    /*
     * 领取首次福利
     * */
    public void first_get(TextView tx_add_gold, TextView tx_add_cash) {
        // Requests the first-claim balance and writes the added gold and cash amounts into the two
        // views given.
        getFL_Data(1, tx_add_gold, tx_add_cash);
    }

    /*
     * 设置全局显示金币、人民币数量
     * */
    public void set_num(String yue, String gold) {
        // The server's money_num string is used as a format string, with yue as its argument.
        tx_all_money.setText(String.format(Api.getStringJson().get("money_num"), yue));
        tx_all_gold.setText(gold);
    }

    /*
     * 设置指定fragment
     * */
    public void set_index(int index) {
        // Selecting the tab runs the same onTabSelected listener as a user tap, including the page
        // switch, interstitial check and video handling.
        if (tl_tabs != null) {
            TabLayout.Tab tabAt = tl_tabs.getTabAt(index);
            tl_tabs.selectTab(tabAt, true);
        }
    }

    private PopupWindow mPopupWindow;

    /**
     * Type 1 uses add_money_first and any other value add_money_csj_bx. Both views run the same
     * Animation instance, so one end callback dismisses mPopupWindow if it is showing.
     */
    private void move_animation(ImageView move_view, ImageView move_view2, int type) {
        int animationResource;
        if (type == 1) {
            animationResource = R.anim.add_money_first;
        } else {
            animationResource = R.anim.add_money_csj_bx;
        }
        Animation animation_move_up = AnimationUtils.loadAnimation(instance, animationResource);

        animation_move_up.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                if (animation_move_up != null) {
                    animation_move_up.cancel();
                }
            }
        });
        move_view.startAnimation(animation_move_up);
        move_view2.startAnimation(animation_move_up);
    }

    @Override
    public void ad_show(ATAdInfo entity) {
        // Marks that an ad is on screen; onResume and onRewardedVideoAdClosed set the flag back to
        // false.
        My_Application.go_login = true;
    }

    @Override
    public void ad_close(ATAdInfo entity) {
        // Closing this kind of ad requests the reward without any end-of-ad check.
        get_ad_gold(entity);
    }

    @Override
    public void onRewardedVideoAdPlayFailed(ATAdInfo entity) {

    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        My_Application.go_login = true;
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        // With Api.exSkip set to "1", closing grants nothing here. Otherwise the reward is
        // requested only when AD_Ecpm_Util reports that the ad reached its end; if not, the
        // server's ad_reward message is shown.
        if (Api.exSkip.equals("1")) {

        } else {
            My_Application.go_login = false;
            if (AD_Ecpm_Util.getInstance().is_ad_end) {
                get_ad_gold(entity);
            } else {
                toast(Api.getStringJson().get("ad_reward"));
            }
        }
    }

    @Override
    public void onRewardedVideoAd_Reward(ATAdInfo entity) {
        Api.exSkip.equals("1");
    }

    @Override
    public void onReward(ATAdInfo entity) {
        // The reward callback requests the reward directly.
        get_ad_gold(entity);
    }


    @Override
    public void ad_click_close(ATAdInfo entity) {
        // With Api.isGet set to "1", the reward is granted on close without checking whether the
        // ad finished; otherwise the same end-of-ad check as onRewardedVideoAdClosed applies.
        if (Api.isGet.equals("1")) {
            get_ad_gold(entity);
        } else {
            if (AD_Ecpm_Util.getInstance().is_ad_end) {
                get_ad_gold(entity);
            } else {
                toast(Api.getStringJson().get("ad_reward"));
            }
        }
    }

    /**
     * Two reward routes. A non-empty Api.startActivityGold_ad_id claims that activity's gold and
     * shows its reward dialog; an empty one falls back to add_money, which pays by the ad's eCPM.
     * show_bx_activity_dialog clears the id before showing its ad, so that ad always takes the
     * add_money route.
     */
    private void get_ad_gold(ATAdInfo entity) {
        if (!TextUtils.isEmpty(Api.startActivityGold_ad_id)) {
            OkHttpManager.getInstance().getJoinActivityGold(Api.startActivityGold_ad_id, new OkHttpManager.StringCallback() {
                @Override
                public void onResponse(String responseResult) {
                    try {
                        JSONObject txtJson = new JSONObject(responseResult);
                        if (txtJson.getInt("code") == 200) {
                            // The welfare page is refreshed only when it is the current page.
                            if (vp_viewpage.getCurrentItem() == 2 && tabFragment_fuli != null) {
                                tabFragment_fuli.refresh_data();
                            }
                            RewardDialogUtil.showReward_dialog(instance, Api.startActivityGold_rewardType, Api.startActivityGold_ad_reward, true, Api.startActivityGold_ad_id);
                        } else if (txtJson.getInt("code") == 500) {
                            toast(txtJson.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(IOException e) {

                }
            });
        } else {
            add_money(entity);
        }
    }

    /**
     * 解锁金额
     */
    public void add_money(ATAdInfo entity) {
        // Sends the ad's eCPM from ATAdInfo with flType=add_yue; the amounts shown come from the
        // addGold and addYue fields of the response.
        String url_reward = Api.http + "md-fl1/fl?uid=" + Api.uid + "&flType=add_yue&ecpm=" + entity.getEcpm();
        OkHttpManager.getInstance().asyncJsonStringByURL(url_reward, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String responseResult) {
                try {
                    JSONObject txtJson = new JSONObject(responseResult);
                    int code = txtJson.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        Fuli_Bean detailBean = gson.fromJson(responseResult, Fuli_Bean.class);
                        Fuli_Bean.DataBean dataBean = detailBean.getData();
                        // Updates the same Api fields as getFL_Data, except that the added amounts
                        // go to the reward dialog rather than to fields.
                        if (dataBean != null) {
                            Api.yue_all = dataBean.getYuE();
                            Api.gold_all = dataBean.getGold();
                            Api.arrayList = dataBean.getTxArr();
                            Api.sy_day = dataBean.getSyDay();
                            Api.bfy_bx = dataBean.getBfy_bx();
                            Api.bx_sum = dataBean.getBxSum();
                            Api.maxAdd = dataBean.getMaxAdd();
                            Api.dayQd = dataBean.getDayQd();
                            Api.qdGoldArr = dataBean.getQdGoldArr();
                            Api.qdCashArr = dataBean.getQdCashArr();
                            Api.qdDayArr = dataBean.getQdDayArr();
                            Api.liveBean = dataBean.getLive();
                            set_num(Api.yue_all, Api.gold_all);
                            if (tabFragment_fuli != null) {
                                tabFragment_fuli.refresh_login(Api.yue_all, Api.gold_all);
                            }
                            String addGold = dataBean.getAddGold();
                            String addYue = dataBean.getAddYue();
                            // Api.activity_id is the value set by show_bx_activity_dialog's ad
                            // button, if that button was used.
                            RewardDialogUtil.showAD_dialog(instance, addGold, addYue, Api.activity_id);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }


    /**
     * Shows the full-screen progress overlay; the empty click listener set in initView makes it
     * block taps.
     */
    public void show_pro() {
        rel_progress_bar.setVisibility(View.VISIBLE);
    }

    public void hide_pro() {
        rel_progress_bar.setVisibility(View.GONE);
    }

    // 宝箱活动
    public void show_bx_activity(String id, View view, App_EntranceBean.DataBean.ActivityTypeListBean bean) {
        // Joins the chest activity. On code 200 the data field is read as an integer interval,
        // which is stored on the bean and in Api.millis_time. That interval starts a countdown in
        // the item's tx_title, and then the reward dialog opens. An empty data string does
        // nothing, and code 500 shows the server's message.
        OkHttpManager.getInstance().getJoinActivityGold(id, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String responseResult) {
                try {
                    JSONObject txtJson = new JSONObject(responseResult);
                    if (txtJson.getInt("code") == 200) {
                        TextView tx_title = view.findViewById(R.id.tx_title);
                        String data = txtJson.getString("data");
                        if (!TextUtils.isEmpty(data)) {
                            int interval = Integer.valueOf(data);
                            bean.setTreasureChestInterval(interval);
                            Api.millis_time = interval;
                            ToolUtil.show_countdown(instance, tx_title, interval);
                            show_bx_activity_dialog(id);
                        }
                    } else if (txtJson.getInt("code") == 500) {
                        toast(txtJson.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {

            }
        });
    }

    public void show_bx_activity_dialog(String activity_id) {
        // Inflated with no parent and set on the dialog's window after show().
        View view = LayoutInflater.from(instance).inflate(R.layout.bx_activity_lay, null);
        FullScreenDialog dialog_activity = new FullScreenDialog(instance);
        TextView tx_reward_gold = view.findViewById(R.id.tx_reward_gold);
        TextView tx_reward_type = view.findViewById(R.id.tx_reward_type);
        ImageView img_bx = view.findViewById(R.id.img_bx);
        TextView tx_ad = view.findViewById(R.id.tx_ad);
        TextView tx_no = view.findViewById(R.id.tx_no);
        tx_ad.setText(Api.getStringJson().get("ad_more_gold"));
        // The amount comes from Api.startActivityGold_bx_reward; a reward type of 1 labels it
        // gold, and any other value labels it cash packet.
        tx_reward_gold.setText(String.format(getString(R.string.reward_add), Api.startActivityGold_bx_reward));
        if (Api.startActivityGold_rewardType == 1) {
            tx_reward_type.setText(Api.getStringJson().get("gold"));
        } else {
            tx_reward_type.setText(Api.getStringJson().get("cash_packet"));
        }
        tx_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                // Clearing the ad id makes this ad's reward go through add_money in get_ad_gold,
                // and activity_id is kept for the reward dialog shown there.
                Api.startActivityGold_ad_id = "";
                Api.activity_id = activity_id;
                AD_Ecpm_Util.getInstance().show_ad(instance, activity_id);
                dialog_activity.dismiss();
            }
        });
        tx_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the chest image and waits 600 ms so the change can be seen before the
                // dialog closes.
                img_bx.setImageResource(R.mipmap.bx_pic_3);
                mHandle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog_activity.dismiss();
                    }
                }, 600);
            }
        });
        // Refreshes the balance as the dialog opens.
        getFL_Data(2, null, null);
        dialog_activity.show();
        // Taps outside the dialog do not close it.
        dialog_activity.setCanceledOnTouchOutside(false);
        dialog_activity.getWindow().setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in register_bro.
        unregisterReceiver(myBroadcastReceiver);
        // 停止计时器
        if (timerTask != null) {
            // Stops the carousel task and the Timer thread, so no further ticks post to the UI
            // thread after the activity is destroyed.
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
