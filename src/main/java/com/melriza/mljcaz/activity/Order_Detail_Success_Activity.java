/*
 * Shows the detail of one order, passed in through the intent as an OrderListBean under the key
 * "orderListBeanKey". initView fills the layout in three passes: the product block chosen by the
 * member configuration's recharge level, then the common order fields, then the status block
 * chosen by the order status. It then registers the activity as the click listener for the back
 * image and the two copyable numbers. viewClick reads the order and payment numbers from the
 * orderListBean that initView stored.
 */
package com.melriza.mljcaz.activity;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.melriza.mljcaz.R;
import com.melriza.mljcaz.base.NewBaseActivity;
import com.melriza.mljcaz.databinding.ActivityOrderDetailSuccessBinding;
import com.melriza.mljcaz.entity.OrderListBean;
import com.melriza.mljcaz.tool.ToolUtil;

/**
 * 订单详情
 */
public class Order_Detail_Success_Activity extends NewBaseActivity  {

    private Order_Detail_Success_Activity instance;
    private OrderListBean orderListBean;
    private ActivityOrderDetailSuccessBinding binding;


    /**
     * Creates the view binding and returns its root as the page's content; every later use of
     * binding depends on this call having run.
     */
    @Override
    protected View getLayoutID() {
        instance = this;
        binding = ActivityOrderDetailSuccessBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void viewClick(View view) {

        switch (view.getId()) {

            case R.id.img_back://返回
                finish();
                break;

            // The order number goes to ToolUtil.copy_token only when it is non-empty; the
            // tv_odd_numbers case below follows the same rule for the payment number.
            case R.id.tv_order_number://复制订单号
                if (!orderListBean.getOrderNumber().isEmpty()) {
                    ToolUtil.copy_token(this, orderListBean.getOrderNumber());
                }
                break;

            case R.id.tv_odd_numbers:
                if (!orderListBean.getPaymentNumber().isEmpty()) {
                    ToolUtil.copy_token(this,orderListBean.getPaymentNumber());
                }
                break;
        }
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (intent != null) {
            orderListBean = (OrderListBean) intent.getSerializableExtra("orderListBeanKey");
        }

        // Levels 1 to 4 differ only in title text and image, and each also shows the
        // configuration's description and the price prefixed with "¥". Level 5 builds the title
        // from the day count, so 15 days gives "15天VIP会员", and shows the custom-day label. Any
        // level not listed here leaves the product block as laid out.
        switch (orderListBean.getMemberConfigurationBean().getRechargeLevel()) {
            case 1:
                binding.tvMemberTitle.setText("周卡VIP会员");
                binding.ivImageMember.setImageResource(R.mipmap.member_week_big);
                binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());
                binding.tvMemberPay.setText("¥" + orderListBean.getPrice());
                break;
            case 2:
                binding.tvMemberTitle.setText("月卡VIP会员");
                binding.ivImageMember.setImageResource(R.mipmap.member_month_big);
                binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());
                binding.tvMemberPay.setText("¥" + orderListBean.getPrice());
                break;
            case 3:
                binding.tvMemberTitle.setText("季卡VIP会员");
                binding.ivImageMember.setImageResource(R.mipmap.member_quarter_big);
                binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());
                binding.tvMemberPay.setText("¥" + orderListBean.getPrice());
                break;
            case 4:
                binding.tvMemberTitle.setText("年卡VIP会员");
                binding.ivImageMember.setImageResource(R.mipmap.member_year_big);
                binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());
                binding.tvMemberPay.setText("¥" + orderListBean.getPrice());
                break;
            case 5:
                binding.tvCustomDay.setVisibility(View.VISIBLE);
                binding.ivImageMember.setImageResource(R.mipmap.member_custom_big);
                binding.tvMemberTitle.setText(orderListBean.getMemberConfigurationBean().getDays() + "天VIP会员");
                binding.tvCustomDay.setText(orderListBean.getMemberConfigurationBean().getDays() + "天");
                binding.tvMemberDescribe.setText(orderListBean.getMemberConfigurationBean().getDescription());
                binding.tvMemberPay.setText("¥" + orderListBean.getPrice());
                break;
            // Level 6 is a video purchase: the member image and the member section are hidden, the
            // drama views are shown, and the video name becomes the title.
            case 6:
                binding.rlMemberImage.setVisibility(View.GONE);
                binding.rlVideoImage.setVisibility(View.VISIBLE);
                binding.rlDrama.setVisibility(View.VISIBLE);
                binding.ivImageDrama.setVisibility(View.VISIBLE);
                binding.cvDrama.setVisibility(View.VISIBLE);
                binding.llMember.setVisibility(View.GONE);
                binding.tvDramaTitle.setText(orderListBean.getVideoName());
                binding.tvDramaPay.setText("¥" + orderListBean.getPrice());

                // The image height is set from the screen whenever the URL is non-null, even if it
                // is empty; Glide loads only a non-empty URL.
                if (orderListBean.getOrderListVideoBean().getVideoImg() != null) {
                    //获取屏幕像素
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(dm);

                    int mLength = dm.heightPixels;

                    // mLength / 8 is integer division done before multiplying by 3.5, so a
                    // 2340-pixel-high screen gives 292 * 3.5 = 1022 pixels, roughly 7/16 of the
                    // height.
                    int bc = (int) (mLength / 8 * 3.5);

                    binding.ivImageDrama.getLayoutParams().height = bc;

                    if (!orderListBean.getOrderListVideoBean().getVideoImg().isEmpty()) {
                        Glide.with(this).load(orderListBean.getOrderListVideoBean().getVideoImg())
                                .into(binding.ivImageDrama);
                    }
                }
                break;
        }

        binding.tvOrderNumber.setText(orderListBean.getOrderNumber());

        // The account line is the user name alone, or "userName(phoneNumber)" when the phone
        // number is non-null and non-empty.
        String name = orderListBean.getOrderListUserBean().getUserName();
        if (orderListBean.getOrderListUserBean().getPhoneNumber() != null && !orderListBean.getOrderListUserBean().getPhoneNumber().isEmpty()) {
            name = orderListBean.getOrderListUserBean().getUserName() + "(" + orderListBean.getOrderListUserBean().getPhoneNumber() + ")";
        }
        binding.tvPayAccount.setText(name);

        // Pay method 1 shows WeChat Pay and any other value shows Alipay; a null value falls back
        // to WeChat Pay.
        if (orderListBean.getPayMethod() != null) {
            if (orderListBean.getPayMethod() == 1) {
                binding.tvPayMethod.setText("微信支付");
            } else {
                binding.tvPayMethod.setText("支付宝支付");
            }
        } else {
            binding.tvPayMethod.setText("微信支付");
        }

        binding.tvOrderTime.setText(orderListBean.getCreateTime());

        // Status 2 (交易成功) fills in the pay time and payment number and shows the success icon.
        // Status 3 (取消订单) hides the order and pay-time rows and shows the cancel icon. Any other
        // status leaves these views as laid out.
        switch (orderListBean.getOrderStatus()) {
            case 2:
                binding.tvOrderState.setText("交易成功");
                binding.tvPayTime.setText(orderListBean.getPayTime());
                binding.tvOddNumbers.setText(orderListBean.getPaymentNumber());
                binding.ivImage.setImageResource(R.mipmap.icon_success);
                break;
            case 3:
                binding.tvOrderState.setText("取消订单");
                binding.llOrder.setVisibility(View.GONE);
                binding.llPayTime.setVisibility(View.GONE);
                binding.ivImage.setImageResource(R.mipmap.icon_cancel);
                break;
        }

        // The listeners are attached after all texts are set, and viewClick dispatches on these
        // three view ids.
        binding.imgBack.setOnClickListener(this);
        binding.tvOrderNumber.setOnClickListener(this);
        binding.tvOddNumbers.setOnClickListener(this);
    }

}
