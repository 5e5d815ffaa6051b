/*
 * Three nested holders. Video_Bean carries a message, an int code, an int total and one DataBeanX.
 * DataBeanX carries its own int total and a list of DataBean items, and each DataBean holds the
 * fields of one video. A reader reaches the list through getData() followed by getData() again,
 * and either step can return null if that part was never set. Int and long fields default to 0 and
 * String fields to null. Only DataBean implements Serializable; the two wrappers do not.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;
import java.util.List;

public class Video_Bean {

    /**
     * code and total are primitive ints, so an unset value reads as 0 rather than null and cannot
     * be told apart from a real 0.
     */
    private String message;
    private DataBeanX data;
    private int code;
    /**
     * This total is independent of DataBeanX's total; nothing copies one into the other or checks
     * them against each other, so a caller must choose which one to use.
     */
    private int total;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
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

    public static class DataBeanX {

        private int total;
        /**
         * The list reference is stored and returned as is, so changes made through the returned
         * list affect this object. A null list must be checked before iterating.
         */
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Being static and Serializable, an item can be created and serialised without either
         * wrapper.
         */
        public static class DataBean implements Serializable {

            private String categories;
            private String updateBy;
            private int isEnd;
            private String vname;
            private String maleFemale;    //男,女
            /**
             * ggnum, eid and index are plain ints, so an item that never had them set reports 0,
             * and code using them must allow for 0 meaning unset.
             */
            private int ggnum;//播放广告集数
            private int eid;//广告id
            private int index;
            private int csjcateId;
            private int vid;
            private int isShelves;
            private String videoUrl;
            private String videoImg;
            /**
             * freeType is an int with no range enforced here.
             */
            private int freeType;
            private int videoNum;
            private int videoLikeNum;


            private int videoShoucangNum;
            /**
             * heatScore and videoLive are Strings here while the other counts are ints or longs,
             * so numeric use needs parsing; for example "85" becomes 85 through Integer.parseInt.
             */
            private String heatScore;
            private int kid;
            /**
             * isLike and isFavorite are ints, not booleans, and nothing restricts them to 0 or 1.
             */
            private int isLike;
            private int isFavorite;
            /**
             * likeNum and seeNum are longs while likeCount and videoLikeNum are ints, and the four
             * are set independently. Narrowing a long into one of the int fields would lose any
             * value above Integer.MAX_VALUE.
             */
            private long likeNum;
            // 评分
            private long seeNum;


            private String desp;//视屏描述
            private int csjcateChildrenId; //二级分类
            private int episode; //总集数
            private int videoSharaNum; //分享的次数
            private String videoLive; //播放了多少次
            /**
             * freeNum is an int whereas OrderListVideoBean's freeCount is a String. Nothing here
             * compares freeNum with episode, so a free count above the total episode count is
             * accepted.
             */
            private int freeNum;//免费的集数
            private int isCsj;
            private int likeCount;


            public int getEid() {
                return eid;
            }

            public void setEid(int eid) {
                this.eid = eid;
            }

            public String getMaleFemale() {
                return maleFemale;
            }

            public void setMaleFemale(String maleFemale) {
                this.maleFemale = maleFemale;
            }

            public int getIsShelves() {
                return isShelves;
            }

            public void setIsShelves(int isShelves) {
                this.isShelves = isShelves;
            }

            public int getKid() {
                return kid;
            }

            public void setKid(int kid) {
                this.kid = kid;
            }

            /**
             * Returns the long stored by setSeeNum; the setter accepts any long, including
             * negative values.
             */
            public long getSeeNum() {
                return seeNum;
            }

            public void setSeeNum(long seeNum) {
                this.seeNum = seeNum;
            }

            public int getFreeType() {
                return freeType;
            }

            public void setFreeType(int freeType) {
                this.freeType = freeType;
            }

            public int getEpisode() {
                return episode;
            }

            public void setEpisode(int episode) {
                this.episode = episode;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public int getIsCsj() {
                return isCsj;
            }

            public void setIsCsj(int isCsj) {
                this.isCsj = isCsj;
            }

            public long getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(long likeNum) {
                this.likeNum = likeNum;
            }

            public int getVid() {
                return vid;
            }

            public void setVid(int vid) {
                this.vid = vid;
            }

            /**
             * index is only stored; nothing here assigns it from the item's position in
             * DataBeanX's list.
             */
            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getHeatScore() {
                return heatScore;
            }

            public void setHeatScore(String heatScore) {
                this.heatScore = heatScore;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getCategories() {
                return categories;
            }

            public void setCategories(String categories) {
                this.categories = categories;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public void setVideoImg(String videoImg) {
                this.videoImg = videoImg;
            }

            public String getVideoLive() {
                return videoLive;
            }

            public void setVideoLive(String videoLive) {
                this.videoLive = videoLive;
            }

            public int getCsjcateId() {
                return csjcateId;
            }

            public void setCsjcateId(int csjcateId) {
                this.csjcateId = csjcateId;
            }

            public int getVideoNum() {
                return videoNum;
            }

            public void setVideoNum(int videoNum) {
                this.videoNum = videoNum;
            }

            public int getIsEnd() {
                return isEnd;
            }

            public void setIsEnd(int isEnd) {
                this.isEnd = isEnd;
            }

            public int getVideoShoucangNum() {
                return videoShoucangNum;
            }

            public void setVideoShoucangNum(int videoShoucangNum) {
                this.videoShoucangNum = videoShoucangNum;
            }

            public int getVideoLikeNum() {
                return videoLikeNum;
            }

            public void setVideoLikeNum(int videoLikeNum) {
                this.videoLikeNum = videoLikeNum;
            }


            public String getDesp() {
                return desp;
            }

            public void setDesp(String desp) {
                this.desp = desp;
            }


            public int getCsjcateChildrenId() {
                return csjcateChildrenId;
            }

            public void setCsjcateChildrenId(int csjcateChildrenId) {
                this.csjcateChildrenId = csjcateChildrenId;
            }


            public String getVname() {
                return vname;
            }

            public void setVname(String vname) {
                this.vname = vname;
            }


            public int getFreeNum() {
                return freeNum;
            }

            public void setFreeNum(int freeNum) {
                this.freeNum = freeNum;
            }

            public int getGgnum() {
                return ggnum;
            }

            public void setGgnum(int ggnum) {
                this.ggnum = ggnum;
            }

            public int getIsFavorite() {
                return isFavorite;
            }

            public void setIsFavorite(int isFavorite) {
                this.isFavorite = isFavorite;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public int getVideoSharaNum() {
                return videoSharaNum;
            }

            public void setVideoSharaNum(int videoSharaNum) {
                this.videoSharaNum = videoSharaNum;
            }
        }
    }
}
