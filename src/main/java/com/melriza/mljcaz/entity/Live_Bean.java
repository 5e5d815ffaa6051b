/*
 * Seven public int fields, read and written directly; each starts at 0.
 */
package com.melriza.mljcaz.entity;

public class Live_Bean {
    public int nowLive;
    public int kanJu;
    public int kanGg;
    public int upKanJu;
    public int upKanGg;
    public int qianDao;
    public int upQianDao;

}
