/*
 * Drives the account tab. It shows the avatar, name, gold and cash totals, the membership card,
 * recent viewing history and a banner ad, and it starts a membership purchase. Data arrives
 * through OkHttpManager callbacks that write into the view binding; balances are also stored in
 * static Api fields that other screens read. onResume, onRefresh and reset_http each reload
 * history and membership. A purchase runs getMemberPayList, then showVipDialog, then a prepay
 * request whose reply goes to wxPay or zfbPay; the outcome is handled in zfbHandler on the Alipay
 * path, or in refresh_data when it is called with a result code.
 */
package com.melriza.mljcaz.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alipay.sdk.app.PayTask;
import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.check.Customer_Check_Activity;
import com.melriza.mljcaz.activity.MyLevelActivity;
import com.melriza.mljcaz.activity.My_Order_Activity;
import com.melriza.mljcaz.activity.Setting_Activity;
import com.melriza.mljcaz.activity.TX_Cash_Activity;
import com.melriza.mljcaz.activity.TX_Gold_Activity;
import com.melriza.mljcaz.base.NewBaseFragment;
import com.melriza.mljcaz.constant.AdvertiseTypeEnum;
import com.melriza.mljcaz.databinding.HisItemBinding;
import com.melriza.mljcaz.databinding.TabfragmentMineBinding;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.entity.HistoryBean;
import com.melriza.mljcaz.entity.MemberPayListBean;
import com.melriza.mljcaz.entity.PayResult;
import com.melriza.mljcaz.entity.PrepayOrderVo;
import com.melriza.mljcaz.entity.UserMemberBean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Login_DialogUtil;
import com.melriza.mljcaz.tool.RewardDialogUtil;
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
 * Registered as the swipe listener in initView, so pulling the page down calls onRefresh.
 */
public class TabFragmentMine extends NewBaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in setLayout and read by every method that touches the UI; setView_Data and reset_http
     * return early while it is still null.
     */
    private TabfragmentMineBinding binding;
    /**
     * Created once in banner_ad after layout; onResume and onBannerClose treat the banner as
     * present only when this is non-null.
     */
    private ATBannerView mBannerView;
    /**
     * Taken from getGoldCoin in the latest membership response and passed to the reward dialog
     * after a gift is claimed.
     */
    private String coin_num; // 金币数
    /**
     * Replaced by each membership response; viewClick reads it to choose between claiming the gift
     * and showing the description dialog.
     */
    private int gifStatus; // 礼品状态: 1 可领取
    /**
     * Kept from the last membership response so viewClick can tell active members (2) from every
     * other status, which is sent to the price list.
     */
    private int memberStatus; // 1:未开通, 2: 已开通, 3: 已过期
    /**
     * Starts screens whose result should update this tab; registered once in initView and used for
     * the gold and level screens.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Filled by getMemberPayList and handed to the purchase dialog; it is cleared before each
     * refill so repeated opens don't stack up old plans.
     */
    private List<MemberPayListBean> memberPayListBeanList = new ArrayList<>();

    @Override
    protected View setLayout(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the root is returned from here and attached to the
        // container by the framework.
        binding = TabfragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void initView(View v) {
        // Every view registered with this listener is handled in viewClick, matched by its id.
        binding.relGold.setOnClickListener(this);
        binding.relCash.setOnClickListener(this);
        binding.imgSetting.setOnClickListener(this);
        binding.refreshLay.setOnRefreshListener(this);
// 加载时的颜色
        binding.refreshLay.setColorSchemeColors(
                getResources().getColor(R.color.level_col_2),
                getResources().getColor(R.color.level_col_1)
        );
        binding.relMsg.setOnClickListener(this);
        binding.linActivity.setOnClickListener(this);
        binding.linCollectList.setOnClickListener(this);
        binding.relHistoryList.setOnClickListener(this);
        binding.linOrder.setOnClickListener(this);
        binding.txVipPay.setOnClickListener(this);
        binding.linCustomer.setOnClickListener(this);
        binding.txVipBtn.setOnClickListener(this);
        // The gift label is only a default here; initMemberLevel overwrites it once membership
        // data arrives.
        binding.txVipBtn.setText((CharSequence) Api.getStringJson().get("vip_gif"));
        binding.txUserID.setOnClickListener(this);
        binding.txVipBtnPast.setOnClickListener(this);
        binding.tvWxWithdrawal.setText((CharSequence) Api.getStringJson().get("wx_withdrawal"));
        binding.tvMyBox.setText((CharSequence) Api.getStringJson().get("my_box"));
        binding.tvGoldAll.setText((CharSequence) Api.getStringJson().get("gold_all"));
        binding.tvCashAll.setText((CharSequence) Api.getStringJson().get("cash_all"));

        // A GONE container measures 0 wide, and banner_ad would turn that width into a 0 by 0
        // banner, so it is made visible before the post below.
        binding.fraBanner.setVisibility(View.VISIBLE);
        // 等布局完成后再加载广告，以便取得宽度
        binding.fraBanner.post(new Runnable() {
            @Override
            public void run() {
                banner_ad();
            }
        });
        // Result code 0 (the platform's RESULT_CANCELED value) only re-shows the cached gold and
        // cash totals. Code 1 switches the host to tab 0 after 300 ms. Any other code is ignored.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == 0) {//没有操作
                            binding.txGoldNum.setText(Api.gold_all);
                            binding.txCashNum.setText(Api.yue_all);
                        } else if (result.getResultCode() == 1) {
                            mhandler.postDelayed(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // If the host is not a MainActivity, or the fragment
                                            // has been detached by then, the exception is
                                            // swallowed and nothing happens.
                                            try {
                                                ((MainActivity) getActivity()).set_index(0);
                                            } catch (Exception e) {
                                            }
                                        }
                                    }, 300);
                        }
                    }
                });
