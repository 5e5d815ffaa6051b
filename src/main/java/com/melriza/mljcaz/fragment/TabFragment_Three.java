/*
 * Shows the user's cash and gold balances and a list of task rows, and runs a reward-video flow
 * that claims a payout from the server. initView binds the views, fills labels from
 * Api.getStringJson(), fetches data with getFL_Data(false) and registers the ad placement with
 * init_ad(). getFL_Data copies each code-200 response into static fields on Api, which
 * refresh_view and show_add_dialog read later. In the ad path, get_splashAd shows a ready ad, the
 * event listener records the ecpm and overlays a close bar, and onReward sets is_ad_end. Closing
 * the ad or tapping the bar then calls make_money, which sends getFL_Data(true) and spins
 * animation_view until the response stops it.
 */
package com.melriza.mljcaz.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.google.gson.Gson;
import com.melriza.mljcaz.MainActivity;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.activity.TX_Cash_Activity;
import com.melriza.mljcaz.activity.TX_Gold_Activity;
import com.melriza.mljcaz.base.BaseLazyFragment;
import com.melriza.mljcaz.entity.Fuli_Bean;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.Constants;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.Click_Util;
import com.melriza.mljcaz.tool.Dialog_Util;
import com.melriza.mljcaz.tool.Login_DialogUtil;
import com.melriza.mljcaz.tool.ToolUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//天天领现金
public class TabFragment_Three extends BaseLazyFragment {

    /**
     * Cash balance text, written from Api.yue_all on first load, in refresh_view and in
     * show_add_dialog.
     */
    private TextView image_num;
    private TextView image_num_gold;
    /**
     * Payload of the last code-200 response; null until then, and the two withdraw buttons do
     * nothing while it is null.
     */
    private Fuli_Bean.DataBean dataBean;
    private LinearLayout lin_task;
    private RelativeLayout rel_num;
    private RelativeLayout rel_num_gold;
    /**
     * Login prompt; its being non-null also shows that initView has run, which getFL_Data and
     * refresh_view check before touching any view.
     */
    private TextView image_get;//点击登录
    private ImageView img_txt;
    private RelativeLayout rel_gold;
    private TextView tv_yuan;
    private void login_dialog(){
        Login_DialogUtil.login_dialog(getActivity());
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_three_lay;
    }

