/*
 * Holds one immutable support-chat row: its text and a kind code.
 */
package com.melriza.mljcaz.entity;

/**
 * One row of the support chat.
 */
public class Msg {

    /**
     * 0 收到的消息, 1 发出的消息, 2 时间
     */
    private final int type;
    private final String content;

    /**
     * Content comes first and type second, unlike the field order.
     */
    public Msg(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
