/*
 * Holds one chip's id, name and selected state, the last starting false and flipped through its
 * setter.
 */
package com.melriza.mljcaz.entity;

/**
 * A selectable feedback or search type chip.
 */
public class ServiceTypeBean {

    private String id;
    private String name;
    private boolean selectFlag;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelectFlag() {
        return selectFlag;
    }

    public void setSelectFlag(boolean selectFlag) {
        this.selectFlag = selectFlag;
    }
}
