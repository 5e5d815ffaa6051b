/*
 * Shows one pending membership or video order, counts down to its expiry and lets the user pay it
 * through WeChat Pay or Alipay. initView reads the order from the launching intent, starts the
 * countdown, fills the layout and registers the broadcast receiver. The confirm button fetches
 * prepay parameters from the server and hands them to the WeChat SDK or to Alipay's PayTask. The
 * Alipay result comes back through zfbHandler and the WeChat result through WxBroadcastReceiver.
 * Both reset getFlag and call getOrderData, which polls the order until it is paid and then
 * switches the screen to its success state. orderListBean, getFlag and the timer are shared by all
 * these paths.
 */
package com.melriza.mljcaz.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melriza.mljcaz.My_Application;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityOrderDetailPayBinding;
import com.melriza.mljcaz.entity.OrderListBean;
import com.melriza.mljcaz.entity.PayResult;
import com.melriza.mljcaz.entity.PrepayOrderVo;
import com.melriza.mljcaz.entity.ResponseData;
import com.melriza.mljcaz.http.Api;
import com.melriza.mljcaz.http.OkHttpManager;
import com.melriza.mljcaz.tool.ToolUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xutil.net.JsonUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Order_Detail_Pay_Activity extends NewBaseActivity {
    private ActivityOrderDetailPayBinding binding;
    private OrderListBean orderListBean;
    /**
     * Retry counter for getOrderData polling; it must be reset to 0 before each new polling run,
     * or later runs stop early.
     */
    private int getFlag = 0;
    /**
     * 倒计时剩余毫秒数
     */
    private long timeLeftInMillis;
    /**
     * Kept so that a successful payment and onDestroy can cancel it before onFinish switches the
     * screen to the cancelled state.
     */
    private CountDownTimer countDownTimer;
    /**
     * Held so onDestroy can unregister exactly the receiver that register_bro registered.
     */
    private WxBroadcastReceiver wxBroadcastReceiver;
    /**
     * Needed inside the anonymous HTTP callback, where this refers to the callback rather than the
     * activity, to give the WeChat SDK a Context.
     */
    private Order_Detail_Pay_Activity instance;

    @Override
    protected View getLayoutID() {
        instance = this;
        // Every other method reaches its views through this binding, so it has to exist before
        // initView runs.
        binding = ActivityOrderDetailPayBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_order_number://订单号
                // Tapping the order number copies it through ToolUtil.copy_token, but only when it
                // is non-empty.
                if (!orderListBean.getOrderNumber().isEmpty()) {
                    ToolUtil.copy_token(this, orderListBean.getOrderNumber());
                }
                break;
            case R.id.tv_odd_numbers://支付单号
                if (!orderListBean.getPaymentNumber().isEmpty()) {
                    ToolUtil.copy_token(this, orderListBean.getPaymentNumber());
                }
                break;
            case R.id.tv_confirm_pay:
                // The pay method is read from the order record, not from the checkboxes, so an
                // order without one cannot be paid here.
                if (orderListBean.getPayMethod() == null) {
                    toast("请选择支付方式");
                    return;
                }
                // A fresh prepay request is made on every tap, so repeated taps each start a new
                // payment attempt.
                String prepayUrl = Api.http + "member/rePrepay?orderNumber=" + orderListBean.getOrderNumber();

                OkHttpManager.getInstance().asyncJsonStringByURL(prepayUrl, new OkHttpManager.StringCallback() {
                    @Override
                    public void onResponse(String str) {

                        // An unparsable body or a missing data field ends the attempt silently,
                        // with no toast.
                        ResponseData responseData = JsonUtil.fromJson(str, ResponseData.class);
                        if (responseData == null || responseData.getData() == null) {
                            return;
                        }
                        // The generic data object is serialized back to JSON and parsed again to
                        // turn it into a typed PrepayOrderVo.
                        String data = JsonUtil.toJson(responseData.getData());
                        PrepayOrderVo mPrepayOrderVo = JsonUtil.fromJson(data, PrepayOrderVo.class);
                        if (mPrepayOrderVo == null) {
                            return;
                        }

                        // Pay method 1 builds a WeChat PayReq, 2 starts Alipay, and any other
                        // value sends nothing.
                        if (orderListBean.getPayMethod() != null) {
                            if (orderListBean.getPayMethod() == 1) {
                                // Marks this screen as the payment origin; WxBroadcastReceiver
                                // ignores WeChat results unless this value is 4.
                                Api.pay_place = 4;
                                PayReq request = new PayReq();
                                request.appId = mPrepayOrderVo.getAppId();
                                request.partnerId = mPrepayOrderVo.getPartnerId();
                                request.prepayId = mPrepayOrderVo.getPrepayId();
                                request.packageValue = mPrepayOrderVo.getPackageValue();
                                request.nonceStr = mPrepayOrderVo.getNonceStr();
                                request.timeStamp = mPrepayOrderVo.getTimeStamp();
                                request.sign = mPrepayOrderVo.getSign();
                                My_Application.go_login = true;
                                // The SDK instance is created and registered with the app id from
                                // the prepay response before the request is sent, so the signed
                                // fields must all come from that same response.
                                IWXAPI api = WXAPIFactory.createWXAPI(instance, mPrepayOrderVo.getAppId());
                                api.registerApp(mPrepayOrderVo.getAppId());
                                api.sendReq(request);
                            } else if (orderListBean.getPayMethod() == 2) {
                                zfbPay(mPrepayOrderVo);
                            }
                        }

                    }

                    @Override
                    public void onFailure(IOException e) {
                    }
                });
                break;
        }
    }

    /**
     * Bound to the looper of the thread that builds the activity, so the Alipay result posted from
     * the worker thread is handled there and may touch views.
     */
    private Handler zfbHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                Map<String, String> map = (Map<String, String>) msg.obj;
                PayResult payResult = new PayResult(map);

                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // Only the status "9000" leads to an order query, with the retry counter reset
                // first; any other status shows a failure toast and hides the progress dialog.
                if (TextUtils.equals(resultStatus, "9000")) {
                    getFlag = 0;
                    getOrderData();
                } else {
                    toast("支付宝支付失败");
                    ToolUtil.hide_progress();
                }
            }
        }
    };

    private void zfbPay(PrepayOrderVo mPrepayOrderVo) {

        My_Application.go_login = true;
        // The progress dialog shown here is hidden either by the Alipay failure branch or by the
        // 10-second timer below.
        ToolUtil.show_progress(this);
        //10秒后关闭进度框
        Handler clear_handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                ToolUtil.hide_progress();

            }
        };
        // Hides the dialog after 10 seconds whatever the payment outcome, so it cannot stay on
        // screen if no result ever arrives.
        clear_handler.sendEmptyMessageDelayed(1, 10000);
        /*
         * 在子线程中调起支付宝支付，结果交给 zfbHandler 处理
         * */
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                PayTask alipay = new PayTask(Order_Detail_Pay_Activity.this);
                // payV2 blocks until the Alipay flow returns, which is why it runs on its own
                // thread; the boolean asks the SDK to show its loading UI.
                Map<String, String> result = alipay.payV2(mPrepayOrderVo.getOrderInfo(), true);

                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                // The what value 100 must match the check in zfbHandler, otherwise the result is
                // dropped.
                zfbHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            orderListBean = (OrderListBean) intent.getSerializableExtra("orderListBeanKey");
        }
        // getCountDownSeconds is used as an absolute deadline in epoch milliseconds; subtracting
        // the current time gives the remaining milliseconds. For example, a deadline 10 minutes
        // ahead yields 600000, shown as 10:00 and then counting down.
        long countDownSeconds = orderListBean.getCountDownSeconds() - System.currentTimeMillis();
        startTimer(countDownSeconds);

        // Levels 1 to 4 fill the same text fields and differ only in the image resource.
        if (orderListBean.getMemberConfigurationBean().getRechargeLevel() == 1) {
            binding.tvMemberTitle.setText(orderListBean.getMemberName());
            binding.ivImageMember.setImageResource(R.mipmap.member_week_big);
            binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());

            binding.tvMemberPay.setText("¥" + orderListBean.getPrice());

        } else if (orderListBean.getMemberConfigurationBean().getRechargeLevel() == 2) {
            binding.tvMemberTitle.setText(orderListBean.getMemberName());
            binding.ivImageMember.setImageResource(R.mipmap.member_month_big);
            binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());


            binding.tvMemberPay.setText("¥" + orderListBean.getPrice());
        } else if (orderListBean.getMemberConfigurationBean().getRechargeLevel() == 3) {
            binding.tvMemberTitle.setText(orderListBean.getMemberName());
            binding.ivImageMember.setImageResource(R.mipmap.member_quarter_big);
            binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());
            binding.tvMemberPay.setText("¥" + orderListBean.getPrice());
        } else if (orderListBean.getMemberConfigurationBean().getRechargeLevel() == 4) {
            binding.tvMemberTitle.setText(orderListBean.getMemberName());
            binding.ivImageMember.setImageResource(R.mipmap.member_year_big);
            binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());
            binding.tvMemberPay.setText("¥" + orderListBean.getPrice());
        } else if (orderListBean.getMemberConfigurationBean().getRechargeLevel() == 5) {
            // Level 5 is a custom-length membership: the title and the extra day label are both
            // built from getDays(), e.g. 30 gives "30天VIP会员" and "30天".
            binding.tvCustomDay.setVisibility(View.VISIBLE);
            binding.ivImageMember.setImageResource(R.mipmap.member_custom_big);
            binding.tvMemberTitle.setText(orderListBean.getMemberConfigurationBean().getDays() + "天VIP会员");
            binding.tvCustomDay.setText(orderListBean.getMemberConfigurationBean().getDays() + "天");
            binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());
            binding.tvMemberPay.setText("¥" + orderListBean.getPrice());
        } else if (orderListBean.getMemberConfigurationBean().getRechargeLevel() == 6) {
            // Level 6 swaps the member layout for the video layout and shows the video name and
            // cover instead.
            binding.rlMemberImage.setVisibility(View.GONE);
            binding.rlVideoImage.setVisibility(View.VISIBLE);

            binding.rlDrama.setVisibility(View.VISIBLE);
            binding.ivImageDrama.setVisibility(View.VISIBLE);
            binding.cvDrama.setVisibility(View.VISIBLE);
            binding.llMember.setVisibility(View.GONE);

            binding.tvDramaTitle.setText(orderListBean.getVideoName());
            binding.tvDramaPay.setText("¥" + orderListBean.getPrice());

            if (orderListBean.getOrderListVideoBean().getVideoImg() != null) {
                //获取手机屏幕大小
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                        .getDefaultDisplay()
                        .getMetrics(metrics);
                // 得到屏幕高度
                int screenHeight = metrics.heightPixels;
                // The integer division runs before the multiplication, so for a 2340-pixel screen
                // this gives 2340/8 = 292, then 292*3.5 = 1022 pixels.
                int height = (int) (screenHeight / 8 * 3.5);
                binding.ivImageDrama.getLayoutParams().height = height;
                if (!orderListBean.getOrderListVideoBean().getVideoImg().isEmpty()) {
                    //设置图片地址
                    Glide.with(this).load(orderListBean.getOrderListVideoBean().getVideoImg()).into(binding.ivImageDrama);
                }
            }
        }

        // 1微信  2支付宝
        if (orderListBean.getPayMethod() != null) {
            // Pay method 1 preselects WeChat; any other non-null value preselects Alipay, and only
            // the matching pay row is shown.
            if (orderListBean.getPayMethod() == 1) {
                binding.cbPayWx.setChecked(true);
                binding.cbPayZfb.setChecked(false);

                binding.llWxPay.setVisibility(View.VISIBLE);
                binding.llZfbPay.setVisibility(View.GONE);
            } else {
                binding.cbPayWx.setChecked(false);
                binding.cbPayZfb.setChecked(true);

                binding.llWxPay.setVisibility(View.GONE);
                binding.llZfbPay.setVisibility(View.VISIBLE);
            }
        } else {
            // With no pay method the WeChat box is checked, but both pay rows stay hidden.
            binding.cbPayWx.setChecked(true);
            binding.cbPayZfb.setChecked(false);

            binding.llWxPay.setVisibility(View.GONE);
            binding.llZfbPay.setVisibility(View.GONE);
        }

        binding.tvConfirmPay.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);

        binding.tvOrderNumber.setOnClickListener(this);
        binding.tvOddNumbers.setOnClickListener(this);

        binding.cbPayWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user presses count; the setChecked calls made below and in initView fire
                // this listener too and would otherwise bounce between the two boxes.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    binding.cbPayZfb.setChecked(false);
                } else {
                    // Pressing an already checked box re-checks it, so one of the two boxes always
                    // stays selected.
                    binding.cbPayWx.setChecked(true);
                }
            }
        });

        binding.cbPayZfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    binding.cbPayWx.setChecked(false);
                } else {
                    binding.cbPayZfb.setChecked(true);
                }
            }
        });

        binding.tvOrderNumber.setText(orderListBean.getOrderNumber());
        binding.tvOrderPayTime.setText(orderListBean.getCreateTime());


        // The account line is the user name, followed by the phone number in parentheses when that
        // number is non-empty, e.g. "name(phone)".
        String buyAccount = orderListBean.getOrderListUserBean().getUserName();
        if (orderListBean.getOrderListUserBean().getPhoneNumber() != null) {
            if (!orderListBean.getOrderListUserBean().getPhoneNumber().isEmpty()) {
                buyAccount = buyAccount + "(" + orderListBean.getOrderListUserBean().getPhoneNumber() + ")";
            }
        }

        binding.tvPayAccount.setText(buyAccount);
        binding.tvConfirmPay.setText("确认协议并支付¥" + orderListBean.getPrice());

        // The receiver is registered last, after the order and the layout are ready for a WeChat
        // result to act on.
        register_bro();

    }

    /**
     * 启动倒计时
     */
    private void startTimer(long millisInFuture) {

        // Ticks once per second; a deadline that has already passed makes onFinish run almost at
        // once.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeLeftInMillis = millisUntilFinished;
                updateTimer();
            }

            @Override
            public void onFinish() {
                // On expiry the payment controls are hidden and the order is shown as cancelled,
                // with the pay method label chosen the same way as in initView.
                binding.llPay.setVisibility(View.GONE);
                binding.llPayMode.setVisibility(View.GONE);
                binding.tvOrderTime.setVisibility(View.GONE);
                binding.tvHint.setVisibility(View.GONE);
                binding.llOrder.setVisibility(View.GONE);
                binding.llPayTime.setVisibility(View.GONE);
                binding.tvOrderState.setText("取消订单");
                binding.llPayOrderState.setVisibility(View.VISIBLE);
                binding.ivImageIcon.setImageResource(R.mipmap.icon_cancel);

                if (orderListBean.getPayMethod() != null) {
                    if (orderListBean.getPayMethod() == 1) {
                        binding.tvPayMethod.setText("微信支付");
                    } else {
                        binding.tvPayMethod.setText("支付宝支付");
                    }
                } else {
                    binding.tvPayMethod.setText("微信支付");
                }
                binding.tvOrderPayTime.setText(orderListBean.getCreateTime());
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps a WeChat result broadcast from reaching this destroyed activity.
        if (wxBroadcastReceiver != null) {
            unregisterReceiver(wxBroadcastReceiver);
        }
        //取消计时器
        if (countDownTimer != null) {
            // Cancelling stops onTick and onFinish from updating views after the activity is gone.
            countDownTimer.cancel();
        }
    }

    /**
     * 更新定时器显示
     */
    private void updateTimer() {

        // Whole seconds are split into minutes and seconds; 125000 ms is 125 s, shown as "02:05".
        int minutes = (int) (timeLeftInMillis / 1000) / 60;
        int seconds = (int) (timeLeftInMillis / 1000) % 60;
        String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds);
        binding.tvOrderTime.setText(timeLeftFormatted);
    }


    /**
     * 查询订单
     */
    private void getOrderData() {
        String orderUrl = Api.http + "member/getByOrderNumber?orderNumber=" + orderListBean.getOrderNumber();

        OkHttpManager.getInstance().asyncJsonStringByURL(orderUrl, new OkHttpManager.StringCallback() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    int code = json.getInt("code");
                    if (code == 200) {
                        Gson gson = new Gson();
                        // The server copy replaces the intent copy, so later reads such as
                        // getPaymentNumber see the updated order.
                        orderListBean = gson.fromJson(json.getString("data"), OrderListBean.class);

                        //订单状态 2：支付成功
                        if (orderListBean.getOrderStatus() == 2) {
                            // The timer is cancelled first so its onFinish cannot overwrite the
                            // success state with the cancelled state.
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            if (orderListBean.getPayMethod() != null) {
                                if (orderListBean.getPayMethod() == 1) {
                                    binding.tvPayMethod.setText("微信支付");
                                    toast("微信支付成功");
                                } else {
                                    binding.tvPayMethod.setText("支付宝支付");
                                    toast("支付宝支付成功");
                                }
                            } else {
                                binding.tvPayMethod.setText("微信支付");
                            }

                            binding.tvOrderState.setText("交易成功");

                            binding.llPayMode.setVisibility(View.GONE);
                            binding.llPay.setVisibility(View.GONE);
                            binding.tvOrderTime.setVisibility(View.GONE);
                            binding.tvHint.setVisibility(View.GONE);
                            binding.llPayOrderState.setVisibility(View.VISIBLE);
                            binding.ivImageIcon.setImageResource(R.mipmap.icon_success);
                            binding.tvOddNumbers.setText(orderListBean.getPaymentNumber());
                            binding.tvPayTime.setText(orderListBean.getPayTime());
                        } else {
                            // For any other status the query is repeated after 500 ms; with
                            // getFlag starting at 0 this gives up to six more queries (getFlag 0
                            // to 5), seven in all.
                            Handler hander = new Handler(Looper.myLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    if (getFlag <= 5) {
                                        getFlag = getFlag + 1;
                                        getOrderData();
                                    }
                                }
                            };
                            // Only a code of 200 reaches this point, so other codes, JSON errors
                            // and network failures end the polling without feedback.
                            hander.sendEmptyMessageDelayed(0, 500);//0.5秒后再次查询
                        }
                    }
                } catch (JSONException e) {
                    // A malformed response body is ignored.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(IOException e) {
            }
        });

    }


    private void register_bro() {
        wxBroadcastReceiver = new WxBroadcastReceiver();
        IntentFilter receive_bro = new IntentFilter("broadcast_wxlogin");
        // On API 26 and above the receiver is registered with the exported flag so it can receive
        // broadcasts from the WeChat callback side.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        this.registerReceiver(wxBroadcastReceiver, receive_bro, Context.RECEIVER_EXPORTED);
        }else {
            this.registerReceiver(wxBroadcastReceiver, receive_bro);
        }

    }


    public class WxBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Only broadcasts with this action, type 103 and an origin of 4 are handled; the
            // default extra value of 1 makes a missing field match none of them.
            if (action.equals("broadcast_wxlogin")) {
                int type = intent.getIntExtra("broadcast_type", 1);
                if (type == 103) {
                    int getServerCode = intent.getIntExtra("SERVER_PAY_TYPE", 1);
                    if (Api.pay_place == 4) {
                        // A server pay code of 101 resets the retry counter and starts polling the
                        // order; any other code shows a failure toast.
                        if (getServerCode == 101) {//支付成功，查询订单状态
                            getFlag = 0;
                            getOrderData();
                        } else {
                            toast("微信支付失败");
                        }
                    }
                }
            }
        }
    }
}
