/*
 * Serializable holder of one user-related record made of text identifiers, device details and a
 * few Integer codes. Each private field is read and replaced only through a matching getter and
 * setter, which store the argument as given. Nothing here checks format, length or null. Because
 * every field is a String or an Integer, the whole object can be written with standard Java
 * serialization as it stands.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;

public class OrderListUserBean implements Serializable {

    /**
     * logo
     * 用户头像
     */
    private String wxImg;
    /**
     * aid
     * 聚量id
     */
    private String aid;
    /**
     * callBack
     * 聚量
     */
    private String callBack;
    /**
     * oaid
     * 聚量id
     */
    private String oaid;
    /**
     * kid
     * 应用id
     */
    private String kid;
    /**
     * appId
     * 应用id
     */
    private Integer appId;
    /**
     * channelId
     * 渠道id
     */
    private Integer channelId;
    /**
     * createTime
     * 创建时间
     */
    private String createTime;
    /**
     * jid is kept as a String and mid as a boxed Integer; the shown code relates them in no way,
     * and mid stays null until setMid is called.
     */
    private String jid;
    private Integer mid;
    /**
     * os
     * 手机操作系统
     */
    private Integer os;
    /**
     * pakageName
     * 包名
     */
    private String pakageName;
    /**
     * password
     * 登录密码
     */
    private String password;
    /**
     * phoneModel
     * 手机型号
     */
    private String phoneModel;
    /**
     * region
     * 注册区域
     */
    private String region;
    /**
     * scBanben
     * 上传版本
     */
    private String scBanben;
    /**
     * scName
     * 上传版本
     */
    private String scName;
    /**
     * uid
     * 用户id
     */
    private String uid;
    /**
     * updateTime
     * 修改时间
     */
    private String updateTime;
    /**
     * userName
     * 用户名
     */
    private String userName;
    /**
     * wxId
     * 用户wx的id
     */
    private String wxId;
    /**
     * zhId
     * 阿里id
     */
    private String zhId;

    /**
     * ipv4
     * ip地址
     */
    private String ipv4;
    /**
     * caid
     * 消耗类型
     */
    private String caid;
    /**
     * aliOpenid has no field comment; like the other identifiers it is a free-form String whose
     * content is never checked here.
     */
    private String aliOpenid;
    /**
     * phoneNumber
     * 手机号
     */
    private String phoneNumber;
    /**
     * androidId is a String that nothing derives or checks; it sits alongside oaid and aid, and
     * each of these identifiers is set separately.
     */
    private String androidId;
    /**
     * isHot
     * 是否是热门
     */
    private Integer isHot;

    /**
     * The accessors after this pair run in alphabetical order rather than field order; their
     * placement has no effect on behaviour.
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getAliOpenid() {
        return aliOpenid;
    }

    public void setAliOpenid(String aliOpenid) {
        this.aliOpenid = aliOpenid;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    /**
     * appId is an Integer while kid is a String, even though both are annotated as an application
     * id. Converting between them needs parsing; for example kid "7" must go through
     * Integer.parseInt before it can be compared with appId 7.
     */
    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getCaid() {
        return caid;
    }

    public void setCaid(String caid) {
        this.caid = caid;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    /**
     * Both time stamps are plain Strings, so ordering or comparing them depends on the format
     * callers choose; nothing here parses them.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIpv4() {
        return ipv4;
    }

    public void setIpv4(String ipv4) {
        this.ipv4 = ipv4;
    }

    /**
     * isHot, os, channelId, appId and mid are boxed, so a record where one was never set returns
     * null for it. Testing getIsHot() == 1 on such a record throws NullPointerException during
     * unboxing.
     */
    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public Integer getMid() {
        return mid;
    }

    public void setMid(Integer mid) {
        this.mid = mid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public Integer getOs() {
        return os;
    }

    public void setOs(Integer os) {
        this.os = os;
    }

    /**
     * The property keeps the spelling pakageName, so any code or mapping that looks it up by name
     * must use that exact spelling, not packageName.
     */
    public String getPakageName() {
        return pakageName;
    }

    public void setPakageName(String pakageName) {
        this.pakageName = pakageName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getScBanben() {
        return scBanben;
    }

    public void setScBanben(String scBanben) {
        this.scBanben = scBanben;
    }

    public String getScName() {
        return scName;
    }

    public void setScName(String scName) {
        this.scName = scName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getWxImg() {
        return wxImg;
    }

    public void setWxImg(String wxImg) {
        this.wxImg = wxImg;
    }

    public String getZhId() {
        return zhId;
    }

    public void setZhId(String zhId) {
        this.zhId = zhId;
    }
}
