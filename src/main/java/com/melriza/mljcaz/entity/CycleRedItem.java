package com.melriza.mljcaz.entity;

public class CycleRedItem {

    public String coin;//金币数
    public String diffCoin;// 较之前差多少金币

    /**
     * Values are -1 for not yet reached, 0 for claimable now, and 1 or more for already claimed.
     */
    public int status; //-1 未达标  0可领取此次奖励   1以上就是已领过了
}
