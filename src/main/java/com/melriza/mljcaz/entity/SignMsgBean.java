/*
 * Holds the parsed sign-in week: whether signing in offers a bonus, the running sign-in count,
 * today's status and one entry per day with experience and up to two rewards. The day-level status
 * is a number while each entry's status is a letter code. Signing in sends back the id of the
 * entry marked for today.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * The sign-in week: each day's rewards and whether it is signed.
 */
public class SignMsgBean {

    /**
     * Null when the answer has no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 签到视频奖励: 1 when signing in offers a bonus ad.
         */
        private int isExcitation;
        /**
         * 总共签到次数
         */
        private int signDay;
        /**
         * 1 when today is signed.
         */
        private int signStatus;
        private List<SignInVOListBean> signInVOList;

        public int getIsExcitation() {
            return isExcitation;
        }

        public int getSignDay() {
            return signDay;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public List<SignInVOListBean> getSignInVOList() {
            return signInVOList;
        }

        public static class SignInVOListBean {
            /**
             * Sent back by signIn for today's entry.
             */
            private String id;
            /**
             * "M" 今日, "N" 未签到, "S" 已签到
             */
            private String signStatus;
            private int experience;
            /**
             * 1 gold, other cash, 0 no reward in that slot.
             */
            private int rewardType1;
            /**
             * Each slot pairs a type with a value: rewardType1 1 with rewardValue1 50 and
             * rewardType2 0 means only the first slot shows a reward.
             */
            private int rewardType2;
            private float rewardValue1;
            private float rewardValue2;

            public String getId() {
                return id;
            }

            /**
             * This is text, so compare with equals, as "M".equals(getSignStatus()); == compares
             * references.
             */
            public String getSignStatus() {
                return signStatus;
            }

            public int getExperience() {
                return experience;
            }

            public int getRewardType1() {
                return rewardType1;
            }

            public int getRewardType2() {
                return rewardType2;
            }

            public float getRewardValue1() {
                return rewardValue1;
            }

            public float getRewardValue2() {
                return rewardValue2;
            }
        }
    }
}
