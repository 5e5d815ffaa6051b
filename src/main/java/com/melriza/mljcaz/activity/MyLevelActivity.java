/*
 * Shows the user's level page: each time it resumes, it fetches the level table, the membership
 * info and the sign-in state from the server and writes them into the view binding. refreshUi lays
 * out the task rows and the level ladder. The buttons open a membership purchase flow, go to
 * withdrawal, return to the caller, play a rewarded ad or open the sign-in dialog. A purchase
 * first posts to member/prepay, then pays either through the WeChat SDK (the result comes back
 * through a broadcast receiver) or through PayTask on a worker thread (the result comes back
 * through zfbHandler); both success paths reach wxzfb_pay_success. Ad callbacks report a finished
 * ad task through updateTask(2), which refetches the level table when it succeeds.
 */
package com.melriza.mljcaz.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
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
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.callback.AD_Load;
import com.melriza.mljcaz.callback.AD_LoadCallback;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.constant.PointTypeEnum;
import com.melriza.mljcaz.csj.AD_Ecpm_Util;
import com.melriza.mljcaz.custom.FullScreenGradeDialog;
import com.melriza.mljcaz.databinding.ActivityMyLevelBinding;
import com.melriza.mljcaz.entity.LiveTableBean;
import com.melriza.mljcaz.entity.MemberPayListBean;
import com.melriza.mljcaz.entity.PayResult;
import com.melriza.mljcaz.entity.PrepayOrderVo;
import com.melriza.mljcaz.entity.SignMsgBean;
import com.melriza.mljcaz.entity.UserMemberBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.SignInDialog;
import com.melriza.mljcaz.tool.ToolUtil;
import com.melriza.mljcaz.tool.VipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xutil.net.JsonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself with AD_Load in initView, so the rewarded-ad callbacks below reach this
 * activity. It also owns a broadcast receiver for WeChat pay results, which lives from initView
 * until onDestroy.
 */
public class MyLevelActivity extends NewBaseActivity implements AD_LoadCallback {
    private ActivityMyLevelBinding binding;


    /**
     * Set to this in getLayoutID. Anonymous callbacks use it as the Context for progress dialogs,
     * ad display and dialogs instead of writing MyLevelActivity.this.
     */
    private MyLevelActivity instance;
    /**
     * Created and registered in initView and unregistered in onDestroy, so initView must run
     * before onDestroy.
     */
    private WXPay_BroadcastReceiver wxPayBroadcastReceiver;

