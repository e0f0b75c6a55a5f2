/*
 * Holds one meeting's details in MeetDataBean, together with int flags and text for notices, a
 * send message and comment display. It is a plain getter/setter holder with no logic, so unset
 * fields stay zero or null and nothing here validates or links the values.
 */
package com.pelsanex.view.info;

public class MeetInfo {
    /**
     * meetNotice, showComment and pastMeetNotice are ints that are never checked or mapped here.
     * Because 0 is also the default, an unset flag cannot be told apart from one explicitly set to
     * 0.
     */
    private int meetNotice;
    private String sendMsg;
    private int showComment;

    public int getPastMeetNotice() {
        return pastMeetNotice;
    }

    public void setPastMeetNotice(int pastMeetNotice) {
        this.pastMeetNotice = pastMeetNotice;
    }

    /**
     * This field is declared after its accessors, which Java allows, and it behaves like the other
     * fields.
     */
    private int pastMeetNotice;

    public int getShowComment() {
        return showComment;
    }

    public void setShowComment(int showComment) {
        this.showComment = showComment;
    }

    private MeetDataBean meetData;
    /**
     * channelNotice is a single String here, whereas MainStateInfo holds its channelNotice as a
     * List<String>, so values cannot be passed between the two directly.
     */
    private String channelNotice;

    public MeetDataBean getMeetData() {
        return meetData;
    }

    public void setMeetData(MeetDataBean meetData) {
        this.meetData = meetData;
    }

    public String getChannelNotice() {
        return channelNotice;
    }

    public void setChannelNotice(String channelNotice) {
        this.channelNotice = channelNotice;
    }

    public int getMeetNotice() {
        return meetNotice;
    }

    public void setMeetNotice(int meetNotice) {
        this.meetNotice = meetNotice;
    }

    public String getSendMsg() {
        return sendMsg;
    }

    public void setSendMsg(String sendMsg) {
        this.sendMsg = sendMsg;
    }

    /**
     * meet_time is a String, so any ordering or date arithmetic needs parsing by the caller.
     * meet_id is an int and reads as 0 when never set.
     */
    public static class MeetDataBean {
        private int meet_id;
        private String img_path;
        private String meet_time;
        private String meet_title;
        private String meet_addr;
        private String subsidiary_title;

        public String getSubsidiary_title() {
            return subsidiary_title;
        }

        public void setSubsidiary_title(String subsidiary_title) {
            this.subsidiary_title = subsidiary_title;
        }

        public String getMeet_addr() {
            return meet_addr;
        }

        public void setMeet_addr(String meet_addr) {
            this.meet_addr = meet_addr;
        }

        public int getMeet_id() {
            return meet_id;
        }

        public void setMeet_id(int meet_id) {
            this.meet_id = meet_id;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public String getMeet_time() {
            return meet_time;
        }

        public void setMeet_time(String meet_time) {
            this.meet_time = meet_time;
        }

        public String getMeet_title() {
            return meet_title;
        }

        public void setMeet_title(String meet_title) {
            this.meet_title = meet_title;
        }
    }
}
