/*
 * Holds a state snapshot made of a channel count, lists of notice strings, a message string and
 * per-channel meeting lists. It is a plain getter/setter holder with no logic, and unset fields
 * stay zero or null.
 */
package com.pelsanex.view.info;

import java.util.List;

public class MainStateInfo {
    private int channelTypeNum;
    private List<String> channelNotice;
    private String sendMsg;
    /**
     * This is kept as a String, unlike the int channelTypeNum. A caller that needs a number must
     * parse it and handle null or non-numeric text.
     */
    private String sysMsgNum;

    public String getSysMsgNum() {
        return sysMsgNum;
    }

    public void setSysMsgNum(String sysMsgNum) {
        this.sysMsgNum = sysMsgNum;
    }

    public int getChannelTypeNum() {
        return channelTypeNum;
    }

    public void setChannelTypeNum(int channelTypeNum) {
        this.channelTypeNum = channelTypeNum;
    }

    public String getSendMsg() {
        return sendMsg;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }

    public List<String> getChannelNotice() {
        return channelNotice;
    }

    public void setChannelNotice(List<String> channelNotice) {
        this.channelNotice = channelNotice;
    }

    private List<MeetNoticeBean> meetNotice;
    /**
     * The element type is left open as List<?>, so items can only be read as Object, and only null
     * can be added through this reference.
     */
    private List<?> syNotice;

    public List<MeetNoticeBean> getMeetNotice() {
        return meetNotice;
    }

    public void setMeetNotice(List<MeetNoticeBean> meetNotice) {
        this.meetNotice = meetNotice;
    }

    public List<?> getSyNotice() {
        return syNotice;
    }

    public void setSyNotice(List<?> syNotice) {
        this.syNotice = syNotice;
    }

    /**
     * Pairs one channelId with its list of meet strings. The list is stored and returned by
     * reference, without copying.
     */
    public static class MeetNoticeBean {
        private String channelId;
        private List<String> meetList;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public List<String> getMeetList() {
            return meetList;
        }

        public void setMeetList(List<String> meetList) {
            this.meetList = meetList;
        }
    }
}
