/*
 * Gson-mapped shape of the welfare task list response: a list of DataBean entries, each pairing
 * one user's progress on a task with the server's ConfigurationBean that defines that task. Only
 * getters exist, so nothing changes after parsing. The two halves are read together: totalReward
 * is measured against configuration.rewardMax for the timed red packet, and seeAdvertiseTimes
 * against configuration.seeTimes for an ad task. configuration.type decides which of these pairs
 * matters.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * The user's welfare tasks with their progress.
 */
public class UserActivityListBean {

    /**
     * Null when the response carries no data array, because Gson leaves absent fields unset rather
     * than making an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One task: the fields here change per user, while configuration holds the fixed definition
     * that every user's entry shares.
     */
    public static class DataBean {
        private ConfigurationBean configuration;
        /**
         * Cells of the timed red packet (type 1), in order.
         */
        private List<CycleRedItem> cycleRedItemList;
        /**
         * Reward collected so far; at rewardMax the timed red packet stops.
         */
        private int totalReward;
        /**
         * 0 disables the task's button.
         */
        private int buttonStatus;
        private int rewardValue;
        /**
         * Ads watched so far for a type 4 task.
         */
        private int seeAdvertiseTimes;

        public ConfigurationBean getConfiguration() {
            return configuration;
        }

        public List<CycleRedItem> getCycleRedItemList() {
            return cycleRedItemList;
        }

        public int getTotalReward() {
            return totalReward;
        }

        public int getButtonStatus() {
            return buttonStatus;
        }

        public int getRewardValue() {
            return rewardValue;
        }

        public int getSeeAdvertiseTimes() {
            return seeAdvertiseTimes;
        }

        /**
         * Fixed settings of one task. type selects which other fields apply: cycleTime and
         * rewardMax for type 1, seeTimes for type 4, and jumpTarget for type 5.
         */
        public static class ConfigurationBean {
            private String id;
            /**
             * 1 timed red packet, 2 not open yet, 3 other, 4 watch ads, 5 join and jump, 6 sign in
             */
            private int type;
            /**
             * Seconds of one red packet cycle.
             */
            private int cycleTime;
            /**
             * Compared with DataBean.totalReward. For example, rewardMax 500 with totalReward 500
             * means the cap is reached and the timed red packet stops.
             */
            private int rewardMax;
            /**
             * 1 金币, otherwise 现金
             */
            private int rewardType;
            private int rewardValue;
            /**
             * Where a type 5 task jumps to after joining.
             */
            private String jumpTarget;
            private String name;
            private String description;
            private String buttonName;
            /**
             * Ads a type 4 task asks for.
             */
            private int seeTimes;

            public String getId() {
                return id;
            }

            public int getType() {
                return type;
            }

            public int getCycleTime() {
                return cycleTime;
            }

            public int getRewardMax() {
                return rewardMax;
            }

            public int getRewardType() {
                return rewardType;
            }

            public int getRewardValue() {
                return rewardValue;
            }

            public String getJumpTarget() {
                return jumpTarget;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public String getButtonName() {
                return buttonName;
            }

            public int getSeeTimes() {
                return seeTimes;
            }
        }
    }
}
