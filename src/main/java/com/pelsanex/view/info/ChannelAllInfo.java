/*
 * Mutable, serializable record for a channel with a name, int action and ifFasten values, and
 * string ifNotice and childNum values. Each field has a plain getter and setter with no checks.
 * Being Serializable lets it travel as an extra in an Intent or Bundle.
 */
package com.pelsanex.view.info;

import java.io.Serializable;

public class ChannelAllInfo implements Serializable {

    private String name;
    private int action;
    private String ifNotice;
    private int ifFasten;
    private String childNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getIfNotice() {
        return ifNotice;
    }

    public void setIfNotice(String ifNotice) {
        this.ifNotice = ifNotice;
    }

    public int getIfFasten() {
        return ifFasten;
    }

    public void setIfFasten(int ifFasten) {
        this.ifFasten = ifFasten;
    }

    public String getChildNum() {
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }
}
