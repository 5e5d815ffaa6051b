/*
 * Holds the level, day count and description of the membership an order bought, and travels inside
 * an order's Serializable extra.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;

/**
 * The membership an order bought.
 */
public class MemberConfigurationBean implements Serializable {

    /**
     * See tool.MemberRechargeLevelEnum: 1 week … 5 custom days, 6 a single drama.
     */
    private Integer rechargeLevel;
    /**
     * Boxed, so null when absent; unbox only after checking.
     */
    private Integer days;
    private String description;

    public Integer getRechargeLevel() {
        return rechargeLevel;
    }

    public Integer getDays() {
        return days;
    }

    public String getDescription() {
        return description;
    }
}
