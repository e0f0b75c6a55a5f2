/*
 * Holds the settings for one start screen as a mutable bean, with one getter and setter per field
 * and no other logic. Nothing is checked or derived: each setter stores its argument exactly as
 * given, including null for the String fields.
 */
package com.pelsanex.view.info;

public class SplashInfo {
    /**
     * String fields stay null until their setter runs, so a caller that reads them before that
     * gets null and must check for it.
     */
    private String commonTitle;
    private String commonId;
    /**
     * Int fields start at 0 rather than null, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int is_skip;
    private String loginImg;
    private int startpage_id;
    private int startType;
    private int actionType;
    private int show_time;
    /**
     * newsId is kept as a String, unlike the int ids beside it, so comparing it with an int id
     * needs a conversion first.
     */
    private String newsId;
    private int startpage_type;
    private String action;
    private String url;

    public String getCommonTitle() {
        return commonTitle;
    }

    public void setCommonTitle(String commonTitle) {
        this.commonTitle = commonTitle;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public int getIs_skip() {
        return is_skip;
    }

    public void setIs_skip(int is_skip) {
        this.is_skip = is_skip;
    }

    public String getLoginImg() {
        return loginImg;
    }

    public void setLoginImg(String loginImg) {
        this.loginImg = loginImg;
    }

    public int getStartpage_id() {
        return startpage_id;
    }

    public void setStartpage_id(int startpage_id) {
        this.startpage_id = startpage_id;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public int getStartpage_type() {
        return startpage_type;
    }

    public void setStartpage_type(int startpage_type) {
        this.startpage_type = startpage_type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
