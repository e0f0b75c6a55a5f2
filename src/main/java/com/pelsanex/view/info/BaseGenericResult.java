/*
 * Generic response wrapper with an int state, a message and a single data value of type T, all
 * exposed read-only.
 */
package com.pelsanex.view.info;

public class BaseGenericResult<T> {

    private int state;
    private String msg;
    private T data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
