/*
 * Holds one membership order: its number, status, payment method and times, price, the bought
 * membership and user and video details. It travels between order screens as a Serializable extra.
 * Only the status and the countdown field can change after parsing, the latter being rewritten by
 * the order list into a deadline.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;

/**
 * One membership order, handed between the order screens as the "orderListBeanKey" extra.
 */
public class OrderListBean implements Serializable {

    private String orderNumber;
    /**
     * 1 待支付, 2 交易成功, 3 取消订单
     */
    private Integer orderStatus;
    /**
     * 1 WeChat, 2 Alipay; null while none has been chosen.
     */
    private Integer payMethod;
    private String payTime;
    /**
     * The payment platform's transaction number.
     */
    private String paymentNumber;
    private String price;
    private String createTime;
    private String startTime;
    private String endTime;
    private String memberName;
    private String videoName;
    /**
     * Seconds left to pay as sent by the server; the order list turns it into an absolute
     * deadline in epoch milliseconds.
     */
    private long countDownSeconds;
    /**
     * Every non-null nested bean must itself implement Serializable, or writing this order into an
     * extra throws NotSerializableException.
     */
    private MemberConfigurationBean memberConfigurationBean;
    private OrderListUserBean orderListUserBean;
    private OrderListVideoBean orderListVideoBean;

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Boxed, so an absent status is null; compare with equals or check for null before unboxing.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPaymentNumber() {
        return paymentNumber;
    }

    public String getPrice() {
        return price;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getVideoName() {
        return videoName;
    }

    public long getCountDownSeconds() {
        return countDownSeconds;
    }

    /**
     * Example: 900 seconds received at a clock of 1,000,000 ms becomes 1,000,000 + 900 × 1000 =
     * 1,900,000; the getter returns whichever form was last set.
     */
    public void setCountDownSeconds(long countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    public MemberConfigurationBean getMemberConfigurationBean() {
        return memberConfigurationBean;
    }

    public OrderListUserBean getOrderListUserBean() {
        return orderListUserBean;
    }

    public OrderListVideoBean getOrderListVideoBean() {
        return orderListVideoBean;
    }
}
