/*
 * Gson-mapped membership response holding one DataBean with status, level, gift state, price and
 * expiry. It is read-only after parsing, and its numeric codes follow the field comments.
 * goldCoin, endTime and minPrice stay as text, so callers convert them when they need numbers.
 */
package com.melriza.mljcaz.entity;

/**
 * The user's membership and level.
 */
public class UserMemberBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1:未开通, 2: 已开通, 3: 已过期
         */
        private int memberStatus;
        /**
         * 1..5 as in tool.MemberRechargeLevelEnum.
         */
        private int rechargeLevel;
        /**
         * 礼品状态: 1 可领取
         */
        private int gifStatus;
        /**
         * Kept as the text the server sent; a caller that needs arithmetic has to parse it first.
         */
        private String goldCoin;
        /**
         * 0..20, each with its own avatar frame.
         */
        private int level;
        /**
         * Expiry in epoch milliseconds, as text.
         */
        private String endTime;
        /**
         * Cheapest membership price, shown on the open-member button.
         */
        private String minPrice;

        public int getMemberStatus() {
            return memberStatus;
        }

        public int getRechargeLevel() {
            return rechargeLevel;
        }

        public int getGifStatus() {
            return gifStatus;
        }

        public String getGoldCoin() {
            return goldCoin;
        }

        public int getLevel() {
            return level;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMinPrice() {
            return minPrice;
        }
    }
}