// 初始化 会员信息
        getUserMemberInfo();
    }

    // 播放历史记录
    private void queue_history() {
        // On a 200 reply the list is rebuilt from scratch. A null or empty record list clears the
        // old rows and shows the empty-state view. Any other code, or a failed request, leaves the
        // rows as they are.
        OkHttpManager.getInstance().queue_his(1, 10, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        HistoryBean historyBean = gson.fromJson(json, HistoryBean.class);
                        List<HistoryBean.DataBean.RecordsBean> list = historyBean.getData().getRecords();
                        if ((list == null) || (list.size() <= 0)) {
                            binding.linHistory.removeAllViews();
                            binding.linListNo.setVisibility(View.VISIBLE);
                        } else {
                            binding.linListNo.setVisibility(View.GONE);
                            init_his(list);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response is logged and skipped, leaving the current rows in
                    // place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });
    }

    /**
     * Rebuilds the history strip. Old rows are removed first so a reload never duplicates entries,
     * then one row per record is inflated and appended in list order.
     */
    private void init_his(List<HistoryBean.DataBean.RecordsBean> list) {
        binding.linHistory.removeAllViews();
        if (list.size() > 0) {
            for (HistoryBean.DataBean.RecordsBean item : list) {
                HisItemBinding linHis = HisItemBinding.inflate(getLayoutInflater());
                linHis.txName.setText(item.getVname());
                linHis.videoIndex.setText(String.format(getString(R.string.video_index), item.getVideoNum()));
                // The bar shows the watched share of the video; for example, totalTime 600 and
                // seeTime 150 draw it a quarter full.
                linHis.seekbarVideos.setMax(item.getTotalTime());
                linHis.seekbarVideos.setProgress(item.getSeeTime());
                Glide.with(getActivity()).load(item.getVideoImg()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(12)).placeholder(R.mipmap.splash_loading).error(R.mipmap.splash_loading)).into(linHis.imgPic);
                // The record is stored on the row so the click code can read it back from the
                // clicked view.
                linHis.getRoot().setTag(item);
                linHis.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click is dropped whenever Click_Util.fastClick() returns false;
                        // otherwise the video opens at the recorded episode number.
                        if (!Click_Util.fastClick()) return;
                        HistoryBean.DataBean.RecordsBean bean = (HistoryBean.DataBean.RecordsBean) view.getTag();
                        ToolUtil.go_video(getActivity(), bean.getVid(), bean.getVideoNum());
                    }
                });
                binding.linHistory.addView(linHis.getRoot());
            }
        }
    }

    /**
     * Fetches membership data. Only a 200 reply reaches initMemberMsg; errors and failures leave
     * the card as it was last drawn.
     */
    private void getUserMemberInfo() {
        OkHttpManager.getInstance().getUserMemberInfo(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        UserMemberBean userMemberBean = gson.fromJson(json, UserMemberBean.class);
                        UserMemberBean.DataBean data = userMemberBean.getData();
                        initMemberMsg(data);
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
     * Applies one membership response. It stores status, gift state and coin count for later
     * clicks, picks the level frame, then lays out the card by memberStatus. The expired views are
     * hidden first so they reappear only for status 3. A status outside 1 to 3 changes nothing
     * else on the card.
     */
    private void initMemberMsg(UserMemberBean.DataBean data) {
        if (data == null) return;
        memberStatus = data.getMemberStatus();
        int rechargeLevel = data.getRechargeLevel();
        gifStatus = data.getGifStatus();
        coin_num = data.getGoldCoin();
        binding.txVipEntimePast.setVisibility(View.GONE);
        binding.txVipBtnPast.setVisibility(View.GONE);
// 会员等级
        int level = data.getLevel();
        // Levels 1 to 20 map to the matching grade image; any other value, such as 0 or 21, falls
        // back to grade0.
        if (level == 1) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade1);
        } else if (level == 2) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade2);
        } else if (level == 3) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade3);
        } else if (level == 4) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade4);
        } else if (level == 5) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade5);
        } else if (level == 6) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade6);
        } else if (level == 7) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade7);
        } else if (level == 8) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade8);
        } else if (level == 9) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade9);
        } else if (level == 10) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade10);
        } else if (level == 11) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade11);
        } else if (level == 12) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade12);
        } else if (level == 13) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade13);
        } else if (level == 14) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade14);
        } else if (level == 15) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade15);
        } else if (level == 16) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade16);
        } else if (level == 17) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade17);
        } else if (level == 18) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade18);
        } else if (level == 19) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade19);
        } else if (level == 20) {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade20);
        } else {
            binding.ivLevelFrame.setImageResource(R.mipmap.grade0);
        }
