/*
 * Carries an answer's numeric code beside its untyped data, so callers can test the code before
 * converting the data.
 */
package com.melriza.mljcaz.entity;

/**
 * Any server answer whose data is read later as another type (re-serialised with Gson).
 */
public class ResponseData {

    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
