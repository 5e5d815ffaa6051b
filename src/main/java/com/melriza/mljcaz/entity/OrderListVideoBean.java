/*
 * Serializable holder for one video record. It carries text fields such as names, descriptions and
 * image references, Integer counters and category ids, and a set of Integer flags. Every private
 * field has a getter that returns it and a setter that replaces it with no checks, so any value is
 * accepted, including null or a number outside a flag's intended range. All field types are String
 * or Integer, so the object serialises with standard Java serialization without extra handling.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;

public class OrderListVideoBean implements Serializable {
    /**
     * createTime
     * 创建时间
     */
    private String createTime;
    /**
     * csjcateChildrenId
     * 设置二级分类id
     */
    private Integer csjcateChildrenId;
    /**
     * csjcateId
     * 设置一级分类id
     */
    private Integer csjcateId;
    /**
     * desp
     * 描述信息，
     */
    private String desp;
    /**
     * episode
     * 视频的总集数
     */
    private Integer episode;
    /**
     * fileName
     * 视屏封面内容
     */
    private String fileName;
    /**
     * freeCount
     * 免费的集数
     */
    private String freeCount;
    /**
     * heatScore
     * 热度
     */
    private Integer heatScore;
    /**
     * introduction
     * 介绍
     */
    private String introduction;

    /**
     * isCsj
     * 0:普通,1：超刷广告（微白油）
     */
    private Integer isCsj;
    /**
     * isEnd
     * 是否完结
     */
    private Integer isEnd;
    /**
     * isGg
     * 是否广告,判断有没有广告展示站
     */
    private Integer isGg;
    /**
     * isNew
     * 是否新片
     */
    private Integer isNew;
    /**
     * isPreferred
     * 是否优先
     */
    private Integer isPreferred;
    /**
     * isShelves
     * 是否上架
     */
    private Integer isShelves;

    /**
     * kid has no field comment and is an Integer here, unlike the String kid in OrderListUserBean,
     * so matching the two needs a conversion.
     */
    private Integer kid;

    /**
     * label
     * 标签
     */
    private String label;
    /**
     * seeNum
     * 评分
     */
    private Integer seeNum;
    /**
     * vid is a boxed Integer that stays null until setVid runs; nothing in this class uses it as a
     * key or checks that it is unique.
     */
    private Integer vid;
    /**
     * videoImg
     * 视频封面
     */
    private String videoImg;
    /**
     * videoLikeNum
     * 喜欢
     */
    private Integer videoLikeNum;
    /**
     * videoLive
     * 上传版本的视屏的id
     */
    private String videoLive;
    /**
     * videoSharaNum
     * 视屏播放分享的次数
     */
    private Integer videoSharaNum;
    /**
     * videoShoucangNum
     * 收藏的次数
     */
    private Integer videoShoucangNum;
    /**
     * vname
     * 视屏名字
     */
    private String vname;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Integer getCsjcateChildrenId() {
        return csjcateChildrenId;
    }

    public void setCsjcateChildrenId(Integer csjcateChildrenId) {
        this.csjcateChildrenId = csjcateChildrenId;
    }

    public Integer getCsjcateId() {
        return csjcateId;
    }

    public void setCsjcateId(Integer csjcateId) {
        this.csjcateId = csjcateId;
    }

    public String getDesp() {
        return desp;
    }

    public void setDesp(String desp) {
        this.desp = desp;
    }

    public Integer getEpisode() {
        return episode;
    }

    public void setEpisode(Integer episode) {
        this.episode = episode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * freeCount is a String while episode is an Integer, so comparing free episodes with the total
     * needs parsing first; for example "3" is parsed to 3 before it is checked against an episode
     * count of 20.
     */
    public String getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(String freeCount) {
        this.freeCount = freeCount;
    }

    /**
     * heatScore is an Integer here, whereas the list item in Video_Bean keeps its heatScore as a
     * String, so copying between the two needs a conversion.
     */
    public Integer getHeatScore() {
        return heatScore;
    }

    public void setHeatScore(Integer heatScore) {
        this.heatScore = heatScore;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * The flag fields isCsj, isEnd, isGg, isNew, isPreferred and isShelves are Integers, not
     * booleans, so they can be null or any int. Each setter stores whatever it gets, such as 2,
     * without clamping.
     */
    public Integer getIsCsj() {
        return isCsj;
    }

    public void setIsCsj(Integer isCsj) {
        this.isCsj = isCsj;
    }

    public Integer getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(Integer isEnd) {
        this.isEnd = isEnd;
    }

    public Integer getIsGg() {
        return isGg;
    }

    public void setIsGg(Integer isGg) {
        this.isGg = isGg;
    }

    public Integer getIsNew() {
        return isNew;
    }

    public void setIsNew(Integer isNew) {
        this.isNew = isNew;
    }

    public Integer getIsPreferred() {
        return isPreferred;
    }

    public void setIsPreferred(Integer isPreferred) {
        this.isPreferred = isPreferred;
    }

    public Integer getIsShelves() {
        return isShelves;
    }

    public void setIsShelves(Integer isShelves) {
        this.isShelves = isShelves;
    }

    public Integer getKid() {
        return kid;
    }

    public void setKid(Integer kid) {
        this.kid = kid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * seeNum is an Integer here but a long in Video_Bean's list item, so a value above
     * Integer.MAX_VALUE copied from there would not fit this field.
     */
    public Integer getSeeNum() {
        return seeNum;
    }

    public void setSeeNum(Integer seeNum) {
        this.seeNum = seeNum;
    }

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public Integer getVideoLikeNum() {
        return videoLikeNum;
    }

    public void setVideoLikeNum(Integer videoLikeNum) {
        this.videoLikeNum = videoLikeNum;
    }

    /**
     * videoLive is a String, unlike the numeric counters around it, and nothing here parses it.
     */
    public String getVideoLive() {
        return videoLive;
    }

    public void setVideoLive(String videoLive) {
        this.videoLive = videoLive;
    }

    public Integer getVideoSharaNum() {
        return videoSharaNum;
    }

    public void setVideoSharaNum(Integer videoSharaNum) {
        this.videoSharaNum = videoSharaNum;
    }

    /**
     * videoLikeNum, videoSharaNum and videoShoucangNum are separate boxed counters; setting one
     * never updates the others.
     */
    public Integer getVideoShoucangNum() {
        return videoShoucangNum;
    }

    public void setVideoShoucangNum(Integer videoShoucangNum) {
        this.videoShoucangNum = videoShoucangNum;
    }

    public String getVname() {
        return vname;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }
}
