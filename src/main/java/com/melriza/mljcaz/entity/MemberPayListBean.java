/*
 * Holds one parsed membership offer: its name, price as text, level, day count, description and
 * optional badge, read only through getters.
 */
package com.melriza.mljcaz.entity;

/**
 * One membership offer of the VIP dialog; its id is sent as memberConfigurationId when paying.
 */
public class MemberPayListBean {

    private String id;
    private String memberName;
    /**
     * Text as sent; parse it before doing arithmetic.
     */
    private String price;
    /**
     * See tool.MemberRechargeLevelEnum: 1 week … 5 custom days, 6 a single drama.
     */
    private int rechargeLevel;
    /**
     * Primitive, so an absent level or day count reads 0, and a level of 0 matches none of levels
     * 1 to 6.
     */
    private int days;
    private String description;
    /**
     * Corner badge text; empty for none.
     */
    private String subscriptTitle;

    public String getId() {
        return id;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getPrice() {
        return price;
    }

    public int getRechargeLevel() {
        return rechargeLevel;
    }

    public int getDays() {
        return days;
    }

    public String getDescription() {
        return description;
    }

    public String getSubscriptTitle() {
        return subscriptTitle;
    }
}
