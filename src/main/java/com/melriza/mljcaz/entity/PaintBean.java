/*
 * Holds parsed paintings, each a name and an image, and one selected painting is passed whole to
 * the detail screen as a Serializable extra.
 */
package com.melriza.mljcaz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Paintings of md-vest-bag/queryThreePaint.
 */
public class PaintBean {

    /**
     * Null when the answer has no data.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    /**
     * Handed to TenPaintDetailActivity as the "paintBean" extra.
     */
    public static class DataDTO implements Serializable {
        private String vname;
        private String img;

        public String getVname() {
            return vname;
        }

        public String getImg() {
            return img;
        }
    }
}
