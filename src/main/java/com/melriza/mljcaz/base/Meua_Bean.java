/*
 * Holds the category list. Each entry pairs a numeric id with a display name, and the fields are
 * only read, with no setters.
 */
package com.melriza.mljcaz.base;

import java.util.List;

/**
 * 短剧分类菜单（video/getFenlei）。
 */
public class Meua_Bean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int categoryId;
        private String categoryName;

        public int getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
