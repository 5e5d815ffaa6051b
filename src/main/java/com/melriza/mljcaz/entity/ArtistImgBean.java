/*
 * Holds parsed gallery works, mixing pictures and short videos, with per-work like, favourite and
 * view counts. A list screen reads the works, and a selected DataBean travels whole to the player
 * screen as a Serializable extra, so every field it holds must stay Serializable.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Works (pictures and short videos) of the review app's gallery.
 */
public class ArtistImgBean {

    /**
     * Null when the answer has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Handed to VestVideoPlayActivity as the "video_bean" extra.
     */
    public static class DataBean implements Serializable {
        private int vid;
        private String vname;
        /**
         * The picture, or the video's cover.
         */
        private String img;
        /**
         * The video's address for type 1.
         */
        private String desp;
        /**
         * 1 video, otherwise a picture.
         */
        private int type;
        /**
         * isLike, likeCount, isFavorite and videoShoucangNum are the only fields with setters, so
         * they alone can change after parsing; toggling a like means setting both isLike and
         * likeCount, since neither is derived from the other.
         */
        private int isLike;
        private int likeCount;
        private int seeCount;
        private int isFavorite;
        private int videoShoucangNum;

        public int getVid() {
            return vid;
        }

        public String getVname() {
            return vname;
        }

        public String getImg() {
            return img;
        }

        public String getDesp() {
            return desp;
        }

        public int getType() {
            return type;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public int getSeeCount() {
            return seeCount;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public int getVideoShoucangNum() {
            return videoShoucangNum;
        }

        public void setVideoShoucangNum(int videoShoucangNum) {
            this.videoShoucangNum = videoShoucangNum;
        }
    }
}
