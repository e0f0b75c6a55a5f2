/*
 * Same shape as BaseGenericResult but carrying a list of T. NotificationMeetingActivity treats
 * state 1 as success and hands getData straight to its adapter.
 */
package com.pelsanex.view.info;

import java.util.List;

public class BaseListGenericResult<T> {

    private int state;
    private String msg;
    private List<T> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
