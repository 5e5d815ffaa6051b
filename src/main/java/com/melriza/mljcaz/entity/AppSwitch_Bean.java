/*
 * Carries a server reply made of a message, a numeric code, a total and a nested DataBean of
 * settings that, per their field comments, govern ad placements, bidding, unlocking and payment
 * options. Every setting is held as a String, including those that read as counts or durations.
 * Callers must therefore parse or compare text and handle null for any value that was never set.
 * The classes only store values through plain getters and setters and check nothing themselves.
 */
package com.melriza.mljcaz.entity;

public class AppSwitch_Bean {

    /**
     * Stays null when no message is set; nothing here ties message to code.
     */
    private String message;
    private DataBean data;

    /**
     * Primitive ints default to 0 when unset, so a missing code or total reads as 0 rather than
     * signalling absence.
     */
    private int code;
    private int total;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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

    /**
     * All fields are Strings and start as null. Nothing converts or validates them, so a count
     * such as insertNum arrives as text like "3". Whoever reads it must parse it, and that parse
     * fails on null or non-numeric text.
     */
    public static class DataBean {

        private String isDebug; //调试不显示广告
        private String getcashAdv; //提现是否显示广告
        private String openAdv; //启动广告
        private String xinxiAdv; //资讯是否显示广告
        private String isOpen; //启动页
        private String jlspAdv; //激励视频
        private String cpAdv; //插屏广告
        private String selfXinxiAdv; //自资讯详情页开关
        private String insertNum; //插播间隔
        private String insertPlay; //插播天数
        private String insertTime; //插播视频观看数
        /**
         * doubleOpen, exBidding and openBidding are independent fields; nothing here stops both
         * bidding switches from being set at once.
         */
        private String doubleOpen; //是否开启双重验证
        private String exBidding;//是否开启第三方竞价
        private String openBidding;//是否开启自有竞价
        /**
         * The type is held as text, so a check must compare against the strings "1" or "2", not
         * the ints 1 or 2.
         */
        private String exSkip;//展示类型（1.自有主投，2第三方 主要投放  ）
        /**
         * isGet, startTime and redTime carry no field comment and no format fixed by this class;
         * they are stored exactly as set.
         */
        private String isGet;
        private String startTime;
        private String redTime;
        private String isFirstCp;//是否开启新人插屏
        private String firstCp;//新人插屏信息
        /**
         * jlspTimes, jlspTimeLong and buttonTimeLong are counts and durations kept as text, with
         * no unit fixed here. A reader must parse them, e.g. Integer.parseInt("15"), and decide
         * what to do on null.
         */
        private String jlspTimes;//激励视频次数
        private String jlspTimeLong;//正常视频时长
        private String buttonTimeLong;//按钮提示时长
        private String ifTjCp;//是否开启推荐插屏
        private String tjTimes;//删除弹窗推荐插屏时间
        private String ifHisCp;//开启历史视频插屏时间
        private String flCpType;//拉活插屏样式
        private String ifSelfCp;//是否主推自投，否二队
        private String ifFlCp;//列表展示的最后一条是否是插屏

        /**
         * These five settings, like the rest, are plain text whose meaning is left to the code
         * that reads them.
         */
        private String isVideoCp;
        private String isVideoTime;
        private String firstVideoCp;
        private String sdkTimes;
        private String isTjShow;

        /**
         * The unlock settings are independent strings. lockTime is a day count held as text, e.g.
         * "30", converted by whoever reads it.
         */
        private String isVipLock;//vip用户解锁功能
        private String lockTime;//解锁功能年限 天为单位
        private String isLockTime;//是否开启rq用户按天解锁功能

        /**
         * The two payment flags are separate fields, so both, either or neither can be set.
         */
        private String isAliPay;
        private String isWechatPay;


        /**
         * Getters return the stored reference unchanged, so an unset flag comes back as null and
         * must be null-checked before equals is called on it.
         */
        public String getIsWechatPay() {
            return isWechatPay;
        }

        public void setIsWechatPay(String isWechatPay) {
            this.isWechatPay = isWechatPay;
        }

        public String getIsAliPay() {
            return isAliPay;
        }

        public void setIsAliPay(String isAliPay) {
            this.isAliPay = isAliPay;
        }

        public String getIsVideoCp() {
            return isVideoCp;
        }

        public void setIsVideoCp(String isVideoCp) {
            this.isVideoCp = isVideoCp;
        }

        public String getIsVideoTime() {
            return isVideoTime;
        }

        public void setIsVideoTime(String isVideoTime) {
            this.isVideoTime = isVideoTime;
        }

        public String getFirstVideoCp() {
            return firstVideoCp;
        }

        public void setFirstVideoCp(String firstVideoCp) {
            this.firstVideoCp = firstVideoCp;
        }

        public String getSdkTimes() {
            return sdkTimes;
        }

        public void setSdkTimes(String sdkTimes) {
            this.sdkTimes = sdkTimes;
        }

        public String getIsTjShow() {
            return isTjShow;
        }

        public void setIsTjShow(String isTjShow) {
            this.isTjShow = isTjShow;
        }

        public String getIsVipLock() {
            return isVipLock;
        }

