/*
 * Shows the signed-in user's avatar and name, a level panel with three read-only progress bars, a
 * sign-in button, a toggle for Api.like_recommend, and rows that open other screens, some only
 * after login. All displayed data comes from static Api fields. onResume re-reads them, and
 * pull-to-refresh fetches fresh values, writes them into those fields and repaints the sign button
 * and level panel. A banner ad is created once after the first layout pass, sized from its
 * container's width, and its listener shows or hides the surrounding row.
 */
package com.melriza.mljcaz.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.About_US_Activity;
import com.melriza.mljcaz.activity.Account_Activity;
import com.melriza.mljcaz.activity.Request_Activity;
import com.melriza.mljcaz.activity.Setting_Activity;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.Live_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.Login_DialogUtil;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as swipe_ly's refresh listener in initView, so a pull gesture calls onRefresh.
 */
public class TabFragment_Five extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener{
    private ImageView img_icon, img_post;
    /**
     * The *_do views show the current count and the *_all views show the count needed for the next
     * level; refresh_level fills both.
     */
    private TextView tx_name, tx_sign_all, tx_sign_do, tx_sign_btn,tx_video_all, tx_video_do,
            tx_ads_all, tx_ads_do, tx_level_num, tx_level_up;
    private RelativeLayout rel_banner;
    private FrameLayout fra_banner;
    private SwipeRefreshLayout swipe_ly;

    /**
     * These bars only display progress: initView swallows their touches, so only refresh_level
     * changes them.
     */
    private SeekBar seekbar_videos, seekbar_sign,seekbar_ads;
    /**
     * Stays null until banner_ad runs; onResume re-shows rel_banner only when this is non-null.
     */
    private ATBannerView mBannerView;
    @Override
    protected int setLayout() {
        return R.layout.fragment_five_lay;
    }

