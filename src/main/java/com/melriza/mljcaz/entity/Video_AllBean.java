/*
 * Gson-mapped list of one video's episodes. Unlike the read-only beans, the lock, like and
 * favorite fields have setters, so an episode's state can be changed in memory after parsing
 * without requesting the list again.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * Every episode of a normal (non-DJX) video, in episode order.
 */
public class Video_AllBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int vid;
        /**
         * 1-based episode number.
         */
        private int videoNum;
        private String videoUrl;
        /**
         * 1 unlocked (playable), 0 locked.
         */
        private int isLock;
        /**
         * isLike and isFavorite are flags and likeNum is the shown count. setIsLike does not touch
         * likeNum, so toggling a like in memory means updating both.
         */
        private int isLike;
        private int likeNum;
        private int isFavorite;

        public int getVid() {
            return vid;
        }

        public int getVideoNum() {
            return videoNum;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getIsLock() {
            return isLock;
        }

        public void setIsLock(int isLock) {
            this.isLock = isLock;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }
    }
}