    @Override
    protected void initView(View view) {
        // Labels below are looked up by key in Api.getStringJson() and cast to CharSequence, so a
        // missing key gives null text and a non-text value throws ClassCastException.
        image_num = view.findViewById(R.id.image_num);
        image_num_gold = view.findViewById(R.id.image_num_gold);
        rel_num = view.findViewById(R.id.rel_num);
        rel_num_gold = view.findViewById(R.id.rel_num_gold);
        img_txt = view.findViewById(R.id.img_txt);
        lin_task = view.findViewById(R.id.lin_task);
        image_get = view.findViewById(R.id.image_get);
        rel_gold = view.findViewById(R.id.rel_gold);
        tv_yuan = view.findViewById(R.id.tv_yuan);
        tv_yuan.setText((CharSequence) Api.getStringJson().get("yuan"));

        image_get.setText((CharSequence) Api.getStringJson().get("date_task_login"));
        ((TextView) view.findViewById(R.id.tx_but_tx_gold)).setText((CharSequence) Api.getStringJson().get("withdrawal"));
        ((TextView) view.findViewById(R.id.tx_but_tx)).setText((CharSequence) Api.getStringJson().get("withdrawal"));
        ((TextView) view.findViewById(R.id.tv_gold)).setText((CharSequence) Api.getStringJson().get("gold"));
        // Each click handler here acts only when Click_Util.fastClick() returns true.
        image_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Click_Util.fastClick()) {
                    Dialog_Util.destroy_Dialog_100(getActivity());
                }
            }
        });
        // The withdraw screens open only after at least one successful getFL_Data response has
        // filled dataBean and the Api fields.
        rel_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Click_Util.fastClick()) {
                    if (dataBean != null) {
                        startActivity(new Intent(getActivity(), TX_Cash_Activity.class));
                    }
                }
            }
        });
        rel_num_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Click_Util.fastClick()) {
                    if (dataBean != null) {
                        startActivity(new Intent(getActivity(), TX_Gold_Activity.class));
                    }
                }
            }
        });
        // Data is requested before the ad placement is set up; both run every time the view is
        // created.
        getFL_Data(false);
        init_ad();
    }

    /**
     * With add_d false this is a plain fetch; with true it claims a reward by adding
     * flType=get_bx, bxNum as bx_index + 1 and ad_ecpm. Example: bx_index 2 and ad_ecpm 3.0 make
     * the query end in "&bxNum=3&ecpm=3.0".
     */
    public void getFL_Data(boolean add_d) {
        // Returns before initView has bound the views, because the response handler writes to
        // them.
        if (image_get == null) {
            return;
        }
        String url_test = null;
        if(!add_d){
            url_test = Api.http + "md-fl1/fl?uid=" + Api.uid;
        }else {
            url_test = Api.http + "md-fl1/fl?uid=" + Api.uid + "&flType=get_bx&bxNum=" + ((bx_index) + 1) + "&ecpm=" + ad_ecpm;
        }
        OkHttpManager.getInstance().asyncJsonStringByURL(url_test, new OkHttpManager.StringCallback() {
            @Override
            public void onResponse(String json) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    // Only code 200 updates anything; any other code leaves every field and view
                    // as it was.
                    if (code == 200) {
                        Gson gson = new Gson();
                        Fuli_Bean fuli_bean = gson.fromJson(json, Fuli_Bean.class);
                        // dataBean is overwritten even when getData() returns null, which makes
                        // the withdraw buttons do nothing again.
                        dataBean = fuli_bean.getData();
                        if (dataBean != null) {
                            // Values go to static fields on Api so refresh_view, show_add_dialog
                            // and MainActivity.set_num all read the same numbers.
                            Api.yue_all = dataBean.getYuE();
                            Api.gold_all = dataBean.getGold();
                            Api.arrayList = dataBean.getTxArr();
                            Api.sy_day = dataBean.getSyDay();
                            Api.bfy_bx = dataBean.getBfy_bx();
                            Api.bx_sum = dataBean.getBxSum();
                            Api.maxAdd = dataBean.getMaxAdd();
                            // The amounts just added; show_add_dialog formats them with
                            // ToolUtil.get_yue and get_gold.
                            add_yue = dataBean.getAddYue();
                            add_gold = dataBean.getAddGold();
                            Api.dayQd = dataBean.getDayQd();
                            Api.qdGoldArr = dataBean.getQdGoldArr();
                            Api.qdCashArr = dataBean.getQdCashArr();
                            Api.qdDayArr = dataBean.getQdDayArr();
                            Api.liveBean = dataBean.getLive();
                            // Casts the host to MainActivity; any exception, such as a null
                            // activity after detach or a different host, is swallowed so the code
                            // below still runs.
                            try {
                                ((MainActivity) getActivity()).set_num(Api.yue_all, Api.gold_all);
                            } catch (Exception e) {
                            }

                            // The task rows are rebuilt only when getBxArr2 has entries; a null or
                            // empty list keeps the rows from the previous response.
                            List<String> arrayList = dataBean.getBxArr2();
                            if (arrayList != null && arrayList.size() > 0) {
                                setData(dataBean);
                            }
                            // A claim stops the flip and calls add_dismiss, while a plain fetch
                            // writes the balances straight to the header.
                            if (add_d) {
                                cancle_animation();
                                add_dismiss();
                            } else {
                                image_num.setText(Api.yue_all);
                                image_num_gold.setText(Api.gold_all);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON still stops the flip on a claim, so the
                    // spinner does not keep turning.
                    if (add_d) {
                        cancle_animation();
                        add_dismiss();
                    }
                }

            }

            @Override
            public void onFailure(IOException e) {
                // Network failure is handled like bad JSON: a claim stops the flip, a plain fetch
                // changes nothing.
                if (add_d) {
                    cancle_animation();
                    add_dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds lin_task from getBxArr1 and getBxArr2 read at the same index, so BxArr1 must be at
     * least as long as BxArr2 or get(i) throws.
     */
    public void setData(Fuli_Bean.DataBean dataBean) {
        lin_task.removeAllViews();
        for (int i = 0; i < dataBean.getBxArr2().size(); i++) {
            String tx_1 = dataBean.getBxArr1().get(i);
            String tx_2 = dataBean.getBxArr2().get(i);
            // Null or empty entries add no row.
            if (!TextUtils.isEmpty(tx_2)) {
                View view;
                TextView tx_do;
                // The switch is on the BxArr2 text: "false" adds nothing, "true" adds an opened
                // row, and any other text adds a default row titled with it. Example: {"3",
                // "true", "false"} gives one default row titled "3", then one opened row.
                switch (tx_2) {
                    default:
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.task_item_lay, null);
                        TextView title_need = view.findViewById(R.id.title_need);
                        tx_do = view.findViewById(R.id.tx_do);
                        TextView tx_all = view.findViewById(R.id.tx_all);
                        TextView tx_open = view.findViewById(R.id.tx_open);
                        ((TextView) view.findViewById(R.id.tx_title)).setText((CharSequence) Api.getStringJson().get("open_d_red"));
                        title_need.setText(tx_2);
                        // Every default row shows the same getBxSum count, while tx_all shows that
                        // row's own BxArr1 value.
                        tx_do.setText(dataBean.getBxSum());
                        tx_all.setText(tx_1);
                        // The tag keeps the row index; the handler itself uses the captured tx_2
                        // text instead.
                        tx_open.setTag(i);
                        tx_open.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (Click_Util.fastClick()) {
                                    // Passes the row's requirement text to
                                    // Dialog_Util.destroy_Dialog.
                                    Dialog_Util.destroy_Dialog(getActivity(), tx_2);
                                }
                            }
                        });
                        lin_task.addView(view);
                        break;

                    case "true":
                        view = LayoutInflater.from(getActivity()).inflate(R.layout.task_item_open_lay, null);
                        tx_do = view.findViewById(R.id.tx_open);
                        ((TextView) view.findViewById(R.id.tx_title)).setText((CharSequence) Api.getStringJson().get("open_d_red"));
                        tx_do.setText((CharSequence) Api.getStringJson().get("open_d"));
                        tx_do.setTag(i);
                        tx_do.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An opened row's tap only calls Click_Util.fastClick() and
                                // ignores its result, so no action follows.
                                Click_Util.fastClick();
                            }
                        });
                        lin_task.addView(view);
                        break;

                    case "false":
                        break;

                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redrawn on every resume, so a login state changed while away shows on return.
        refresh_view();
    }

    /**
     * Logged in shows the Api balances; logged out shows the prompt and hides the gold area.
     * INVISIBLE keeps the hidden views' space, so the layout does not shift between the two
     * states.
     */
    private void refresh_view() {
        if (image_get == null) {
            return;
        }
        if (ToolUtil.isLogin()) {
            img_txt.setVisibility(View.INVISIBLE);
            image_get.setVisibility(View.INVISIBLE);
            rel_gold.setVisibility(View.VISIBLE);
            image_num.setText(Api.yue_all);
            image_num_gold.setText(Api.gold_all);
        } else {
            image_get.setVisibility(View.VISIBLE);
            img_txt.setVisibility(View.VISIBLE);
            rel_gold.setVisibility(View.INVISIBLE);
        }
    }

//    领取广告
    private void get_splashAd() {
        // Cleared before each show, so only an onReward from this show lets make_money claim.
        is_ad_end = false;
        ATRewardVideoAd.entryAdScenario(Constants.TopOnAdIdid, "");
        // When no ad is ready nothing is shown and none of the event callbacks follow.
        if (ATRewardVideoAutoAd.isAdReady(Constants.TopOnAdIdid)) {
            ATRewardVideoAutoAd.show(getActivity(), Constants.TopOnAdIdid, atRewardVideoAutoEventListener);
        }
    }

    private PopupWindow mPopupWindow;
    private ImageView animation_view;
    /**
     * Shows a full-screen focusable popup with the added cash and gold, each with two images; the
     * second pair starts 100 ms after the first, and the first animation to end dismisses the
     * popup.
     */
    private void show_add_dialog() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.ad_money_pop_new, null, false);
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView imageView = popupView.findViewById(R.id.img_top);
        ImageView animationImageView = popupView.findViewById(R.id.img_top_1);
        TextView tx_num = popupView.findViewById(R.id.tx_num);
        tx_num.setText(ToolUtil.get_yue(add_yue));
        ImageView img_top_gold = popupView.findViewById(R.id.img_top_gold);
        ImageView img_top_gold_1 = popupView.findViewById(R.id.img_top_gold_1);
        TextView tx_num_gold = popupView.findViewById(R.id.tx_num_gold);
        tx_num_gold.setText(ToolUtil.get_gold(add_gold));
        // Outside taps do not close it, it has no background, and disabled clipping lets it cover
        // areas outside the normal window bounds.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopupWindow.showAtLocation(popupView,Gravity.NO_GRAVITY,0,0);
        move_animation(imageView,img_top_gold);
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                move_animation(animationImageView,img_top_gold_1);
            }
        },100);
        // The header balances are updated while the popup shows.
        image_num.setText(Api.yue_all);
        image_num_gold.setText(Api.gold_all);

    }
    /**
     * Loads R.anim.add_money_csj_bx once and starts that one instance on both views; its end
     * listener dismisses the popup, and isShowing guards against a second dismiss.
     */
    private void move_animation(ImageView imageView,ImageView img_top_gold) {
                        Animation animation_move_up = AnimationUtils.loadAnimation(getActivity(), R.anim.add_money_csj_bx);
                        animation_move_up.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                if (mPopupWindow != null&&mPopupWindow.isShowing()) {
                                    mPopupWindow.dismiss();
                                }
                                if (animation_move_up != null) {
                                    animation_move_up.cancel();
                                }

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        imageView.startAnimation(animation_move_up);

                        img_top_gold.startAnimation(animation_move_up);

    }


    /**
     * Zero-based box index; getFL_Data sends it plus one.
     */
    private int bx_index;
    private String add_yue;
    private String add_gold;
    /**
     * True only after onReward for the current show; decides between make_money and the ad_err
     * toast.
     */
    private boolean is_ad_end = false;
    /**
     * Created once by gold_animation and reused by make_money afterwards.
     */
    private ObjectAnimator flipAnimator;
    /**
     * Sends the claim first, then disables animation_view and spins it until the response path
     * calls cancle_animation.
     */
    private void make_money() {
        getFL_Data(true);
        animation_view.setEnabled(false);
        // A reused animator restarts from 0 degrees after an earlier cancel.
        if(flipAnimator!=null){
            flipAnimator.start();
        } else{
            gold_animation(animation_view);
        }

    }

    private void gold_animation(View imageView) {
         // Turns the view about its Y axis from 0 to -360 degrees over 800 ms, repeating without
         // end, so only cancle_animation stops it.
         flipAnimator = ObjectAnimator.ofFloat(imageView, "rotationY", 0f, -360f);
        flipAnimator.setDuration(800); // 设置执行时间  800ms
        flipAnimator.setRepeatCount(ObjectAnimator.INFINITE); // 设置重复次数
        flipAnimator.start();
    }

    /**
     * Sets the rotation back to 0 so the view is not left mid-turn, then pauses, cancels and drops
     * listeners on the animator.
     */
    private void cancle_animation() {
        if (animation_view != null) {
            animation_view.setRotationY(0);
        }
        if (flipAnimator != null) {
            flipAnimator.pause();
            flipAnimator.cancel();
            flipAnimator.removeAllListeners();
        }
    }

    private void add_dismiss() {
    }
    /**
     * Stores balances passed in from outside the fragment and redraws the header; the values are
     * not checked for null.
     */
    public void refresh_login(String yue,String gold){
        Api.yue_all = yue;
        Api.gold_all = gold;
        refresh_view();

    }

    private TextView tx_close_title;
    /**
     * Set when the overlay bar closes the ad, so onRewardedVideoAdClosed returns early and the
     * claim is not sent twice.
     */
    private boolean adActivityFinish = false;

    /**
     * ecpm from the latest play start or reward, sent with the claim.
     */
    private double ad_ecpm;
    /**
     * Adds a bar with an 80 px top margin onto whatever activity My_Application reports as current
     * during ad play. Tapping it finishes that activity and decides the payout the same way as the
     * close callback. Any exception is swallowed, so no bar appears if this fails.
     */
    private void add_adView() {
        try {
            adActivityFinish = false;
            Activity ad_Activity = My_Application.getCurrentActivity();
            ViewGroup.MarginLayoutParams marginLayoutParams2 = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginLayoutParams2.topMargin = 80;
            View viewBuy = getLayoutInflater().inflate(R.layout.add_keyword, null);
            tx_close_title = viewBuy.findViewById(R.id.tx_close_title);
            // Colours the last 4 characters of the tip; onReward swaps in ad_tip_2 with its last 5
            // coloured.
            set_ad_Txt((String) Api.getStringJson().get("ad_tip_1"), tx_close_title, 4);
            viewBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad_Activity.finish();
                    My_Application.go_login = false;
                    // Set before the payout decision so the later close callback is skipped.
                    adActivityFinish = true;
                    if(is_ad_end){
                        make_money();
                    }else {
                        toast(getActivity(), (CharSequence) Api.getStringJson().get("ad_err"));
                        cancle_animation();
                    }
                }
            });

            ad_Activity.addContentView(viewBuy, marginLayoutParams2);
        } catch (Exception e) {
        }
    }
    /**
     * Colours the last `last` characters yellow. Example: a 10-character text with last 4 gets a
     * span from 6 to 10. The text must be at least `last` characters long, or the span start is
     * negative and setSpan throws.
     */
    private void set_ad_Txt(String content, TextView textView, int last) {
        SpannableString ss = new SpannableString(content);
        ss.setSpan(new ForegroundColorSpan(Color.YELLOW), content.length() - (last), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
    }

    /**
     * After each automatic load, sets the local extra again for that placement; load failures are
     * ignored.
     */
    public final ATRewardVideoAutoLoadListener autoLoadListener = new ATRewardVideoAutoLoadListener() {

        @Override
        public void onRewardVideoAutoLoaded(String placementId) {
            setPlacementIdLocalExtra(placementId);
        }

        @Override
        public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
        }
    };
    /**
     * Callbacks come in play order: start, then reward, then close; only start, close, click and
     * reward do anything here.
     */
    public final ATRewardVideoAutoEventListener atRewardVideoAutoEventListener = new ATRewardVideoAutoEventListener() {
        @Override
        public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            // go_login is true while the ad plays or after a click, and is cleared on close or on
            // an overlay tap.
            My_Application.go_login = true;
            ad_ecpm = entity.getEcpm();
            toast(getActivity(), (CharSequence) Api.getStringJson().get("receive_rewards"));
            // Pauses the flip only if it is running.
            if (flipAnimator != null && flipAnimator.isStarted()){
                flipAnimator.pause();
            }
            // The overlay is added 1000 ms after play starts, posted on mhandler.
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    add_adView();
                }
            },1000);
        }

        @Override
        public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        }

        @Override
        public void onRewardedVideoAdPlayFailed(AdError errorCode, ATAdInfo entity) {  }

        // Returns at once if the overlay bar already handled the payout.
        @Override
        public void onRewardedVideoAdClosed(ATAdInfo entity) {
            if(adActivityFinish){
                return;
            }
            My_Application.go_login = false;
            if(is_ad_end){
                make_money();
            }else {
                toast(getActivity(), (CharSequence) Api.getStringJson().get("ad_err"));
                cancle_animation();
            }

        }

        @Override
        public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
            My_Application.go_login = true;

        }

        // Updates the overlay tip if the bar exists, marks the reward as earned and keeps the
        // latest ecpm.
        @Override
        public void onReward(ATAdInfo entity) {
            if(tx_close_title!=null){
                set_ad_Txt((String) Api.getStringJson().get("ad_tip_2"),tx_close_title,5);
            }
            is_ad_end = true;
            ad_ecpm = entity.getEcpm();

        }
    };

    /**
     * Builds a map with a fixed user id and custom data made from the placement id and the current
     * time in milliseconds, and sets it as the placement's local extra. It is static because it
     * uses no fragment state.
     */
    private static void setPlacementIdLocalExtra(String placementId) {
        //============== 上传该广告位对应用户的用户信息 =====================
        String userId = "test_userid_001";//请开发者按照相关规则替换自己真实的用户ID
        Map<String, Object> customDataMap = new HashMap<>();
        String customData = "test_userdata_001_" + placementId + "_" + System.currentTimeMillis();//请开发者按照相关规则替换自己真实的用户自定义数据
        customDataMap.put("user_id", userId);
        customDataMap.put("user_custom_data", customData);
        ATRewardVideoAutoAd.setLocalExtra(placementId, customDataMap);
    }
    /**
     * Sets the local extra before init and addPlacementId, so it is in place before the placement
     * is registered for automatic loading.
     */
    private void init_ad() {
        setPlacementIdLocalExtra(Constants.TopOnAdIdid);
        ATRewardVideoAutoAd.init(getActivity(), null, autoLoadListener);
        ATRewardVideoAutoAd.addPlacementId(Constants.TopOnAdIdid);
    }

}
