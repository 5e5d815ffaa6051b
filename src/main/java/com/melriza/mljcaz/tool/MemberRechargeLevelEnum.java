/*
 * Maps the numeric membership recharge levels 1 to 6 to their display names. getNameByValue scans
 * every constant and returns null for any value without a match, including null itself.
 */
package com.melriza.mljcaz.tool;

/**
 * 会员充值等级类型说明：
 * 1-周会员
 * 2-月会员
 * 3-季度会员
 * 4-年会员
 * 5-自定义天数会员
 * 6-只买单部剧
 *
 */
public enum MemberRechargeLevelEnum {
    WEEK("周卡会员", 1),
    MONTH("月卡会员", 2),
    SEASON("季度会员", 3),
    YEAR("年卡会员", 4),
    FREE_DAYS("自定义天数会员", 5),
    SINGLE_VIDEO("只买单部剧", 6);

    private final String name;
    private final Integer value;

    MemberRechargeLevelEnum(String name, Integer value) {
        this.name = name;
        this.value = value;
    }

    public static String getNameByValue(Integer value) {
        for (MemberRechargeLevelEnum mrle : MemberRechargeLevelEnum.values()) {
            if (mrle.value.equals(value)) {
                return mrle.name;
            }
        }
        return null;
    }
}
