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

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public int getNoNum() {
        return noNum;
    }

    public void setNoNum(int noNum) {
        this.noNum = noNum;
    }

    public int getSureNum() {
        return sureNum;
    }

    public void setSureNum(int sureNum) {
        this.sureNum = sureNum;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public static class UserListBean {

        private String user_id;
        private String user_name;
        private int state;
        private boolean select;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
