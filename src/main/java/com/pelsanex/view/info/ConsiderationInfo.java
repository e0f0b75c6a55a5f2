/*
 * Holds the data for one screen as two lists: comments, each with author, avatar, text and time,
 * and news entries that a multi-type recycler-view adapter from the BaseRecyclerViewAdapterHelper
 * library can consume. Every class here is a plain holder with getters and setters and no logic.
 * Unset fields keep Java's defaults of zero or null. Getters return the stored list objects
 * themselves, so a caller that changes a returned list changes what this object holds.
 */
package com.pelsanex.view.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ConsiderationInfo {
    /**
     * The comment count is kept apart from commentList, and nothing here keeps the two in step. A
     * count of 12 with a list of 5 entries is stored exactly as given.
     */
    private int commentNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * This list is null until a setter assigns it, so callers should check for null before
     * iterating.
     */
    private List<CommentListBean> commentList;

    private List<DataListBean> dataList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * A single comment entry. create_time is held as a String, so any ordering or formatting is
     * left to the caller. user_id is a String, while meet_comment_id and meet_id are ints that
     * default to 0 when unset.
     */
    public static class CommentListBean {
        private int meet_comment_id;
        private String create_time;
        private int meet_id;
        private String user_id;
        private String user_name;
        private String head_img;
        private String comment_content;

        public int getMeet_comment_id() {
            return meet_comment_id;
        }

        public void setMeet_comment_id(int meet_comment_id) {
            this.meet_comment_id = meet_comment_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getMeet_id() {
            return meet_id;
        }

        public void setMeet_id(int meet_id) {
            this.meet_id = meet_id;
        }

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

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }
    }

    /**
     * A news entry for a list. Implementing MultiItemEntity lets a multi-type adapter from the
     * library ask each item which view type it uses.
     */
    public static class DataListBean implements MultiItemEntity {
        private int newsId;
        private String newsSingleImg;
        private String newsUrl;
        private String newsTitle;
        private String newsPublishDate;
        private int newsCommentsNum;
        private String communityName;
        /**
         * imgLocation and imgType are plain ints with no range check here, so any value set is
         * stored as given.
         */
        private int imgLocation;
        private String subsidiaryNewsName;
        private int imgType;
        /**
         * newsMoreImg is a single String, not a list, and no splitting is done on it here.
         */
        private String newsMoreImg;
        /**
         * isread is an int rather than a boolean, and nothing here maps its values, so callers
         * compare it themselves.
         */
        private int isread;

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getNewsSingleImg() {
            return newsSingleImg;
        }

        public void setNewsSingleImg(String newsSingleImg) {
            this.newsSingleImg = newsSingleImg;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsPublishDate() {
            return newsPublishDate;
        }

        public void setNewsPublishDate(String newsPublishDate) {
            this.newsPublishDate = newsPublishDate;
        }

        public int getNewsCommentsNum() {
            return newsCommentsNum;
        }

        public void setNewsCommentsNum(int newsCommentsNum) {
            this.newsCommentsNum = newsCommentsNum;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public int getImgLocation() {
            return imgLocation;
        }

        public void setImgLocation(int imgLocation) {
            this.imgLocation = imgLocation;
        }

        public String getSubsidiaryNewsName() {
            return subsidiaryNewsName;
        }

        public void setSubsidiaryNewsName(String subsidiaryNewsName) {
            this.subsidiaryNewsName = subsidiaryNewsName;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public String getNewsMoreImg() {
            return newsMoreImg;
        }

        public void setNewsMoreImg(String newsMoreImg) {
            this.newsMoreImg = newsMoreImg;
        }

        /**
         * This always returns 0, whatever imgType or imgLocation hold, so every entry maps to one
         * view type. An adapter that registers layouts by type therefore needs a layout for type
         * 0, and any change here changes the layout chosen for every entry.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }
}
