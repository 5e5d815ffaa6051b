/*
 * Holds one stored feedback as listed back: its times, description, chosen types, the support
 * reply and uploaded image addresses.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * A stored feedback with the support reply, as listed by md-customer/get/feedbackList.
 */
public class ServiceListBean {

    private String createTime;
    private String updateTime;
    private String description;
    /**
     * Type names joined by the full-width comma "，".
     */
    private String feedbackType;
    private String customerReply;
    /**
     * Null when the answer omits it.
     */
    private List<String> imageUrl;

    public String getCreateTime() {
        return createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Split on "，" to list the names; an empty string splits into one empty name.
     */
    public String getFeedbackType() {
        return feedbackType;
    }

    public String getCustomerReply() {
        return customerReply;
    }

    public List<String> getImageUrl() {
        return imageUrl;
    }
}
