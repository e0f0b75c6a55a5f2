/*
 * Read-only user details (id, name, nick name, phone and head image) plus a change flag. The
 * change flag is the only field with a setter, so it is the one value callers can alter after the
 * object is filled.
 */
package com.pelsanex.view.info;

public class LoginInfo {

    private String user_id;
    private String user_name;
    private String user_nick_name;
    private String user_phone;
    private String head_img;
    private boolean change;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_nick_name() {
        return user_nick_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getHead_img() {
        return head_img;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