        public void setIsVipLock(String isVipLock) {
            this.isVipLock = isVipLock;
        }

        public String getLockTime() {
            return lockTime;
        }

        public void setLockTime(String lockTime) {
            this.lockTime = lockTime;
        }

        public String getIsLockTime() {
            return isLockTime;
        }

        public void setIsLockTime(String isLockTime) {
            this.isLockTime = isLockTime;
        }

        public String getIfTjCp() {
            return ifTjCp;
        }

        public void setIfTjCp(String ifTjCp) {
            this.ifTjCp = ifTjCp;
        }

        /**
         * The accessor pair is named getTjCpTimes/setTjCpTimes while the field is tjTimes; both
         * names refer to one stored value.
         */
        public String getTjCpTimes() {
            return tjTimes;
        }

        public void setTjCpTimes(String tjTimes) {
            this.tjTimes = tjTimes;
        }

        public String getIfHisCp() {
            return ifHisCp;
        }

        public void setIfHisCp(String ifHisCp) {
            this.ifHisCp = ifHisCp;
        }

        public String getFlCpType() {
            return flCpType;
        }

        public void setFlCpType(String flCpType) {
            this.flCpType = flCpType;
        }

        public String getIfSelfCp() {
            return ifSelfCp;
        }

        public void setIfSelfCp(String ifSelfCp) {
            this.ifSelfCp = ifSelfCp;
        }

        public String getIfFlCp() {
            return ifFlCp;
        }

        public void setIfFlCp(String ifFlCp) {
            this.ifFlCp = ifFlCp;
        }

        public String getIsFirstCp() {
            return isFirstCp;
        }

        public void setIsFirstCp(String isFirstCp) {
            this.isFirstCp = isFirstCp;
        }

        public String getFirstCp() {
            return firstCp;
        }

        public void setFirstCp(String firstCp) {
            this.firstCp = firstCp;
        }

        public String getJlspTimes() {
            return jlspTimes;
        }

        public void setJlspTimes(String jlspTimes) {
            this.jlspTimes = jlspTimes;
        }

        public String getJlspTimeLong() {
            return jlspTimeLong;
        }

        public void setJlspTimeLong(String jlspTimeLong) {
            this.jlspTimeLong = jlspTimeLong;
        }

        public String getButtonTimeLong() {
            return buttonTimeLong;
        }

        public void setButtonTimeLong(String buttonTimeLong) {
            this.buttonTimeLong = buttonTimeLong;
        }

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getJlspAdv() {
            return jlspAdv;
        }

        public void setJlspAdv(String jlspAdv) {
            this.jlspAdv = jlspAdv;
        }

        public String getOpenAdv() {
            return openAdv;
        }

        public void setOpenAdv(String openAdv) {
            this.openAdv = openAdv;
        }

        public String getCpAdv() {
            return cpAdv;
        }

        public void setCpAdv(String cpAdv) {
            this.cpAdv = cpAdv;
        }

        public String getXinxiAdv() {
            return xinxiAdv;
        }

        public void setXinxiAdv(String xinxiAdv) {
            this.xinxiAdv = xinxiAdv;
        }

        /**
         * The accessor names spell Selfxinxi with a lower-case x while the field is selfXinxiAdv;
         * they still read and write that same field.
         */
        public String getSelfxinxiAdv() {
            return selfXinxiAdv;
        }

        public void setSelfxinxiAdv(String selfXinxiAdv) {
            this.selfXinxiAdv = selfXinxiAdv;
        }

        public String getInsertNum() {
            return insertNum;
        }

        public void setInsertNum(String insertNum) {
            this.insertNum = insertNum;
        }

        public String getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(String insertTime) {
            this.insertTime = insertTime;
        }

        public String getDoubleOpen() {
            return doubleOpen;
        }

        public void setDoubleOpen(String doubleOpen) {
            this.doubleOpen = doubleOpen;
        }

        public String getInsertPlay() {
            return insertPlay;
        }

        public void setInsertPlay(String insertPlay) {
            this.insertPlay = insertPlay;
        }

        public String getExBidding() {
            return exBidding;
        }

        public void setExBidding(String exBidding) {
            this.exBidding = exBidding;
        }

        public String getOpenBidding() {
            return openBidding;
        }

        public void setOpenBidding(String openBidding) {
            this.openBidding = openBidding;
        }

        public String getExSkip() {
            return exSkip;
        }

        public void setExSkip(String exSkip) {
            this.exSkip = exSkip;
        }

        public String getIsGet() {
            return isGet;
        }

        public void setIsGet(String isGet) {
            this.isGet = isGet;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getRedTime() {
            return redTime;
        }

        public void setRedTime(String redTime) {
            this.redTime = redTime;
        }

        public String getGetcashAdv() {
            return getcashAdv;
        }

        public void setGetcashAdv(String getcashAdv) {
            this.getcashAdv = getcashAdv;
        }

        /**
         * isDebug is stored like any other flag; this class does not apply it to any other
         * setting.
         */
        public String getIsDebug() {
            return isDebug;
        }

        public void setIsDebug(String isDebug) {
            this.isDebug = isDebug;
        }

    }
}
