/*
 * Meeting notice row with an id, content, send time and state. NotificationMeetingActivity sets
 * state to 1 after a receipt or reply succeeds.
 */
package com.pelsanex.view.info;

public class MyMeetMsgInfo {

    private int message_id;
    private String content;
    private String sendtime;
    private int state;

    public int getMessage_id() {
        return message_id;
    }

    public String getContent() {
        return content;
    }

    public String getSendtime() {
        return sendtime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
