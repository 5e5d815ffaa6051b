/*
 * Holds parsed exhibitions, each with a name, a running time as text, an image and a description;
 * one selected entry is passed whole to the detail screen.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Exhibitions of md-vest-bag/art/exhibition.
 */
public class ExhibitionBean {

    /**
     * Null when the answer has no data; check before iterating.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Handed to ArtDetailActivity as the "artClasDTO" extra.
     */
    public static class DataDTO implements Serializable {
        private String vname;
        /**
         * When the exhibition runs, as text.
         */
        private String time;
        private String img;
        private String desp;

        public String getVname() {
            return vname;
        }

        public String getTime() {
            return time;
        }

        public String getImg() {
            return img;
        }

        public String getDesp() {
            return desp;
        }
    }
}
