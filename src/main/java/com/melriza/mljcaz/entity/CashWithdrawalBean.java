/*
 * Groups three public, mutable strings, img, uname and cash, set together by the constructor.
 */
package com.melriza.mljcaz.entity;

public class CashWithdrawalBean {

    public String img, uname, cash;

    public CashWithdrawalBean(String img, String uname, String cash) {
        this.img = img;
        this.uname = uname;
        this.cash = cash;
    }
}
