/*
 * Wraps a server reply of message, code, total and a DataBean of balances, counts, flags and
 * string lists, which also holds a nested Live_Bean. Each value is stored as received: numbers
 * such as gold or yuE are Strings, lists are List<String>, and nothing is computed or checked.
 * Callers read through the getters and must parse text and handle null themselves.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

public class Fuli_Bean {

    private String message;
    private DataBean data;
    /**
     * Being ints, code and total read as 0 when unset, unlike message and data, which read as
     * null.
     */
    private int code;
    private int total;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * data is null until setData is called, so getData().getGold() throws a NullPointerException
     * on a reply without data.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class DataBean {

        /**
         * Amounts such as gold, addGold and goldYuE are text, so adding them needs parsing first.
         * For example, "100" plus "20" as strings concatenates to "10020", not 120.
         */
        private String gold;
        private String addGold;
        private String goldYuE;
        private String yuE;
        private String bxSum;
        private String money_num;
        private String syDay;
        private String isNew;
        private String addLiushi;
        private String addYue;
        private String maxAdd;
        private String dayTx;
        private String txRenShu;
        private String isZfb;
        /**
         * Each list getter returns the stored list itself, not a copy, so changes a caller makes
         * to it alter the bean. Each setter likewise stores the very list it is given.
         */
        private List<String> qdCashArr;
        private List<String> qdDayArr;
        private List<String> qdGoldArr;
        private List<String> goldTxArr;
        private List<String> bxArr1;
        private List<String> bxArr2;
        private List<String> txArr;
        /**
         * live is null until setLive is called.
         */
        private Live_Bean live;
        private String dayQd;//每天是否签到
        private String bfy_bx;

        public Live_Bean getLive() {
            return live;
        }

        public void setLive(Live_Bean live) {
            this.live = live;
        }

        public String getDayQd() {
            return dayQd;
        }

        public void setDayQd(String dayQd) {
            this.dayQd = dayQd;
        }

        /**
         * The three qd lists are separate, so nothing here keeps qdDayArr, qdCashArr and qdGoldArr
         * the same length. Code that reads them by a shared index must check each size first.
         */
        public List<String> getQdGoldArr() {
            return qdGoldArr;
        }

        public void setQdGoldArr(List<String> qdGoldArr) {
            this.qdGoldArr = qdGoldArr;
        }

        public List<String> getQdCashArr() {
            return qdCashArr;
        }

        public void setQdCashArr(List<String> qdCashArr) {
            this.qdCashArr = qdCashArr;
        }

        public List<String> getQdDayArr() {
            return qdDayArr;
        }

        public void setQdDayArr(List<String> qdDayArr) {
            this.qdDayArr = qdDayArr;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getAddGold() {
            return addGold;
        }

        public void setAddGold(String addGold) {
            this.addGold = addGold;
        }

        public String getGoldYuE() {
            return goldYuE;
        }

        public void setGoldYuE(String goldYuE) {
            this.goldYuE = goldYuE;
        }

        public String getDayTx() {
            return dayTx;
        }

        public void setDayTx(String dayTx) {
            this.dayTx = dayTx;
        }

        public List<String> getGoldTxArr() {
            return goldTxArr;
        }

        public void setGoldTxArr(List<String> goldTxArr) {
            this.goldTxArr = goldTxArr;
        }

        public String getMaxAdd() {
            return maxAdd;
        }

        public void setMaxAdd(String maxAdd) {
            this.maxAdd = maxAdd;
        }

        public String getMoney_num() {
            return money_num;
        }

        public void setMoney_num(String money_num) {
            this.money_num = money_num;
        }
        public String getAddLiushi() {
            return addLiushi;
        }

        public void setAddLiushi(String addLiushi) {
            this.addLiushi = addLiushi;
        }

        public String getBfy_bx() {
            return bfy_bx;
        }

        public void setBfy_bx(String bfy_bx) {
            this.bfy_bx = bfy_bx;
        }


        public String getYuE() {
            return yuE;
        }

        public void setYuE(String yuE) {
            this.yuE = yuE;
        }




        public String getBxSum() {
            return bxSum;
        }

        public void setBxSum(String bxSum) {
            this.bxSum = bxSum;
        }

        public String getSyDay() {
            return syDay;
        }

        public void setSyDay(String syDay) {
            this.syDay = syDay;
        }

        public String getIsNew() {
            return isNew;
        }

        public void setIsNew(String isNew) {
            this.isNew = isNew;
        }




        public String getTxRenShu() {
            return txRenShu;
        }

        public void setTxRenShu(String txRenShu) {
            this.txRenShu = txRenShu;
        }


        public String getAddYue() {
            return addYue;
        }

        public void setAddYue(String addYue) {
            this.addYue = addYue;
        }

        /**
         * isZfb is returned exactly as set, and is null when absent.
         */
        public String getIsZfb() {
            return isZfb;
        }

        public void setIsZfb(String isZfb) {
            this.isZfb = isZfb;
        }

        /**
         * bxArr1 and bxArr2 are independent lists, and bxSum is held apart as text; this class
         * does not compute bxSum from either list's size.
         */
        public List<String> getBxArr2() {
            return bxArr2;
        }

        public void setBxArr2(List<String> bxArr2) {
            this.bxArr2 = bxArr2;
        }

        public List<String> getBxArr1() {
            return bxArr1;
        }

        public void setBxArr1(List<String> bxArr1) {
            this.bxArr1 = bxArr1;
        }

        public List<String> getTxArr() {
            return txArr;
        }

        public void setTxArr(List<String> txArr) {
            this.txArr = txArr;
        }
    }
}
