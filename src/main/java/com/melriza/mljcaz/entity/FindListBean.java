/*
 * Holds the parsed works of a category page or of a search. One chosen work travels as a
 * Serializable extra to the detail screen, where its like state and count can be updated through
 * the two setters.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Works of one art category or of a search (md-vest-bag/art/find/details, art/search).
 */
public class FindListBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Handed to SearchDetailActivity as the "artClasDTO" extra.
     */
    public static class DataDTO implements Serializable {
        /**
         * These are boxed, so an absent field stays null and unboxing it, as in int v = getVid(),
         * throws NullPointerException.
         */
        private Integer vid;
        private String vname;
        private String img;
        private String desp;
        private Integer isLike;
        private Integer likeCount;

        public Integer getVid() {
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

        public Integer getIsLike() {
            return isLike;
        }

        public void setIsLike(Integer isLike) {
            this.isLike = isLike;
        }

        public Integer getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(Integer likeCount) {
            this.likeCount = likeCount;
        }
    }
}
