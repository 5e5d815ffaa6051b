/*
 * Exposes only an answer's untyped data, leaving its shape to the caller.
 */
package com.melriza.mljcaz.entity;

/**
 * A server answer read only for its data, which the caller re-parses into its own type.
 */
public class Response {

    private Object data;

    public Object getData() {
        return data;
    }
}
