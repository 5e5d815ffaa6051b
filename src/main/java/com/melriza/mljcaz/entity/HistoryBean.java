/*
 * Holds one parsed page of the watch history: an outer data object wrapping the records, each
 * naming a video, its cover, the last episode watched and how far into it the viewer got.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * One page of the watch history.
 */
public class HistoryBean {

    /**
     * Null when the answer lacks data, and records may be null inside it; both need checking.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int vid;
            /**
             * Last watched episode, as text; empty when none.
             */
            private String videoNum;
            private String vname;
            private String videoImg;
            /**
             * Seconds of the episode and seconds watched of it.
             */
            private int totalTime;
            /**
             * Example: totalTime 1200 and seeTime 300 mean a quarter watched; with totalTime 0,
             * integer division by it throws ArithmeticException.
             */
            private int seeTime;

            public int getVid() {
                return vid;
            }

            public String getVideoNum() {
                return videoNum;
            }

            public String getVname() {
                return vname;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public int getTotalTime() {
                return totalTime;
            }

            public int getSeeTime() {
                return seeTime;
            }
        }
    }
}