    /**
     * Inflates the binding and keeps it. Every other method reads views through binding, so it
     * must run before initView and before any network callback.
     */
    @Override
    protected View getLayoutID() {
        instance = this;
        binding = ActivityMyLevelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Handles every click set up in initView by checking the view id. tv_btn1 only starts the
     * member list request; the purchase dialog opens later, when that request succeeds.
     */
    @Override
    public void viewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.img_back) {
            finish();
        }else if (viewId == R.id.tv_btn1){
            //购买会员弹框
            getMemberPayList();
        } else if (viewId == R.id.tv_btn2 ) {
            //去提现
            startActivity_to(TX_Gold_Activity.class);
        } else if (viewId == R.id.tv_btn3) {
            //去观看视频
            setResult(1);
            // The caller that launched this screen receives result code 1 and decides what to do
            // with it.
            finish();
        } else if (viewId == R.id.tv_btn4) {
            //去观看广告
            AD_Ecpm_Util.getInstance().show_ad(instance);
        } else if (viewId == R.id.tv_btn5) {
            //签到
            SignInDialog.showSignInDialog(instance);
        }
    }

    /**
     * Runs the three fetches on every resume, so the page refreshes after returning from payment,
     * ads or other screens. The three callbacks can arrive in any order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getLiveTable();
        getUserMemberInfo();
        getSignInData();
    }

    /**
     * Wires the click handlers and sets the server-provided labels. It loads the avatar, schedules
     * the banner, registers the pay receiver and the ad callback, and reports a page-view point.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    protected void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.tvBtn1.setOnClickListener(this);
        binding.tvBtn2.setOnClickListener(this);
        binding.tvBtn3.setOnClickListener(this);
        binding.tvBtn4.setOnClickListener(this);
        binding.tvBtn5.setOnClickListener(this);

        // Api.getStringJson() returns a map of server-provided strings; the value is cast straight
        // to CharSequence, so the key must hold a string.
        binding.tvBtn2.setText((CharSequence)Api.getStringJson().get("go_withdrawal"));
        binding.tvWithdrawalBenefits.setText((CharSequence)Api.getStringJson().get("withdrawal_benefits"));

        // Crops the avatar to a circle and uses user_icon both while loading and when loading
        // fails.
        Glide.with(this).load(Api.imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon)).into(binding.ivLevelHead);

        //初始化广告位
        binding.fraBanner.setVisibility(View.VISIBLE);
        // Posting delays banner_ad until fraBanner has been laid out, so getWidth() there returns
        // the real width instead of 0.
        binding.fraBanner.post(new Runnable() {
            @Override
            public void run() {
                banner_ad();
            }
        });
        // 注册广播
        wxPayBroadcastReceiver = new WXPay_BroadcastReceiver();
        IntentFilter filter = new IntentFilter("broadcast_wxlogin");
        // API 26 and above gets the registration overload with RECEIVER_NOT_EXPORTED; older
        // versions use the plain overload.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            registerReceiver(wxPayBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxPayBroadcastReceiver, filter);
        }

        // Makes this activity the target of AD_Load's ad callbacks, such as ad_close, onReward and
        // ad_click_close below.
        AD_Load.setAD_LoadCallback(this);

        //上报页面埋点
        HashMap<String, String> map = new HashMap<>();
        // Sends a point event with the grade-page type so the server can count visits to this
        // page.
        map.put("pointType", PointTypeEnum.GRADE_PAGE.getType());
        OkHttpManager.getInstance().point(map);
    }

    /**
     * Kept as a field so onBannerClose can check that the banner was created before hiding its
     * container.
     */
    private ATBannerView mBannerView;

    /**
     * Builds the banner in code, sizes it from the container width, attaches it and then loads it.
     * The listener shows or hides relBanner depending on the outcome, and reports each impression.
     */
    private void banner_ad() {
        //加载Banner广告
        mBannerView = new ATBannerView(this);
        mBannerView.setPlacementId(Constants.banner_ad_mine);
        int screenWidth = binding.fraBanner.getWidth();
        // The height is the width divided by 1.2. For example, a 360 px container gives (int)(360
        // / 1.2f) = 300 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, (int) (screenWidth / 1.2f));
        mBannerView.setLayoutParams(layoutParams);
        binding.fraBanner.addView(mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // A failed load collapses the whole banner area so that no empty space remains.
                binding.relBanner.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                // Sets the application-wide go_login flag when the banner is clicked; the wxPay,
                // zfbPay and rewarded-video callbacks set the same flag.
                My_Application.go_login = true;
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                binding.relBanner.setVisibility(View.VISIBLE);
                // Each impression is reported with the AD_XINXI_GEREN advertise type and an empty
                // third argument.
                OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_XINXI_GEREN.getType(), "");
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                if (mBannerView != null) {
                    binding.relBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                // An auto-refresh is reported as another impression of the same type.
                OkHttpManager.getInstance().postADInfo(atAdInfo, AdvertiseTypeEnum.AD_XINXI_GEREN.getType(), "");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        // Uses the same constant for the scenario as for the placement id.
        mBannerView.setScenario(Constants.banner_ad_mine);
        mBannerView.loadAd();
    }

    /**
     * 获取用户等级
     */
    private LiveTableBean liveTableBean;

    /**
     * Fetches the level table, stores it in liveTableBean and redraws the page with refreshUi. If
     * isLive is 1, it also shows the full-screen grade dialog for the current level. It is called
     * from onResume, from updateTask and after a payment.
     */
    private void getLiveTable() {
        String url = Api.http + "live-table/getLiveTable";
        OkHttpManager.getInstance().getDataRequest("", url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Only code 200 updates the page. Any other code leaves the previous
                    // liveTableBean and views unchanged but still hides the progress indicator.
                    if (jsonObject.getInt("code") == 200) {
                        liveTableBean = new Gson().fromJson(jsonObject.getString("data"), LiveTableBean.class);
                        // refreshUi runs before the dialog check, so the page is already up to
                        // date behind the dialog.
                        refreshUi();
                        if (liveTableBean.getIsLive() == 1) {
                            FullScreenGradeDialog fullScreenGradeDialog = new FullScreenGradeDialog(instance, liveTableBean.getLive());
                            fullScreenGradeDialog.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both success and JSON errors, so a progress indicator shown by a
                // payment flow does not stay on screen.
                ToolUtil.hide_progress();
            }

            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }
        });
    }

    /**
     * 获取会员信息
     */
    private void getUserMemberInfo() {
        // Fetches membership status and tier and passes them to initMemberMsg.
        String url = Api.http + "member/getUserMemberInfo";
        OkHttpManager.getInstance().getDataRequest("", url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("code") == 200) {
                        // Unlike getLiveTable, this parses the whole response into UserMemberBean
                        // and then takes getData(), so the bean models the wrapper object.
                        UserMemberBean userMemberBean = new Gson().fromJson(string, UserMemberBean.class);
                        initMemberMsg(userMemberBean.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToolUtil.hide_progress();
            }

            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }
        });
    }

    /**
     * Sets tvBtn1's label from the member status (1 unopened, 2 active, 3 expired) and sets the
     * card title and icon from the recharge level (1 to 5). A null data returns early; an unlisted
     * value leaves those views unchanged.
     */
    private void initMemberMsg(UserMemberBean.DataBean data) {
        if (data == null) {
            return;
        }
        int rechargeLevel = data.getRechargeLevel();
        int memberStatus = data.getMemberStatus();
        //会员状态 1未开通 2已开通 3已到期
        switch (memberStatus) {
            case 1:
                binding.tvBtn1.setText("去开通");
                break;
            case 2:
                // An active member gets the server-provided "renew" label. Both unopened and
                // expired members get the same "open" text.
                binding.tvBtn1.setText((CharSequence)Api.getStringJson().get("go_renew"));
                break;
            case 3:
                binding.tvBtn1.setText("去开通");
                break;
        }
        //会员类型 1周 2月 3季 4年 5自定义
        if (rechargeLevel == 1) {
            // Only levels 1 to 5 change the title and icon, so any other value keeps whatever the
            // layout or an earlier call set.
            binding.tvTask1Title1.setText("周卡VIP会员");
            binding.ivTask1.setImageResource(R.mipmap.icon_member_week);
        } else if (rechargeLevel == 2) {
            binding.tvTask1Title1.setText("月卡VIP会员");
            binding.ivTask1.setImageResource(R.mipmap.icon_member_month);
        } else if (rechargeLevel == 3) {
            binding.tvTask1Title1.setText("季卡VIP会员");
            binding.ivTask1.setImageResource(R.mipmap.icon_member_quarter);
        } else if (rechargeLevel == 4) {
            binding.tvTask1Title1.setText("年卡VIP会员");
            binding.ivTask1.setImageResource(R.mipmap.icon_member_year);
        } else if (rechargeLevel == 5) {
            binding.tvTask1Title1.setText("限定日期VIP会员");
            binding.ivTask1.setImageResource(R.mipmap.icon_member_custom);
        }
    }

    /**
     * 刷新ui
     */
    private void refreshUi() {
        // Redraws the task rows, the experience texts, the gold-to-experience row and the
        // five-slot level ladder from liveTableBean. liveTableBean must be non-null, so this runs
        // only after a successful getLiveTable.
        int live = liveTableBean.getLive();
        List<LiveTableBean.LadderVOListDTO> ladderVOList = liveTableBean.getLadderVOList();

        // Hides all optional task rows and dividers first. Only the task types present in the
        // ladder list are shown again, so a type missing from the response stays hidden.
        binding.llTask3.setVisibility(View.GONE);
        binding.llTask4.setVisibility(View.GONE);
        binding.llTask5.setVisibility(View.GONE);
        binding.viewLine1.setVisibility(View.GONE);
        binding.viewLine2.setVisibility(View.GONE);
        // Each entry fills the row for its task type; if two entries share a type, the later one
        // overwrites the row. Progress is shown as the current count over taskNumber. For example,
        // videoNum 3 with taskNumber 5 shows "3/5".
        for (LiveTableBean.LadderVOListDTO ladderVOListDTO : ladderVOList) {
            //  任务类型 1看完短剧 2看完广告 3签到
            if (ladderVOListDTO.getTaskType() == 1) {
                binding.llTask3.setVisibility(View.VISIBLE);
                binding.tvTask3Title1.setText(ladderVOListDTO.getTaskName());
                binding.tvTask3Title2.setText("完整观看" + ladderVOListDTO.getTaskNumber() + "集短剧增加");
                binding.tvTask3Title3.setText(ladderVOListDTO.getTaskExperience() + "经验");
                binding.tvTask3Title4.setText(liveTableBean.getVideoNum() + "/" + ladderVOListDTO.getTaskNumber());
                binding.tvBtn3.setText(ladderVOListDTO.getButtonName());
                // Once the count reaches the target, the button shows "completed" instead of the
                // server button name. For example, 5/5 or 6/5 counts as complete.
                if (liveTableBean.getVideoNum() >= ladderVOListDTO.getTaskNumber()) {
                    binding.tvBtn3.setText("已完成");
                }
            } else if (ladderVOListDTO.getTaskType() == 2) {
                binding.llTask4.setVisibility(View.VISIBLE);
                binding.viewLine1.setVisibility(View.VISIBLE);
                binding.tvTask4Title1.setText(ladderVOListDTO.getTaskName());
                binding.tvTask4Title2.setText("完整观看" + ladderVOListDTO.getTaskNumber() + "个视频增加");
                binding.tvTask4Title3.setText(ladderVOListDTO.getTaskExperience() + "经验");
                binding.tvTask4Title4.setText(liveTableBean.getAdvNum() + "/" + ladderVOListDTO.getTaskNumber());
                binding.tvBtn4.setText(ladderVOListDTO.getButtonName());
                if (liveTableBean.getAdvNum() >= ladderVOListDTO.getTaskNumber()) {
                    binding.tvBtn4.setText("已完成");
                }
            } else if (ladderVOListDTO.getTaskType() == 3) {
                binding.llTask5.setVisibility(View.VISIBLE);
                binding.viewLine2.setVisibility(View.VISIBLE);
                binding.tvTask5Title1.setText(ladderVOListDTO.getTaskName());
                binding.tvTask5Title2.setText("完整每日签到增加");
                binding.tvTask5Title3.setText( ladderVOListDTO.getTaskExperience() + "经验");
                binding.tvTask5Title4.setText(liveTableBean.getSignNum() + "/" + ladderVOListDTO.getTaskNumber());
                // getSignInData may already have set this button to "signed in". This check keeps
                // that text when the level table arrives later, whatever order the two callbacks
                // come in.
                if (!"已签到".contentEquals(binding.tvBtn5.getText())) {
                    binding.tvBtn5.setText(ladderVOListDTO.getButtonName());
                }
            }
        }

        // Each experience text is updated only when the server sent a value; otherwise the
        // previous text stays.
        if (liveTableBean.getExperience() != null) {
            binding.tvExperience.setText(liveTableBean.getExperience());
        }



        if (liveTableBean.getLiveExperience() != null) {
            binding.tvLevelEx1.setText("(" + liveTableBean.getLiveExperience() + ")");
        }
        if (liveTableBean.getNextExperience() != null) {
            binding.tvLevelEx2.setText("(" + liveTableBean.getNextExperience() + ")");
        }
        // The middle slot always shows the current level; the other four slots are set below from
        // the same value.
        binding.tvLevel3.setText("LV." + liveTableBean.getLive());


        // Splits the ratio string at ':'. The first part goes between the "consumption" and
        // "g_add" labels, and the second part is followed by "experience". For example, "100:5"
        // shows 100 in the first line and "5经验" in the second.
        if (liveTableBean.getGoldToExperience() != null && !liveTableBean.getGoldToExperience().isEmpty() && liveTableBean.getGoldToExperience().split(":") != null) {
            binding.tvTask2Title1.setText((String) Api.getStringJson().get("consumption") + liveTableBean.getGoldToExperience().split(":")[0] + (String) Api.getStringJson().get("g_add"));
            binding.tvTask2Title2.setText(liveTableBean.getGoldToExperience().split(":")[1] + "经验");
        }


        // For levels 2 to 18, the four outer slots show live-2, live-1, live+1 and live+2. For
        // example, live 5 shows LV.3, LV.4, [LV.5], LV.6, LV.7. Levels 1, 19, 20 and the fallback
        // instead hide the slots that would fall outside 0 to 20 and swap the progress images.
        if (live == 1) {
            // Level 1 hides the leftmost slot, because there is no level below LV.0.
            binding.ivLevelFrame.setImageResource(R.mipmap.grade1);
            binding.ivLevelLeft.setImageResource(R.mipmap.level_progress3);
            binding.ivLevelRight.setImageResource(R.mipmap.level_progress2);
            binding.llLevel1.setVisibility(View.INVISIBLE);
            binding.tvLevel2.setText("LV.0");
            binding.tvLevel4.setText("LV.2");
            binding.tvLevel5.setText("LV.3");
        } else if (live == 2) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade2);
            binding.tvLevel1.setText("LV.0");
            binding.tvLevel2.setText("LV.1");
            binding.tvLevel4.setText("LV.3");
            binding.tvLevel5.setText("LV.4");
        } else if (live == 3) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade3);
            binding.tvLevel1.setText("LV.1");
            binding.tvLevel2.setText("LV.2");
            binding.tvLevel4.setText("LV.4");
            binding.tvLevel5.setText("LV.5");
        } else if (live == 4) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade4);
            binding.tvLevel1.setText("LV.2");
            binding.tvLevel2.setText("LV.3");
            binding.tvLevel4.setText("LV.5");
            binding.tvLevel5.setText("LV.6");
        } else if (live == 5) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade5);
            binding.tvLevel1.setText("LV.3");
            binding.tvLevel2.setText("LV.4");
            binding.tvLevel4.setText("LV.6");
            binding.tvLevel5.setText("LV.7");
        } else if (live == 6) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade6);
            binding.tvLevel1.setText("LV.4");
            binding.tvLevel2.setText("LV.5");
            binding.tvLevel4.setText("LV.7");
            binding.tvLevel5.setText("LV.8");
        } else if (live == 7) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade7);
            binding.tvLevel1.setText("LV.5");
            binding.tvLevel2.setText("LV.6");
            binding.tvLevel4.setText("LV.8");
            binding.tvLevel5.setText("LV.9");
        } else if (live == 8) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade8);
            binding.tvLevel1.setText("LV.6");
            binding.tvLevel2.setText("LV.7");
            binding.tvLevel4.setText("LV.9");
            binding.tvLevel5.setText("LV.10");
        } else if (live == 9) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade9);
            binding.tvLevel1.setText("LV.7");
            binding.tvLevel2.setText("LV.8");
            binding.tvLevel4.setText("LV.10");
            binding.tvLevel5.setText("LV.11");
        } else if (live == 10) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade10);
            binding.tvLevel1.setText("LV.8");
            binding.tvLevel2.setText("LV.9");
            binding.tvLevel4.setText("LV.11");
            binding.tvLevel5.setText("LV.12");
        } else if (live == 11) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade11);
            binding.tvLevel1.setText("LV.9");
            binding.tvLevel2.setText("LV.10");
            binding.tvLevel4.setText("LV.12");
            binding.tvLevel5.setText("LV.13");
        } else if (live == 12) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade12);
            binding.tvLevel1.setText("LV.10");
            binding.tvLevel2.setText("LV.11");
            binding.tvLevel4.setText("LV.13");
            binding.tvLevel5.setText("LV.14");
        } else if (live == 13) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade13);
            binding.tvLevel1.setText("LV.11");
            binding.tvLevel2.setText("LV.12");
            binding.tvLevel4.setText("LV.14");
            binding.tvLevel5.setText("LV.15");
        } else if (live == 14) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade14);
            binding.tvLevel1.setText("LV.12");
            binding.tvLevel2.setText("LV.13");
            binding.tvLevel4.setText("LV.15");
            binding.tvLevel5.setText("LV.16");
        } else if (live == 15) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade15);
            binding.tvLevel1.setText("LV.13");
            binding.tvLevel2.setText("LV.14");
            binding.tvLevel4.setText("LV.16");
            binding.tvLevel5.setText("LV.17");
        } else if (live == 16) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade16);
            binding.tvLevel1.setText("LV.14");
            binding.tvLevel2.setText("LV.15");
            binding.tvLevel4.setText("LV.17");
            binding.tvLevel5.setText("LV.18");
        } else if (live == 17) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade17);
            binding.tvLevel1.setText("LV.15");
            binding.tvLevel2.setText("LV.16");
            binding.tvLevel4.setText("LV.18");
            binding.tvLevel5.setText("LV.19");
        } else if (live == 18) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade18);
            binding.tvLevel1.setText("LV.16");
            binding.tvLevel2.setText("LV.17");
            binding.tvLevel4.setText("LV.19");
            binding.tvLevel5.setText("LV.20");
        } else if (live == 19) {
            // Level 19 hides the last slot, since LV.20 is the highest level shown, and switches
            // the right progress image.
            binding.ivLevelFrame.setImageResource(R.mipmap.grade19);
            binding.ivLevelRight.setImageResource(R.mipmap.level_progress5);
            binding.tvLevel1.setText("LV.17");
            binding.tvLevel2.setText("LV.18");
            binding.tvLevel4.setText("LV.20");
            binding.llLevel5.setVisibility(View.INVISIBLE);
        } else if (live == 20) {
            // Level 20 hides both right slots and puts the total experience in tvLevelEx1,
            // replacing the current-level experience set above.
            binding.tvLevel1.setText("LV.18");
            binding.tvLevel2.setText("LV.19");
            binding.ivLevelFrame.setImageResource(R.mipmap.grade20);
            binding.ivLevelLeft.setImageResource(R.mipmap.level_progress4);
            binding.ivLevelRight.setImageResource(R.mipmap.level_progress6);
            binding.llLevel4.setVisibility(View.INVISIBLE);
            binding.llLevel5.setVisibility(View.INVISIBLE);
            binding.tvLevelEx1.setText(liveTableBean.getExperience());
        } else {
            // Any value not between 1 and 20, including 0, uses the grade0 frame, hides both left
            // slots and shows LV.1 and LV.2 on the right.
            binding.ivLevelFrame.setImageResource(R.mipmap.grade0);
            binding.ivLevelLeft.setImageResource(R.mipmap.level_progress1);
            binding.ivLevelRight.setImageResource(R.mipmap.level_progress2);
            binding.llLevel1.setVisibility(View.INVISIBLE);
            binding.llLevel2.setVisibility(View.INVISIBLE);
            binding.tvLevel4.setText("LV.1");
            binding.tvLevel5.setText("LV.2");
        }
    }

    /**
     * 获取购买会员列表
     */
    private List<MemberPayListBean> memberPayListBeanList = new ArrayList<>();

    /**
     * Shows a progress indicator, fetches the purchasable member plans for showPlace 2 and
     * rebuilds memberPayListBeanList. If the code is 200, it opens the purchase dialog; otherwise
     * it shows the member error toast.
     */
    private void getMemberPayList() {
        ToolUtil.show_progress(instance);
        String url = Api.http + "member/getMemberPayList?showPlace=2";
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray dataArray = new JSONArray(jsonObject.getString("data"));
                        // The list is cleared before refilling, so repeated taps do not add
                        // duplicate plans to the dialog.
                        memberPayListBeanList.clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            MemberPayListBean memberPayListBean = new Gson().fromJson(dataArray.getString(i), MemberPayListBean.class);
                            memberPayListBeanList.add(memberPayListBean);
                        }
                        // The dialog opens only after every entry has parsed. A JSON error partway
                        // through skips the dialog but still hides the progress indicator.
                        showVipDialog();
                    } else {
                        toast(getString(R.string.member_err));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ToolUtil.hide_progress();
            }

            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }
        });
    }

    /**
     * Reads today's sign-in state. Any status other than 1 marks the sign-in button as done;
     * refreshUi then keeps that text.
     */
    private void getSignInData() {
        OkHttpManager.getInstance().getSignInMsg(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("code") == 200) {
                        SignMsgBean signMsgBean = new Gson().fromJson(string, SignMsgBean.class);
                        // If the status is 1, the text is left alone, so refreshUi's button name
                        // from the ladder list remains.
                        if (signMsgBean.getData().getSignStatus() != 1){
                            //签到
                            binding.tvBtn5.setText("已签到");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
                ToolUtil.hide_progress();
            }
        });
    }

    /**
     * Opens the purchase dialog with the loaded plans. When the user submits, it posts
     * member/prepay with the pay method, plan id and package name, then passes the response to
     * wxPay or zfbPay depending on the chosen pay type.
     */
    private void showVipDialog() {
        VipDialog.showVIPDialog(MyLevelActivity.this, "", "", memberPayListBeanList, new VipDialog.SubmitPaymentListener() {
            @Override
            public void onDataReceived(MemberPayListBean selectBean, int payType) {
                // 3 表示未选择支付方式，1 微信，2 支付宝
                if (payType == 3) {
                    // Pay type 3 stops here without a request or a progress indicator; the dialog
                    // stays open so the user can choose a method.
                    toast("请选择支付方式");
                    return;
                }
                ToolUtil.show_progress(instance);
                HashMap<String, String> hashMap = new HashMap<>();
                // The pay type goes to the server as payMethod, so 1 and 2 select the same methods
                // on both sides.
                hashMap.put("payMethod", String.valueOf(payType));
                hashMap.put("memberConfigurationId", selectBean.getId());
                hashMap.put("packageName", getApplicationContext().getPackageName());
                String url = Api.http + "member/prepay";
                OkHttpManager.getInstance().prepay(url, hashMap, new OkHttpManager.StringCallback() {
                    @Override
                    public void onResponse(String string) {
                        // The progress indicator shown above stays up. The pay path hides it
                        // later, through its 10-second fallback or its result handling.
                        if (payType == 1) {
                            wxPay(string);
                        } else if (payType == 2) {
                            zfbPay(string);
                        }
                    }

                    @Override
                    public void onFailure(IOException e) {
                        ToolUtil.hide_progress();
                    }
                });
            }

            @Override
            public void onDissmiss() {

            }
        });
    }

    /**
     * Turns the prepay response into a PayReq and sends it through the WeChat SDK. The result
     * arrives later through WXPay_BroadcastReceiver, not through a return value.
     */
    private void wxPay(String string) {
        // The receiver treats a success broadcast as this page's payment only while Api.pay_place
        // is 1.
        Api.pay_place = 1;
        PrepayOrderVo prepayOrderVo = JsonUtil.fromJson(string, PrepayOrderVo.class);
        PayReq request = new PayReq();
        request.appId = prepayOrderVo.getAppId();
        request.partnerId = prepayOrderVo.getPartnerId();
        request.prepayId = prepayOrderVo.getPrepayId();
        request.packageValue = prepayOrderVo.getPackageValue();
        request.nonceStr = prepayOrderVo.getNonceStr();
        request.timeStamp = prepayOrderVo.getTimeStamp();
        request.sign = prepayOrderVo.getSign();
        My_Application.go_login = true;
        // A fallback that hides the progress indicator after 10 seconds in case no result
        // broadcast arrives; it does nothing else.
        new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ToolUtil.hide_progress();
            }
        }.sendEmptyMessageDelayed(1, 10000);
        // Creates the API with the app id from the prepay response and registers that id before
        // sending the request.
        IWXAPI api = WXAPIFactory.createWXAPI(this, prepayOrderVo.getAppId());
        api.registerApp(prepayOrderVo.getAppId());
        api.sendReq(request);
    }


    /**
     * Receives the PayTask result from the worker thread in zfbPay, as message 100 on this looper.
     * It closes the purchase dialog if it is open, then goes to success handling or shows a
     * failure toast.
     */
    private Handler zfbHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 100) {
                // 注意：这里的Result对象是每次调用后的返回值
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();//返回码状态 9000为支付成功
                // The dialog is dismissed on both success and failure, so the user must reopen it
                // to try again.
                if (VipDialog.getDialog() != null) {
                    if (VipDialog.getDialog().isShowing()) {
                        VipDialog.getDialog().dismiss();
                    }
                }

                // Only status "9000" counts as paid, following the status comment above; every
                // other status, including a cancel, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    wxzfb_pay_success();
                } else {
                    toast("支付失败");
                    ToolUtil.hide_progress();
                }
            }
        }
    };

    /**
     * Parses the order info from the prepay response and runs PayTask.payV2 on a new thread. payV2
     * blocks until the payment flow finishes, so it cannot run on the main thread.
     */
    private void zfbPay(String string) {
        PrepayOrderVo prepayOrderVo = JsonUtil.fromJson(string, PrepayOrderVo.class);
        My_Application.go_login = true;
        // The same 10-second fallback as in wxPay, so the progress indicator is hidden even if no
        // result message arrives.
        new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                ToolUtil.hide_progress();
            }
        }.sendEmptyMessageDelayed(1, 10000);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MyLevelActivity.this);
                Map<String, String> result = alipay.payV2(prepayOrderVo.getOrderInfo(), true);
                Message message = new Message();
                message.what = 100;
                message.obj = result;
                // Sends the result map to zfbHandler with what = 100, which is the only value that
                // handler acts on.
                zfbHandler.sendMessage(message);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Listens for "broadcast_wxlogin". Every such broadcast hides the progress indicator, but only
     * type 103 with SERVER_PAY_TYPE 101, while pay_place is 1, counts as a successful payment
     * here.
     */
    public class WXPay_BroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("broadcast_wxlogin")) {
                ToolUtil.hide_progress();
                // A broadcast without broadcast_type defaults to 1, so it is not treated as a
                // payment.
                int broadcast_Type = intent.getIntExtra("broadcast_type", 1);
                //此处为支付广播(广播值103)
                if (broadcast_Type == 103) {
                    int serverPayType = intent.getIntExtra("SERVER_PAY_TYPE", 1);
                    if (Api.pay_place == 1 && serverPayType == 101) {
                        //支付成功
                        wxzfb_pay_success();
                    }
                }
            }
        }
    }

    /**
     * Unregisters the receiver registered in initView, so it stops receiving broadcasts once the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wxPayBroadcastReceiver);
    }


    /**
     * 支付成功后刷新等级和会员信息
     */
    private void wxzfb_pay_success() {
        // Shared by both payment paths. It shows a progress indicator, closes the purchase dialog
        // and refetches the level and membership 2 seconds later; both fetches hide the indicator
        // when they respond.
        toast("支付成功");
        ToolUtil.show_progress(instance);
        if (VipDialog.getDialog() != null) {
            if (VipDialog.getDialog().isShowing()) {
                VipDialog.getDialog().dismiss();
            }
        }
        // mHandle comes from the base class. The 2-second delay gives the server time to record
        // the payment before the level and membership are read again.
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                getLiveTable();
                getUserMemberInfo();
            }
        }, 2000);

    }

    /**
     * 广告关闭，执行回调
     */
    @Override
    public void ad_close(ATAdInfo entry) {
        // Closing the ad counts as finishing the ad task (type 2), which refreshes the level table
        // if the server accepts it.
        updateTask(2);
    }

    @Override
    public void ad_show(ATAdInfo entry) {

    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entry) {
        My_Application.go_login = true;
    }

    /**
     * Skipped entirely when Api.exSkip is "1". Otherwise it clears go_login and reports the ad
     * task only if the ad ran to the end; if not, it shows the server-provided "ad_reward"
     * message.
     */
    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entry) {
        if (Api.exSkip.equals("1")) {
            return;
        }
        My_Application.go_login = false;
        if (AD_Ecpm_Util.getInstance().is_ad_end) {
            updateTask(2);
        } else {
            toast((CharSequence) Api.getStringJson().get("ad_reward"));
        }
    }

    @Override
    public void onRewardedVideoAdPlayFailed(ATAdInfo entry) {
    }

    @Override
    public void onRewardedVideoAd_Reward(ATAdInfo entry) {
        // When exSkip is "1" this returns early; either way, nothing else happens in this
        // callback.
        if (Api.exSkip.equals("1")) {
            return;
        }
    }

    @Override
    public void onReward(ATAdInfo entry) {
        // A reward event reports the ad task, as ad_close does. Several callbacks call
        // updateTask(2), so one ad may report it more than once.
        updateTask(2);
    }

    @Override
    public void ad_click_close(ATAdInfo entry) {
        // If Api.isGet is "1", the task is reported at once. Otherwise it is reported only when
        // the ad played to the end, and the user is shown the "ad_reward" message if not.
        if (Api.isGet.equals("1")) {
            updateTask(2);
        } else {
            if (AD_Ecpm_Util.getInstance().is_ad_end) {
                updateTask(2);
            } else {
                toast((CharSequence) Api.getStringJson().get("ad_reward"));
            }
        }
    }

    /**
     * 看完视频或者广告的回调
     *
     * @param taskType 任务类型 1观看短剧 2看广告
     */
    private void updateTask(int taskType) {
        // Reports one finished task of the given type to the server. On code 200 it reloads the
        // level table, so counts and levels on the page update; failures and other codes change
        // nothing.
        OkHttpManager.getInstance().updateTask(taskType, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String string) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.getInt("code") == 200) {
                        getLiveTable();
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
}
