/*
 * Selectable meeting contact. It is Serializable because SendMeetNoticeActivity passes lists of it
 * through intent extras, and select is its only settable field.
 */
package com.pelsanex.view.info;

import java.io.Serializable;

public class MeetAddressBookInfo implements Serializable {

    private String user_id;
    private String user_name;
    private String head_img;
    private int select;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }
}
