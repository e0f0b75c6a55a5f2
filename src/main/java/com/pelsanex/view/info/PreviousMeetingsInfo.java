/*
 * Holds one past meeting as plain fields with getters and setters, plus two int badge counters and
 * a boolean red flag; nothing in the class links the flag to the counters.
 */
package com.pelsanex.view.info;

public class PreviousMeetingsInfo {
    private int meet_id;  //会议
    private String meet_time;  //时间
    private String meet_addr;  //地点
    private String meet_title;  //标题
    private String subsidiary_title;
    private String summary_url; //会议纪要 url
    /**
     * An int badge value kept separate from reviewBadge; each defaults to 0 and is read back
     * unchanged.
     */
    private int meetNoticaBadge;     //小红点标识
    private int reviewBadge;     //小红点标识
    /**
     * Starts false; the accessors are isRed and setRed, so bean tools see a property named red.
     */
    private boolean isRed = false;

    public boolean isRed() {
        return isRed;
    }

    /**
     * Only writes the flag; callers that want it to reflect meetNoticaBadge or reviewBadge must
     * compute it and set it themselves.
     */
    public void setRed(boolean red) {
        isRed = red;
    }

    public int getMeetNoticaBadge() {
        return meetNoticaBadge;
    }

    public void setMeetNoticaBadge(int meetNoticaBadge) {
        this.meetNoticaBadge = meetNoticaBadge;
    }

    public int getReviewBadge() {
        return reviewBadge;
    }

    public void setReviewBadge(int reviewBadge) {
        this.reviewBadge = reviewBadge;
    }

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

    public String getMeet_time() {
        return meet_time;
    }

    public void setMeet_time(String meet_time) {
        this.meet_time = meet_time;
    }

    public String getSummary_url() {
        return summary_url;
    }

    public void setSummary_url(String summary_url) {
        this.summary_url = summary_url;
    }

    public String getMeet_title() {
        return meet_title;
    }

    public void setMeet_title(String meet_title) {
        this.meet_title = meet_title;
    }
}
