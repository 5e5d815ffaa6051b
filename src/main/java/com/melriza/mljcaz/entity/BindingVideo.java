/*
 * Holds four boxed Integer values: vid, freeNum, ggnum and jumpType. Because they are Integer
 * rather than int, an unset value stays null, and unboxing it into an int throws a
 * NullPointerException.
 */
package com.melriza.mljcaz.entity;

public class BindingVideo {

    private Integer vid;
    private Integer freeNum;
    private Integer ggnum;
    private Integer jumpType;

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public Integer getFreeNum() {
        return freeNum;
    }

    public void setFreeNum(Integer freeNum) {
        this.freeNum = freeNum;
    }

    public Integer getGgnum() {
        return ggnum;
    }

    public void setGgnum(Integer ggnum) {
        this.ggnum = ggnum;
    }

    public Integer getJumpType() {
        return jumpType;
    }

    public void setJumpType(Integer jumpType) {
        this.jumpType = jumpType;
    }
}
