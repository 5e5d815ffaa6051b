/*
 * Holds parsed art categories, each pairing a category name with a short list of its works' names
 * and images.
 */
package com.melriza.mljcaz.entity;

import java.util.List;

/**
 * Art categories of md-vest-bag/art/find, each with a few of its works; a category's typeName
 * opens its full list.
 */
public class ArtListBean {

    /**
     * Null when the answer carries no data; each category's artClas may be null too, so check both
     * levels before binding rows.
     */
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String typeName;
        private List<ArtClasDTO> artClas;

        public String getTypeName() {
            return typeName;
        }

        public List<ArtClasDTO> getArtClas() {
            return artClas;
        }

        public static class ArtClasDTO {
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
}