    @Override
    protected void initView(View view) {
        ImageView img_setting = view.findViewById(R.id.img_setting);
        img_icon = view.findViewById(R.id.img_icon);
        tx_name = view.findViewById(R.id.tx_name);

        fra_banner = view.findViewById(R.id.fra_banner);
        rel_banner = view.findViewById(R.id.rel_banner);
        RelativeLayout rel_msg = view.findViewById(R.id.rel_msg);
        RelativeLayout rel_request = view.findViewById(R.id.rel_request);
        tx_sign_btn = view.findViewById(R.id.tx_sign_btn);
        swipe_ly = view.findViewById(R.id.swipe_ly);
        swipe_ly.setOnRefreshListener(this);
        swipe_ly.setColorSchemeColors(getResources().getColor(R.color.level_col_2),
                getResources().getColor(R.color.level_col_1));

        tx_video_do = view.findViewById(R.id.tx_video_do);
        tx_video_all = view.findViewById(R.id.tx_video_all);
        tx_sign_do = view.findViewById(R.id.tx_sign_do);
        tx_sign_all = view.findViewById(R.id.tx_sign_all);


        tx_ads_do = view.findViewById(R.id.tx_ads_do);
        tx_ads_all = view.findViewById(R.id.tx_ads_all);

        tx_level_num = view.findViewById(R.id.tx_level_num);
        tx_level_up = view.findViewById(R.id.tx_level_up);

        seekbar_videos = view.findViewById(R.id.seekbar_videos);
        seekbar_sign = view.findViewById(R.id.seekbar_sign);
        seekbar_ads = view.findViewById(R.id.seekbar_ads);

        TextView tx_ad_times = view.findViewById(R.id.tx_ad_times);
        // This text is read from the map returned by Api.getStringJson() under the key
        // "level_up_tip3", not from string resources.
        tx_ad_times.setText(Api.getStringJson().get("level_up_tip3"));

        // Returning true consumes every touch event, so the user cannot drag the thumb and the
        // bar's value stays as refresh_level set it.
        seekbar_videos.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        seekbar_sign.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        seekbar_ads.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        tx_sign_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handler in this fragment returns early when Click_Util.fastClick() is
                // false, so rapid repeated taps are dropped.
                if (!Click_Util.fastClick()) {
                    return;
                }
                Dialog dialog = Dialog_Util.sign_in_doalig(getActivity());
                // add_DialogListener accepts a null dialog and then attaches nothing.
                add_DialogListener(dialog);
            }
        });
        rel_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), Request_Activity.class));
            }
        });
        rel_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                if (!ToolUtil.isLogin()) {
                    Login_DialogUtil.login_dialog(getActivity());
                    return;
                }
            }
        });

        // Guests get the login dialog instead of the settings screen; the account row below
        // follows the same rule.
        img_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                if (!ToolUtil.isLogin()) {
                    Login_DialogUtil.login_dialog(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), Setting_Activity.class));
                }
            }
        });

        img_post = view.findViewById(R.id.img_post);

        RelativeLayout rel_account = view.findViewById(R.id.rel_account);
        RelativeLayout rel_about_us = view.findViewById(R.id.rel_about_us);
        img_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                do_sel();
            }
        });
        // The icon mirrors Api.like_recommend; onResume repeats this mapping and do_sel applies
        // the opposite icon just before it flips the flag.
        if (Api.like_recommend) {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        } else {
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        }

        rel_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                if (!ToolUtil.isLogin()) {
                    Login_DialogUtil.login_dialog(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), Account_Activity.class));
                }
            }
        });
        rel_about_us.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Click_Util.fastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), About_US_Activity.class));
            }
        });

        setView_Data();
        fra_banner.setVisibility(View.VISIBLE);
        // Posting defers banner_ad until after layout, so fra_banner.getWidth() returns the
        // measured width rather than 0, which would give a zero-sized banner.
        fra_banner.post(new Runnable() {
            @Override
            public void run() {
                banner_ad();
            }
        });
    }

    /**
     * Repaints the sign button when the dialog closes, so the label matches Api.dayQd as it stands
     * afterward. A value of "1" shows sign_go; null, empty or any other value shows sign_ed.
     */
    private void add_DialogListener(Dialog dialog) {
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!TextUtils.isEmpty(Api.dayQd) && Api.dayQd.equals("1")) {
                        tx_sign_btn.setText(getString(R.string.sign_go));
                    } else {
                        tx_sign_btn.setText(getString(R.string.sign_ed));
                    }
                }
            });
        }
    }

    /**
     * Each bar's max is the amount required for the next level and its progress is the current
     * amount. For example, upKanJu 10 and kanJu 4 fill the video bar to 40%, show "4", and format
     * tx_level_need with 10. The level-up label shows nowLive+1, so level 3 names 4 as the target.
     */
    private void refresh_level(Live_Bean liveBean) {
        tx_level_num.setText(String.format(getString(R.string.tx_level_v),liveBean.nowLive));
        tx_level_up.setText(String.format(getString(R.string.tx_level_num),liveBean.nowLive+1));
        seekbar_videos.setMax(liveBean.upKanJu);
        seekbar_videos.setProgress(liveBean.kanJu);
        seekbar_sign.setMax(liveBean.upQianDao);
        seekbar_sign.setProgress(liveBean.qianDao);
        seekbar_ads.setMax(liveBean.upKanGg);
        seekbar_ads.setProgress(liveBean.kanGg);


        tx_video_do.setText(String.valueOf(liveBean.kanJu));
        tx_video_all.setText(String.format(getString(R.string.tx_level_need),liveBean.upKanJu));
        tx_sign_do.setText(String.valueOf(liveBean.qianDao));
        tx_sign_all.setText(String.format(getString(R.string.tx_level_need),liveBean.upQianDao));

        tx_ads_do.setText(String.valueOf(liveBean.kanGg));
        tx_ads_all.setText(String.format(getString(R.string.tx_level_need),liveBean.upKanGg));

    }

    /**
     * Static Api values can change while other screens are shown, for example when getFL's
     * callback skips repainting a detached fragment, so the views are rebuilt from them on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        setView_Data();
        if (Api.like_recommend) {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        } else {
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        }
        // Restores a banner row hidden by a close or failure, but only once the container has been
        // laid out and a banner view exists.
        if(fra_banner!=null&&fra_banner.getWidth()>0){
            if(rel_banner.getVisibility()==View.GONE){
                if (mBannerView!=null) {
                    rel_banner.setVisibility(View.VISIBLE);
                }
            }
        }

        if (!TextUtils.isEmpty(Api.dayQd) && Api.dayQd.equals("1")) {
            tx_sign_btn.setText(getString(R.string.sign_go));
        } else {
            tx_sign_btn.setText(getString(R.string.sign_ed));
        }
        if (Api.liveBean!=null){
            refresh_level(Api.liveBean);
        }
    }

    /**
     * Public and null-guarded: it does nothing until initView has bound tx_name. Glide's
     * placeholder and error both use user_icon, so a missing or failing Api.imgUrl shows the
     * default icon. Guests see the tourist string and the level label is hidden.
     */
    public void setView_Data(){
        if (tx_name==null)return;
        Glide.with(getActivity()).load(Api.imgUrl).apply(RequestOptions.
                bitmapTransform(new CircleCrop()).placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon)).into(img_icon);
        if (ToolUtil.isLogin()) {
            tx_name.setText(Api.userName);
            tx_level_num.setVisibility(View.VISIBLE);
        } else {
            tx_name.setText(R.string.tourist);
            tx_level_num.setVisibility(View.GONE);
        }
    }
    /**
     * Both branches read the flag's old value. For example, if it is true, the close icon is shown
     * and the flag becomes false.
     */
    private void do_sel() {
        if (Api.like_recommend) {
            img_post.setImageResource(R.mipmap.sleep_tag_close);
        } else {
            img_post.setImageResource(R.mipmap.sleep_tag_sel);
        }
        Api.like_recommend=!Api.like_recommend;
    }

    /**
     * The banner keeps a width-to-height ratio of 1.2. A 1080 px container gives a 900 px tall
     * banner, and the cast truncates any fraction.
     */
    private void banner_ad() {


        mBannerView = new ATBannerView(getActivity());
        mBannerView.setPlacementId(Constants.banner_ad_mine);

        int width = fra_banner.getWidth();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, (int) (width / 1.2f));
        mBannerView.setLayoutParams(layoutParams);
        fra_banner.addView(mBannerView);

        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {

                // A failed load hides the whole banner row, not just the banner view.
                rel_banner.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                // Only sets My_Application.go_login; the code that reads it is elsewhere.
                My_Application.go_login=true;
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

                // The row is shown only when an ad actually displays, so it is not left visible
                // while empty.
                rel_banner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                if (mBannerView != null) {

                    rel_banner.setVisibility(View.GONE);


                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }
        });


        // The scenario uses the same constant as the placement id set above.
        mBannerView.setScenario(Constants.banner_ad_mine);
        mBannerView.loadAd();

    }

    @Override
    public void onRefresh() {
        getFL();
        mhandler.postDelayed(() -> {
            swipe_ly.setRefreshing(false);
        },1200);
    }

    /**
     * Builds the URL from Api.http and Api.uid. Network failures are ignored, so earlier Api
     * values remain. The status is checked with JSONObject before Gson parses the full body, so a
     * non-200 code or null data leaves every Api field unchanged.
     */
    private void getFL(){
        String fl = Api.http + "md-fl1/fl?uid=" + Api.uid;
        OkHttpManager.getInstance().asyncJsonStringByURL(fl, new OkHttpManager.StringCallback() {
            @Override
            public void onFailure(IOException e) {
            }

            @Override
            public void onResponse(final String u) {
                try {
                    JSONObject json = new JSONObject(u);
                    if (json.getInt("code") == 200) {
                        Gson gson = new Gson();
                        Fuli_Bean fuli_bean = gson.fromJson(u, Fuli_Bean.class);
                        Fuli_Bean.DataBean data = fuli_bean.getData();
                        if (data != null) {
                            // These static fields are written before the isAdded check below, so
                            // the new values survive even if this fragment cannot repaint now.
                            Api.yue_all = data.getYuE();
                            Api.gold_all = data.getGold();
                            Api.bfy_bx = data.getBfy_bx();
                            Api.bx_sum = data.getBxSum();
                            Api.maxAdd = data.getMaxAdd();
                            Api.dayQd = data.getDayQd();
                            Api.qdGoldArr = data.getQdGoldArr();
                            Api.qdCashArr = data.getQdCashArr();
                            Api.qdDayArr = data.getQdDayArr();
                            Api.liveBean = data.getLive();

                            // These views are updated directly from the response callback, so it
                            // must run on the main thread for this to work. A fragment that has
                            // left its screen meanwhile shows the values at its next onResume.
                            if (!isAdded()) return;
                            if (!TextUtils.isEmpty(Api.dayQd)&&Api.dayQd.equals("1")) {
                                tx_sign_btn.setText(getString(R.string.sign_go));
                            } else {
                                tx_sign_btn.setText(getString(R.string.sign_ed));
                            }
                            if (Api.liveBean!=null){
                                refresh_level(Api.liveBean);
                            }
                        }

                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "code" field is ignored like a network failure.
                    e.printStackTrace();
                }

            }
        });
    }
}