// 会员信息
        switch (memberStatus) {
            case 1:// 未开通
                binding.relVip.setBackgroundResource(R.mipmap.vip_not);
                // open_member is a format template filled with the lowest price from the response.
                binding.txVipPay.setText(String.format((String) Api.getStringJson().get("open_member"), data.getMinPrice()));
                binding.txVipBtn.setVisibility(View.GONE);
                binding.txVipEntime.setVisibility(View.GONE);
                binding.txVipPay.setVisibility(View.VISIBLE);
                break;
            case 2:// 已开通
                binding.txVipEntime.setVisibility(View.VISIBLE);
                binding.txVipEntime.setText(ToolUtil.getVipEndTime(data.getEndTime()));
                // Active members get tier-specific styling from initMemberLevel, which also shows
                // the gift button and hides the pay text.
                initMemberLevel(rechargeLevel, gifStatus);
                break;
            case 3:// 已过期
                binding.relVip.setBackgroundResource(R.mipmap.vip_past);
                binding.txVipBtn.setVisibility(View.GONE);
                binding.txVipEntime.setVisibility(View.GONE);
                binding.txVipEntimePast.setVisibility(View.VISIBLE);
                binding.txVipEntimePast.setText((CharSequence) Api.getStringJson().get("vip_end_txt"));
                binding.txVipBtnPast.setVisibility(View.VISIBLE);
                binding.txVipPay.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Styles the card for an active member. The button shows the gift label when gifStatus is 1
     * and the "more" label otherwise. rechargeLevel 1 to 5 picks the button background, card image
     * and end-time colour; any other value keeps the styling set before.
     */
    private void initMemberLevel(int rechargeLevel, int gifStatus) {
        binding.txVipBtn.setVisibility(View.VISIBLE);
        binding.txVipPay.setVisibility(View.GONE);
        if (gifStatus == 1) {
            binding.txVipBtn.setText((CharSequence) Api.getStringJson().get("vip_gif"));
        } else if (gifStatus != 1) {
            binding.txVipBtn.setText((CharSequence) Api.getStringJson().get("vip_more"));
        }

        switch (rechargeLevel) {
            case 1:
// 周会员
                binding.txVipBtn.setBackgroundResource(R.drawable.vip_bg_week);
                binding.relVip.setBackgroundResource(R.mipmap.vip_week);
                binding.txVipEntime.setTextColor(getResources().getColor(R.color.gray_del_tx));
                break;
            case 2:
// 月会员
                binding.txVipBtn.setBackgroundResource(R.drawable.vip_bg_month);
                binding.relVip.setBackgroundResource(R.mipmap.vip_month);
                binding.txVipEntime.setTextColor(getResources().getColor(R.color.vip_past));
                break;
            case 3:
// 季会员
                binding.txVipBtn.setBackgroundResource(R.drawable.vip_bg_quarter);
                binding.relVip.setBackgroundResource(R.mipmap.vip_quarter);
                binding.txVipEntime.setTextColor(getResources().getColor(R.color.vip_past));
                break;
            case 4:
// 年会员
                binding.txVipBtn.setBackgroundResource(R.drawable.vip_bg_year);
                binding.relVip.setBackgroundResource(R.mipmap.vip_year);
                binding.txVipEntime.setTextColor(getResources().getColor(R.color.vip_year));
                break;
            case 5:
// 天天会员
                binding.txVipBtn.setBackgroundResource(R.drawable.vip_bg_days);
                binding.relVip.setBackgroundResource(R.mipmap.vip_day);
                binding.txVipEntime.setTextColor(getResources().getColor(R.color.gray_del_tx));
                break;
        }
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.rel_gold:
                activityResultLauncher.launch(new Intent(getActivity(), TX_Gold_Activity.class));
                break;
            case R.id.rel_cash:
                startActivity(new Intent(getActivity(), TX_Cash_Activity.class));
                break;
            case R.id.img_setting:
                if (ToolUtil.isLogin()) {
                    startActivity(new Intent(getActivity(), Setting_Activity.class));
                } else {
                    Login_DialogUtil.login_dialog(getActivity());
                }
                break;
            case R.id.rel_msg:
                // This entry and the history rows are the only actions that pass through
                // Click_Util.fastClick() before acting.
                if (!Click_Util.fastClick()) return;
                if (ToolUtil.isLogin()) {
                    activityResultLauncher.launch(new Intent(getActivity(), MyLevelActivity.class));
                } else {
                    Login_DialogUtil.login_dialog(getActivity());
                }
                break;
            case R.id.lin_activity:
                // Tab switches go through MainActivity.set_index; with a host of another type the
                // exception is swallowed and the click does nothing. The collection and history
                // entries both select index 3.
                try {
                    ((MainActivity) getActivity()).set_index(2);
                } catch (Exception e) {
                }
                break;
            case R.id.lin_collect_list:
                try {
                    ((MainActivity) getActivity()).set_index(3);
                } catch (Exception e) {
                }
                break;
            case R.id.rel_history_list:
                try {
                    ((MainActivity) getActivity()).set_index(3);
                } catch (Exception e) {
                }
                break;
            case R.id.lin_order:
                startActivity(new Intent(getContext(), My_Order_Activity.class));
                break;
            // The pay text (shown when membership was never opened) and the renew button (shown
            // when it has expired) both open the price list.
            case R.id.tx_vipPay:
            case R.id.tx_vip_btn_past:
                if (ToolUtil.isLogin()) {
                    getMemberPayList();
                } else {
                    Login_DialogUtil.login_dialog(getActivity());
                }
                break;
            case R.id.lin_customer:
                startActivity(new Intent(getContext(), Customer_Check_Activity.class));
                break;
            // For an active member this button claims the gift when gifStatus is 1 and otherwise
            // shows the description dialog; for any other status it opens the price list.
            case R.id.tx_vip_btn:
                if (ToolUtil.isLogin()) {
                    if (memberStatus == 2) {
// 判断礼品状态:领取会员礼品
                        if (gifStatus == 1) {
                            fetchMemberGift();
                        } else {
                            showVipDescDialog();
                        }
                    } else {
                        getMemberPayList();
                    }
                } else {
                    Login_DialogUtil.login_dialog(getActivity());
                }
                break;
            case R.id.tx_userID:
                ToolUtil.copy_token(getActivity(), Api.uid);
                break;
        }
    }

    /**
     * Dismissing the description dialog leads straight into the purchase flow through
     * getMemberPayList.
     */
    public void showVipDescDialog() {
        VipDialog.showVipDescDialog(getActivity(), new VipDialog.VipDescDialogCallback() {
            @Override
            public void vipDescDialog_dismiss() {
// 去购买会员
                getMemberPayList();
            }
        });
    }

    /**
     * Claims the member gift while a progress view is shown. On 200 it shows the reward dialog
     * with coin_num from the last membership response, then reloads balances and membership. Other
     * codes show the server's message.
     */
    private void fetchMemberGift() {
        ToolUtil.show_progress(getActivity());
        OkHttpManager.getInstance().fetchMemberGift(new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        RewardDialogUtil.openVip_AD_dialog(getActivity(), coin_num);
                        getFL_Data();
                        getUserMemberInfo();
                    } else {
                        toast(getActivity(), jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    // A JSON error is logged and the progress view is still closed below.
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

//     初始化数据
    public void setView_Data() {
        // Returns while no view is bound. Otherwise it draws only cached values: the avatar from
        // Api.imgUrl cropped to a circle, the name or login prompt, and the gold and cash totals.
        if (binding == null) return;
        Glide.with(getActivity())
                .load(Api.imgUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.user_icon).error(R.mipmap.user_icon))
                .into(binding.imgIcon);
        // Logged-out users see the login prompt and no level frame.
        if (ToolUtil.isLogin()) {
            binding.ivLevelFrame.setVisibility(View.VISIBLE);
            binding.txName.setText(Api.userName);
        } else {
            binding.ivLevelFrame.setVisibility(View.GONE);
            binding.txName.setText(R.string.login_click);
        }
        binding.txGoldNum.setText(Api.gold_all);
        binding.txCashNum.setText(Api.yue_all);
    }

    /**
     * Public entry that reloads membership and history; it does nothing before the view is bound.
     */
    public void reset_http() {
        if (binding == null) return;
        getUserMemberInfo();
        queue_history();
    }

    @Override
    public void onResume() {
        super.onResume();
        setView_Data();
        // The banner row is re-shown only when the container has been laid out, the row is hidden
        // and a banner view exists, for example after an earlier failure or close hid it.
        if ((binding.fraBanner != null) && (binding.fraBanner.getWidth() > 0) && (binding.relBanner.getVisibility() == View.GONE) && (mBannerView != null)) {
            binding.relBanner.setVisibility(View.VISIBLE);
        }
        binding.txUserID.setText(String.format(getString(R.string.user_id), Api.uid));
        // Every resume reloads history and membership, so changes made on other screens appear on
        // return.
        queue_history();
        getUserMemberInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        binding.txGoldNum.setText(Api.gold_all);
        binding.txCashNum.setText(Api.yue_all);
        getFL_Data();
        getUserMemberInfo();
        mhandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        queue_history();
                        binding.refreshLay.setRefreshing(false);
                    }
                }, 1200
        );
    }

    private void getFL_Data() {
        // Fetches balances and check-in data for the current uid and caches them in static Api
        // fields. The labels here and the host's counters are then updated from the same values.
        String url = Api.http + "md-fl1/fl?uid=" + Api.uid;//请求的url
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        Fuli_Bean data = gson.fromJson(json, Fuli_Bean.class);
                        Fuli_Bean.DataBean data1 = data.getData();
                        // A 200 reply without data leaves every cached value untouched.
                        if (data1 == null) {
                            return;
                        }
                        Api.yue_all = data1.getYuE();
                        Api.gold_all = data1.getGold();
                        Api.bfy_bx = data1.getBfy_bx();
                        Api.bx_sum = data1.getBxSum();
                        Api.maxAdd = data1.getMaxAdd();
                        Api.dayQd = data1.getDayQd();
                        Api.qdGoldArr = data1.getQdGoldArr();
                        Api.qdCashArr = data1.getQdCashArr();
                        Api.qdDayArr = data1.getQdDayArr();
                        Api.liveBean = data1.getLive();
                        binding.txGoldNum.setText(Api.gold_all);
                        binding.txCashNum.setText(Api.yue_all);
                        // If the host is not a MainActivity, the exception is swallowed and only
                        // this tab's labels change.
                        try {
                            ((MainActivity) getActivity()).set_num(Api.yue_all, Api.gold_all);
                        } catch (Exception e) {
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
     * Builds the banner at the container's laid-out width, with height equal to width / 1.2; for
     * example, 1080 px wide gives 900 px high. The banner is added to the container and then
     * starts loading.
     */
    private void banner_ad() {
        mBannerView = new ATBannerView(getActivity());
        mBannerView.setPlacementId(Constants.banner_ad_mine);
        int with = binding.fraBanner.getWidth();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(with, (int) ((with / 1.2f)));
        mBannerView.setLayoutParams(layoutParams);
        binding.fraBanner.addView(mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // A failed load hides the whole banner row; onResume can show it again later.
                binding.relBanner.setVisibility(View.GONE);
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                // Sets the same My_Application.go_login flag that both payment paths set.
                My_Application.go_login = true;
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                // Each impression is reported with postADInfo under the AD_XINXI_GEREN type, both
                // on first show here and on every auto refresh below.
                binding.relBanner.setVisibility(View.VISIBLE);
                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_XINXI_GEREN.getType(), "");
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                if (mBannerView != null) {
                    binding.relBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                OkHttpManager.getInstance().postADInfo(entity, AdvertiseTypeEnum.AD_XINXI_GEREN.getType(), "");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }
        });
        // The scenario uses the same constant as the placement id.
        mBannerView.setScenario(Constants.banner_ad_mine);
        mBannerView.loadAd();
    }

    //    Vip 弹窗
    private void showVipDialog() {
        // Shows the price list. payType 1 leads to wxPay and 2 to zfbPay; any other value is
        // rejected with a toast before the progress view appears. The prepay form sends the pay
        // method, the chosen plan's id and this app's package name.
        VipDialog.showVIPDialog(getActivity(), "", "", memberPayListBeanList, new VipDialog.SubmitPaymentListener() {
            @Override
            public void onDataReceived(MemberPayListBean beans, int payType) {
                if (payType != 2 && payType != 1) {
                    toast(getContext(), "请选择支付方式");
                    return;
                }
                ToolUtil.show_progress(getActivity());
                HashMap<String, String> postForm = new HashMap<>();//上传的表单
                postForm.put("payMethod", String.valueOf(payType));
                postForm.put("memberConfigurationId", beans.getId());
                postForm.put("packageName", getContext().getApplicationContext().getPackageName());
                String url = Api.http + "member/prepay";//请求的url
                // The raw reply goes straight to the chosen pay path, which is then responsible
                // for closing the progress view; only a network failure closes it here.
                OkHttpManager.getInstance().prepay(url, postForm, new OkHttpManager.StringCallback() {
                    @Override
                    public void onResponse(String json) {
                        if (payType == 1) {
                            wxPay(json);
                        } else {
                            zfbPay(json);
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
     * Copies the prepay reply field by field onto a WeChat PayReq, registers the app id taken from
     * that reply, and sends the request. The outcome is handled in refresh_data when that is
     * called.
     */
    private void wxPay(String data) {
        Api.pay_place = 2;
        PrepayOrderVo bean = JsonUtil.fromJson(data, PrepayOrderVo.class);
        PayReq request = new PayReq();
        request.appId = (bean.getAppId());
        request.partnerId = (bean.getPartnerId());
        request.prepayId = (bean.getPrepayId());
        request.packageValue = (bean.getPackageValue());
        request.nonceStr = (bean.getNonceStr());
        request.timeStamp = (bean.getTimeStamp());
        request.sign = (bean.getSign());
        My_Application.go_login = true;
        // A one-shot handler on the current thread's looper closes the progress view 10000 ms
        // later, whether or not a result has come back.
        new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ToolUtil.hide_progress();
            }
        }.sendEmptyMessageDelayed(1, 10000);
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), bean.getAppId());
        api.registerApp(bean.getAppId());
        api.sendReq(request);
    }


    /**
     * Runs the Alipay payment for the order string in the prepay reply on a new thread, then hands
     * the result map to zfbHandler as message 100.
     */
    private void zfbPay(String data) {
        PrepayOrderVo bean = JsonUtil.fromJson(data, PrepayOrderVo.class);
        My_Application.go_login = true;
        new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ToolUtil.hide_progress();
            }
        }.sendEmptyMessageDelayed(1, 10000);
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 waits until the payment finishes, which is why this runs on a separate
                // thread.
                Map<String, String> result = alipay.payV2(bean.getOrderInfo(), true);
                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                // Posting through the handler moves the result back to the looper zfbHandler was
                // created on.
                zfbHandler.sendMessage(msg);
            }
        };
// 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handles message 100 from zfbPay. It closes the purchase dialog if it is showing. A failure
     * also closes the progress view and opens the order list. On success the progress view is left
     * to the 10-second timer set in zfbPay.
     */
    private Handler zfbHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if ((VipDialog.getDialog() != null) && (VipDialog.getDialog().isShowing())) {
                    VipDialog.getDialog().dismiss();
                }
                // Only the exact string "9000" counts as success; a null or any other status takes
                // the failure branch.
                if (TextUtils.equals(resultStatus, "9000")) {
                    toast(getContext(), "支付成功");
                } else {
                    toast(getContext(), "支付失败");
                    ToolUtil.hide_progress();
                    startActivity(new Intent(getContext(), My_Order_Activity.class));
                }
            }
        }
    };

    /**
     * Reports a payment outcome to this tab. It closes the purchase dialog and the progress view.
     * Code 101 shows success and reloads membership; any other code shows failure and opens the
     * order list.
     */
    public void refresh_data(int code) {
        if (binding.txUserID == null) return;
        if ((VipDialog.getDialog() != null) && (VipDialog.getDialog().isShowing())) {
            VipDialog.getDialog().dismiss();
        }
        ToolUtil.hide_progress();
        if (code == 101) {
            toast(getContext(), "支付成功");
            getUserMemberInfo();
        } else {
            toast(getContext(), "支付失败");
            startActivity(new Intent(getContext(), My_Order_Activity.class));
        }
    }

    /**
     * Loads the price list while a progress view is shown. On 200 it parses each element of data
     * into memberPayListBeanList and opens the purchase dialog; other codes show the member_err
     * string. The progress view closes after success, a server error, a JSON error or a network
     * failure.
     */
    private void getMemberPayList() {
        ToolUtil.show_progress(getActivity());
        String url = Api.http + "member/getMemberPayList?showPlace=2";//请求的url
        OkHttpManager.getInstance().asyncJsonStringByURL(url, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        memberPayListBeanList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Gson gson = new Gson();
                            MemberPayListBean bean = gson.fromJson(jsonArray.getString(i), MemberPayListBean.class);
                            memberPayListBeanList.add(bean);
                        }
                        showVipDialog();
                    } else {
                        toast(getActivity(), getString(R.string.member_err));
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

}
