/*
 * Holds one parsed page of withdrawal records, each with type, amount, cash value, creation time,
 * review status and rejection reason; a selected record is passed whole to the result screen as a
 * Serializable extra.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of withdrawal records.
 */
public class Record_Bean {

    /**
     * Null when the answer has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Handed to TX_Result_Activity as the "record_dataBean" extra.
     */
    public static class DataBean implements Serializable {
        /**
         * What was withdrawn, as shown in the list.
         */
        private String jlType;
        /**
         * The amount as listed.
         */
        private String num;
        /**
         * The cash amount in yuan.
         */
        private String jinE;
        private String createTime;
        /**
         * "0" 审核中, "1" 已到账, "3" 已驳回
         */
        private String status;
        /**
         * The status is text, so compare it with equals, for example "3".equals(getStatus())
         * before showing rejectReason.
         */
        private String rejectReason;

        public String getJlType() {
            return jlType;
        }

        public String getNum() {
            return num;
        }

        public String getJinE() {
            return jinE;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getStatus() {
            return status;
        }

        public String getRejectReason() {
            return rejectReason;
        }
    }
}
