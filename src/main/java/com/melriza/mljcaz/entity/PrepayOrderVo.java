/*
 * Holds the server's prepay answer for either payment method: seven fields that build the in-app
 * payment request for one method, or a single signed order string for the other.
 */
package com.melriza.mljcaz.entity;

/**
 * The server's prepay answer: the WeChat PayReq fields, or the Alipay order string.
 */
public class PrepayOrderVo {

    /**
     * Only the fields of the chosen method are filled; those of the other method stay null.
     */
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;
    /**
     * Alipay: the signed order string handed to PayTask.payV2.
     */
    private String orderInfo;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderInfo() {
        return orderInfo;
    }
}
