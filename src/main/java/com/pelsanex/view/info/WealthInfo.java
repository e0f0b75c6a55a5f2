/*
 * Models one page of content as two lists, banner entries and list entries, each a plain bean with
 * getters and setters. The list entries implement MultiItemEntity so that a multi-type
 * RecyclerView adapter can ask each one for its view type, and every entry here reports the same
 * type. No field is validated or derived, and both lists stay null until set, so callers must
 * check for null before iterating.
 */
package com.pelsanex.view.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class WealthInfo {
    /**
     * The setter keeps the caller's list reference, so later changes to that list show through
     * getDataList.
     */
    private List<DataListBean> dataList;
    /**
     * Null until setBanner runs; for callers, an empty list and a missing list are separate cases.
     */
    private List<BannerBean> banner;


    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * One carousel entry. Its actionType is a String, while DataListBean and SplashInfo store
     * actionType as an int, so values from these beans cannot be compared without a conversion.
     */
    public static class BannerBean {

        private String action;
        private String carouselImg;
        private String carouselName;
        /**
         * carouselType and carouselId read as 0 when unset; every other field in this class is a
         * String and reads as null.
         */
        private int carouselType;
        private String actionType;
        private int carouselId;
        /**
         * createTime is kept as raw text; no parsing or time zone handling happens here.
         */
        private String createTime;
        private String commonId;
        private String communityName;
        private String newsTop;
        private String labelColour;
        private String user_name;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCommonId() {
            return commonId;
        }

        public void setCommonId(String commonId) {
            this.commonId = commonId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getNewsTop() {
            return newsTop;
        }

        public void setNewsTop(String newsTop) {
            this.newsTop = newsTop;
        }

        public String getLabelColour() {
            return labelColour;
        }

        public void setLabelColour(String labelColour) {
            this.labelColour = labelColour;
        }

        public String getActionType() {
            return actionType;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public int getCarouselId() {
            return carouselId;
        }

        public void setCarouselId(int carouselId) {
            this.carouselId = carouselId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getCarouselName() {
            return carouselName;
        }

        public void setCarouselName(String carouselName) {
            this.carouselName = carouselName;
        }

        public String getCarouselImg() {
            return carouselImg;
        }

        public void setCarouselImg(String carouselImg) {
            this.carouselImg = carouselImg;
        }

        public int getCarouselType() {
            return carouselType;
        }

        public void setCarouselType(int carouselType) {
            this.carouselType = carouselType;
        }
    }

    /**
     * One list entry. Through MultiItemEntity, an adapter from that library calls getItemType for
     * each position to choose which layout to inflate.
     */
    public static class DataListBean implements MultiItemEntity {

        /**
         * newsSingleImg and newsMoreImg are separate strings, and nothing here ties either one to
         * imgType, so the choice of which to show is left to the caller.
         */
        private String newsSingleImg;
        private String newsMoreImg;
        private String newsUrl;
        /**
         * The comment count is a plain int with no lower bound, so a negative value passed to the
         * setter is kept as it is.
         */
        private int newsCommentsNum;
        /**
         * newsId is an int here but a String in SplashInfo, so matching a start-screen target to a
         * list entry needs a conversion.
         */
        private int newsId;
        private int newsType;
        private String newsPublishDate;
        private String newsTitle;
        private int actionType;
        private String newsTop;
        private String communityName;
        /**
         * imgLocation and imgType are plain ints with no range check, and getItemType ignores
         * them, so any layout choice based on them is made elsewhere.
         */
        private int imgLocation;
        private String labelColour;
        private int imgType;
        /**
         * Both flags start at 0, the same as the int default, and only their setters change them.
         */
        private int isshowComment = 0;
        private int isread = 0;

        public int getIsread() {
            return isread;
        }

        public void setIsread(int isread) {
            this.isread = isread;
        }

        public int getIsshowComment() {
            return isshowComment;
        }

        public void setIsshowComment(int isshowComment) {
            this.isshowComment = isshowComment;
        }

        public int getNewsType() {
            return newsType;
        }

        public void setNewsType(int newsType) {
            this.newsType = newsType;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public String getNewsMoreImg() {
            return newsMoreImg;
        }

        public void setNewsMoreImg(String newsMoreImg) {
            this.newsMoreImg = newsMoreImg;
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

        public String getNewsTop() {
            return newsTop;
        }

        public void setNewsTop(String newsTop) {
            this.newsTop = newsTop;
        }

        public int getImgLocation() {
            return imgLocation;
        }

        public void setImgLocation(int imgLocation) {
            this.imgLocation = imgLocation;
        }

        public String getLabelColour() {
            return labelColour;
        }

        public void setLabelColour(String labelColour) {
            this.labelColour = labelColour;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        // 所有条目使用同一种布局类型
        @Override
        public int getItemType() {
            // newsType, imgType and imgLocation play no part in this value, so every entry maps to
            // view type 0.
            return 0;
        }
    }
}
