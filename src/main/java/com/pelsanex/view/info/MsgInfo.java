/*
 * Message with an id, content and an int state; only state can be changed after creation, through
 * setState.
 */
package com.pelsanex.view.info;

public class MsgInfo {

    private int message_id;
    private String content;
    private int state;

    public int getMessage_id() {
        return message_id;
    }

    public String getContent() {
        return content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
