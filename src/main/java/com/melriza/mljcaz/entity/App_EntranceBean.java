/*
 * Holds the parsed answer listing activity entrances, grouped by the page each belongs to, with
 * each entrance's type, reward and chest timing. A consumer matches a DataBean's pageCode to a tab
 * index plus one and then reads that page's entrances. Only icon, type and treasureChestInterval
 * can be changed after parsing.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * Activity entrances per page: each entry names the tab it belongs to (pageCode, 1-based) and
 * the entrance items shown in that tab's banner.
 */
public class App_EntranceBean {

    /**
     * Null when the answer has no data, so check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1-based tab position: tab 0 is page code 1.
         */
        private int pageCode;
        /**
         * Null when the answer gives this page no entrances; check before looping.
         */
        private List<ActivityTypeListBean> activityTypeList;

        /**
         * Example: the second tab, index 1, matches a DataBean whose pageCode is 2.
         */
        public int getPageCode() {
            return pageCode;
        }

        public List<ActivityTypeListBean> getActivityTypeList() {
            return activityTypeList;
        }

        public static class ActivityTypeListBean {
            private String id;
            private String icon;
            /**
             * 1 切换页面，3 宝箱，101 跳转至分类，其余签到
             */
            private int type;
            /**
             * 1 gold, otherwise cash.
             */
            private int rewardType;
            private int rewardValue;
            /**
             * Seconds until a chest can be opened; 0 or less means it can be opened now.
             */
            private int countDownTime;
            /**
             * Seconds until the next chest, as answered when one is opened.
             */
            private int treasureChestInterval;

            public String getId() {
                return id;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getRewardType() {
                return rewardType;
            }

            public int getRewardValue() {
                return rewardValue;
            }

            /**
             * A primitive, so an entrance whose answer omits the field reads 0 and counts as ready
             * to open.
             */
            public int getCountDownTime() {
                return countDownTime;
            }

            public void setTreasureChestInterval(int treasureChestInterval) {
                this.treasureChestInterval = treasureChestInterval;
            }
        }
    }
}
