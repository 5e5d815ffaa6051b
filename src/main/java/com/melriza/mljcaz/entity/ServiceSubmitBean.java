/*
 * Collects a feedback for posting: setters fill the text fields while the image list, reached
 * through its getter, is appended to in place.
 */
package com.melriza.mljcaz.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * A feedback as posted to md-customer/insert (serialised with Gson).
 */
public class ServiceSubmitBean {

    private String uid;
    private String description;
    /**
     * One '0'/'1' flag per feedback type, in the screen's order.
     */
    private String feedbackType;
    private String phoneNumber;
    /**
     * URLs of the uploaded images; filled as the uploads answer.
     */
    private List<String> imageUrl = new ArrayList<>();

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Example: with three types where only the second is chosen, pass "010".
     */
    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * The list starts empty and has no setter, so callers append to the very list returned here.
     */
    public List<String> getImageUrl() {
        return imageUrl;
    }
}
