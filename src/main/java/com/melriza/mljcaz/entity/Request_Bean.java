/*
 * Holds the user's parsed support tickets, each a title, description, reply and answered flag; one
 * ticket is passed whole to the detail screen as a Serializable extra.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's support tickets.
 */
public class Request_Bean {

    /**
     * Null when the answer has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Handed to Requery_Detail_Activity as the "dataBean" extra.
     */
    public static class DataBean implements Serializable {
        private String title;
        private String desp;
        /**
         * The support reply; empty until answered.
         */
        private String resp;
        /**
         * 1 once answered.
         */
        private int isRes;

        public String getTitle() {
            return title;
        }

        public String getDesp() {
            return desp;
        }

        public String getResp() {
            return resp;
        }

        /**
         * Reads 0 when absent, so an unanswered ticket and a missing flag look alike.
         */
        public int getIsRes() {
            return isRes;
        }
    }
}
