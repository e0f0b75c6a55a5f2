/*
 * One sent notice with its send time, noNum and sureNum counts, messageId and a list of
 * UserListBean entries. Each entry holds a user id, name, int state and a select flag. Apart from
 * that select flag, which UserListBean exposes through a setter, every value here is read-only.
 * userList is returned as stored, or null while unset.
 */
package com.pelsanex.view.info;

import java.util.List;

public class ReceiveMeetNoticeInfo {

    private String sendtime;
    private int noNum;
    private int sureNum;
    private int messageId;
    private List<UserListBean> userList;

    public String getSendtime() {
        return sendtime;
    }

    public int getNoNum() {
        return noNum;
    }

    public int getSureNum() {
        return sureNum;
    }

    public int getMessageId() {
        return messageId;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean {

        private String user_id;
        private String user_name;
        private int state;
        private boolean select;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getState() {
            return state;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
