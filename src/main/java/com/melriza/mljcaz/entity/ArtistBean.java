/*
 * Holds the parsed list of artists, each with a name and a picture address, read only through
 * getters.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * Artists of the review app; an artist's name opens the list of their works.
 */
public class ArtistBean {

    /**
     * Null when the answer has no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String vname;
        /**
         * The artist's picture.
         */
        private String url;

        public String getVname() {
            return vname;
        }

        public String getUrl() {
            return url;
        }
    }
}
