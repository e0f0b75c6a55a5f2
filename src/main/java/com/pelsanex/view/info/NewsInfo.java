/*
 * Holds one news feed page as three lists: recommended communities, banner carousel entries and
 * feed items. Each list is modelled by a nested static bean with plain getters and setters and no
 * logic besides one adapter hook. A DataListBean can nest more content: NewsListBean rows, one
 * NewsDetailBean, ReporterList entries and a child list of its own type, so one feed item may
 * carry a whole subtree. Nothing validates or copies data. Every accessor hands back the stored
 * reference, and every unset field stays at Java's default of null or 0.
 */
package com.pelsanex.view.info;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Its three lists start as null, and a page that fills only some of them leaves the rest null
 * rather than empty, so code reading a page must check each list before iterating.
 */
public class NewsInfo {

    /**
     * Recommended community entries; RecommendSubListBean is the only element type held at this
     * level that implements Serializable.
     */
    private List<RecommendSubListBean> recommendSubList;
    /**
     * Carousel entries; null until setBanner is called, like the other two lists.
     */
    private List<BannerBean> banner;
    /**
     * Main feed items; each one reports view type 0 through getItemType, whatever its content
     * fields hold.
     */
    private List<DataListBean> dataList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this object's state directly.
     */
    public List<RecommendSubListBean> getRecommendSubList() {
        return recommendSubList;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up here; passing null clears the field.
     */
    public void setRecommendSubList(List<RecommendSubListBean> recommendSubList) {
        this.recommendSubList = recommendSubList;
    }

    /**
     * Gives back the same list object the setter stored, so anything holding it sees later
     * in-place changes.
     */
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
     * One carousel entry that also carries community, author and post counters; unlike
     * RecommendSubListBean it does not implement Serializable, so it cannot go through Java
     * serialization on its own.
     */
    public static class BannerBean {

        /**
         * Snake-case field names here and in DataListBean produce accessors such as getTable_id,
         * so renaming a field also renames its accessor pair and breaks any name-based mapping
         * that fills it.
         */
        private int table_id;
        /**
         * An int here, while DataListBean and NewsListBean keep communityId as a String, so
         * matching a banner to a feed item needs a conversion such as String.valueOf.
         */
        private int communityId;
        private String communityImg;
        private String communityName;
        private int actionType;
        private int carouselId;
        /**
         * A free String, with actionType as a separate int code beside it; the bean never checks
         * that the two agree.
         */
        private String action;
        private String carouselName;
        private String carouselImg;
        /**
         * Kept as a String, whereas DataListBean and NewsDetailBean store newsId as an int;
         * comparing them requires parsing, and Integer.parseInt throws on null or non-numeric
         * text.
         */
        private String newsId;
        private String userHeadImg;
        private String userTitle;
        private int userPostsNum;
        private String userName;
        private String userId;
        private int auditState;
        private int userPostsThumbNum;
        /**
         * A plain int code with no constants defined in this class; an absent value reads as 0, so
         * a real 0 cannot be told apart from one never set.
         */
        private int startType;
        private int news_pub_number;   //资讯详情列表数量
        private int news_thumbs_up; //资讯详情是否点赞
        private int follow_state;  //是否关注
        /**
         * Stays 0 until set, like every int counter in this bean; nothing here keeps it consistent
         * with follow_state or changes it when follow_state changes.
         */
        private int communityFoNumber;

        public int getStartType() {
            return startType;
        }

        public void setStartType(int startType) {
            this.startType = startType;
        }

        public int getTable_id() {
            return table_id;
        }

        public void setTable_id(int table_id) {
            this.table_id = table_id;
        }

        /**
         * Like every int getter here it never returns null, so a missing value and a real 0 look
         * the same to callers.
         */
        public int getNews_pub_number() {
            return news_pub_number;
        }

        public void setNews_pub_number(int news_pub_number) {
            this.news_pub_number = news_pub_number;
        }

        public int getFollow_state() {
            return follow_state;
        }

        public void setFollow_state(int follow_state) {
            this.follow_state = follow_state;
        }

        public int getCommunityFoNumber() {
            return communityFoNumber;
        }

        public void setCommunityFoNumber(int communityFoNumber) {
            this.communityFoNumber = communityFoNumber;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        /**
         * The flag is an int rather than a boolean, so callers decide what non-zero values mean;
         * the class treats every value alike.
         */
        public int getNews_thumbs_up() {
            return news_thumbs_up;
        }

        public void setNews_thumbs_up(int news_thumbs_up) {
            this.news_thumbs_up = news_thumbs_up;
        }

        public String getCommunityImg() {
            return communityImg;
        }

        public void setCommunityImg(String communityImg) {
            this.communityImg = communityImg;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public int getCarouselId() {
            return carouselId;
        }

        public void setCarouselId(int carouselId) {
            this.carouselId = carouselId;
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

        /**
         * Returns the String id unchanged; it is null when never set.
         */
        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getUserTitle() {
            return userTitle;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        public int getUserPostsNum() {
            return userPostsNum;
        }

        public void setUserPostsNum(int userPostsNum) {
            this.userPostsNum = userPostsNum;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public int getUserPostsThumbNum() {
            return userPostsThumbNum;
        }

        public void setUserPostsThumbNum(int userPostsThumbNum) {
            this.userPostsThumbNum = userPostsThumbNum;
        }
    }

    /**
     * Recommended community card. Implementing Serializable lets an instance go through Java
     * serialization, which works because all six fields are Strings or ints.
     */
    public static class RecommendSubListBean implements Serializable {

        private String communityImg;
        private String communityName;
        private int communityId;
        /**
         * Follower count as an int; it is independent of isFollow, so a caller that changes one
         * after a follow action must update the other itself.
         */
        private int followNumber;
        private int actionType;
        /**
         * An int rather than a boolean, so its accessors are getIsFollow and setIsFollow instead
         * of an isFollow bean getter.
         */
        private int isFollow;

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getCommunityImg() {
            return communityImg;
        }

        public void setCommunityImg(String communityImg) {
            this.communityImg = communityImg;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public int getFollowNumber() {
            return followNumber;
        }

        public void setFollowNumber(int followNumber) {
            this.followNumber = followNumber;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }


    }

    /**
     * One feed row that groups news, post, video, ad, subject, item and reporter fields side by
     * side, and all unused fields stay null or 0. It implements MultiItemEntity from
     * BaseRecyclerViewAdapterHelper, so a multi-type adapter can ask it for a view type.
     */
    public static class DataListBean implements MultiItemEntity {

        private int table_id;
        private String video_id;
        private String video_img;
        private String video_title;
        /**
         * Reporter entries for this row; the list is held by reference and is null when never set.
         */
        private List<ReporterList> reporterList;
        private String title;
        /**
         * pubTime, newsPublishDate and posts_publish_time are all Strings, so any date ordering or
         * formatting must parse them outside this bean.
         */
        private String pubTime;
        private String imgPath;
        private String subjectTitle;
        private int subjectId;
        private String communityImg;
        /**
         * An int, unlike BannerBean.newsId, which is a String; an absent value reads as 0.
         */
        private int newsId;
        private String newsUrl;
        private String newsImg;
        private String newsPublishDate;
        /**
         * An int code read back unchanged by getTypesOf; it plays no part in getItemType, which
         * ignores every field.
         */
        private int typesOf;
        private String newsTitle;
        private String labelColour;
        private int newsCommentsNum;
        private int newsTop;
        private int actionType;
        private String action;
        private String communityName;
        private int imgLocation;
        private String newsLabel;
        /**
         * A String here but an int in BannerBean and RecommendSubListBean, so equality checks
         * across those beans need a conversion.
         */
        private String communityId;
        private int imgType;
        /**
         * The share, browse, comment and thumb-up counters are ints, so they top out at 2147483647
         * and wrap to a negative value if a caller increments past that.
         */
        private int posts_share_num;
        private int posts_browse_num;
        /**
         * An int like flag; the bean does not tie it to posts_thumb_up_num, so a caller that
         * toggles it locally must adjust the count as well.
         */
        private int thumb_up_state;
        private String user_name;
        private int posts_id;
        private String posts_content;
        private String posts_publish_time;
        private int posts_comment_num;
        private String user_id;
        private int posts_thumb_up_num;
        private int posts_top_state;
        private String user_head_img;
        private int user_num;
        /**
         * An int code with no constants in this class; 0 is also what an unsent value reads as.
         */
        private int live_state;
        /**
         * Nested rows of NewsListBean, a lighter bean that shares this class's news field names;
         * it is filled independently of the child dataList.
         */
        private List<NewsListBean> newsList;
        private String user_title;
        private int audit_state;
        private int itemId;
        private String itemImg;
        private String itemTitle;
        private String reporterId;
        /**
         * A single nested object rather than a list; NewsDetailBean is Serializable while this
         * enclosing bean is not, so the detail can be serialized on its own.
         */
        private NewsDetailBean news_detail;
        private String adv_img;
        /**
         * An int code for the ad with no constants here; callers branching on it must treat 0 as
         * also meaning the value was never set.
         */
        private int adv_type;
        private String adv_title;
        private String adv_video;
        private String adv_video_img;
        private String remark;
        private String posts_video;
        private String posts_video_img;
        private String location_address;

        public int getTable_id() {
            return table_id;
        }

        public void setTable_id(int table_id) {
            this.table_id = table_id;
        }

        public String getLocation_address() {
            return location_address;
        }

        public void setLocation_address(String location_address) {
            this.location_address = location_address;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAdv_video_img() {
            return adv_video_img;
        }

        public void setAdv_video_img(String adv_video_img) {
            this.adv_video_img = adv_video_img;
        }

        public String getAdv_video() {
            return adv_video;
        }

        public void setAdv_video(String adv_video) {
            this.adv_video = adv_video;
        }

        public int getAdv_type() {
            return adv_type;
        }

        public void setAdv_type(int adv_type) {
            this.adv_type = adv_type;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public void setAdv_title(String adv_title) {
            this.adv_title = adv_title;
        }

        public String getAdv_img() {
            return adv_img;
        }

        public void setAdv_img(String adv_img) {
            this.adv_img = adv_img;
        }

        /**
         * Returns the nested detail object or null, so callers must check it before reading its
         * newsUrl.
         */
        public NewsDetailBean getNews_detail() {
            return news_detail;
        }

        public void setNews_detail(NewsDetailBean news_detail) {
            this.news_detail = news_detail;
        }

        public String getReporterId() {
            return reporterId;
        }

        public void setReporterId(String reporterId) {
            this.reporterId = reporterId;
        }

        public String getPosts_video_img() {
            return posts_video_img;
        }

        public void setPosts_video_img(String posts_video_img) {
            this.posts_video_img = posts_video_img;
        }

        public String getPosts_video() {
            return posts_video;
        }

        public void setPosts_video(String posts_video) {
            this.posts_video = posts_video;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public String getItemImg() {
            return itemImg;
        }

        public void setItemImg(String itemImg) {
            this.itemImg = itemImg;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public void setItemTitle(String itemTitle) {
            this.itemTitle = itemTitle;
        }

        /**
         * Returns the child list declared further down; Java lets methods use a field declared
         * later in the class body, so the order has no effect.
         */
        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * Children of this same type, so a row can hold rows that hold rows. Code walking it
         * recursively must stop on null or empty lists, because nothing here bounds the depth or
         * stops a list from containing its own parent.
         */
        private List<DataListBean> dataList;  //专题资讯列表集合

        public String getUser_title() {
            return user_title;
        }

        public void setUser_title(String user_title) {
            this.user_title = user_title;
        }

        public int getAudit_state() {
            return audit_state;
        }

        public void setAudit_state(int audit_state) {
            this.audit_state = audit_state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ReporterList> getReporterList() {
            return reporterList;
        }

        public void setReporterList(List<ReporterList> reporterList) {
            this.reporterList = reporterList;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getSubjectTitle() {
            return subjectTitle;
        }

        public void setSubjectTitle(String subjectTitle) {
            this.subjectTitle = subjectTitle;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getCommunityImg() {
            return communityImg;
        }

        public void setCommunityImg(String communityImg) {
            this.communityImg = communityImg;
        }

        public String getLabelColour() {
            return labelColour;
        }

        public void setLabelColour(String labelColour) {
            this.labelColour = labelColour;
        }

        public int getNewsCommentsNum() {
            return newsCommentsNum;
        }

        public void setNewsCommentsNum(int newsCommentsNum) {
            this.newsCommentsNum = newsCommentsNum;
        }

        public int getNewsTop() {
            return newsTop;
        }

        public void setNewsTop(int newsTop) {
            this.newsTop = newsTop;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public int getTypesOf() {
            return typesOf;
        }

        public void setTypesOf(int typesOf) {
            this.typesOf = typesOf;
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

        public String getNewsImg() {
            return newsImg;
        }

        public void setNewsImg(String newsImg) {
            this.newsImg = newsImg;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getNewsLabel() {
            return newsLabel;
        }

        public void setNewsLabel(String newsLabel) {
            this.newsLabel = newsLabel;
        }

        /**
         * Returns the String id, which is null when unset, unlike the int ids here that read as 0.
         */
        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public int getImgLocation() {
            return imgLocation;
        }

        public void setImgLocation(int imgLocation) {
            this.imgLocation = imgLocation;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public int getPosts_share_num() {
            return posts_share_num;
        }

        public void setPosts_share_num(int posts_share_num) {
            this.posts_share_num = posts_share_num;
        }

        public int getThumb_up_state() {
            return thumb_up_state;
        }

        public void setThumb_up_state(int thumb_up_state) {
            this.thumb_up_state = thumb_up_state;
        }

        public int getPosts_browse_num() {
            return posts_browse_num;
        }

        public void setPosts_browse_num(int posts_browse_num) {
            this.posts_browse_num = posts_browse_num;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public int getPosts_id() {
            return posts_id;
        }

        public void setPosts_id(int posts_id) {
            this.posts_id = posts_id;
        }

        public String getPosts_content() {
            return posts_content;
        }

        public void setPosts_content(String posts_content) {
            this.posts_content = posts_content;
        }

        public String getPosts_publish_time() {
            return posts_publish_time;
        }

        public void setPosts_publish_time(String posts_publish_time) {
            this.posts_publish_time = posts_publish_time;
        }

        public int getPosts_comment_num() {
            return posts_comment_num;
        }

        public void setPosts_comment_num(int posts_comment_num) {
            this.posts_comment_num = posts_comment_num;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getPosts_thumb_up_num() {
            return posts_thumb_up_num;
        }

        public void setPosts_thumb_up_num(int posts_thumb_up_num) {
            this.posts_thumb_up_num = posts_thumb_up_num;
        }

        public int getPosts_top_state() {
            return posts_top_state;
        }

        public void setPosts_top_state(int posts_top_state) {
            this.posts_top_state = posts_top_state;
        }

        public String getUser_head_img() {
            return user_head_img;
        }

        public void setUser_head_img(String user_head_img) {
            this.user_head_img = user_head_img;
        }

        public int getUser_num() {
            return user_num;
        }

        public void setUser_num(int user_num) {
            this.user_num = user_num;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public int getLive_state() {
            return live_state;
        }

        public void setLive_state(int live_state) {
            this.live_state = live_state;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public void setNewsList(List<NewsListBean> newsList) {
            this.newsList = newsList;
        }

        /**
         * Fulfils MultiItemEntity; a multi-type adapter uses the returned value to pick the layout
         * registered for that type.
         */
        @Override
        public int getItemType() {
            // A constant, so an adapter keyed on this value sees one type for all rows. For
            // example, a news row with typesOf 2 and an ad row with adv_type 1 both report 0.
            return 0;
        }

        /**
         * A compact news entry that repeats sixteen of the outer row's news fields with identical
         * names and types; it is not Serializable and has no item type of its own.
         */
        public static class NewsListBean {
            private String labelColour;
            private int newsCommentsNum;
            private int newsTop;
            private int actionType;
            private int newsId;
            private String newsUrl;
            private int typesOf;
            private String newsTitle;
            private String newsPublishDate;
            private String newsImg;
            private String action;
            private String communityName;
            private String newsLabel;
            /**
             * A String, matching DataListBean.communityId, so values copy across without
             * conversion.
             */
            private String communityId;
            private int imgLocation;
            private int imgType;

            public String getLabelColour() {
                return labelColour;
            }

            public void setLabelColour(String labelColour) {
                this.labelColour = labelColour;
            }

            public int getNewsCommentsNum() {
                return newsCommentsNum;
            }

            public void setNewsCommentsNum(int newsCommentsNum) {
                this.newsCommentsNum = newsCommentsNum;
            }

            public int getNewsTop() {
                return newsTop;
            }

            public void setNewsTop(int newsTop) {
                this.newsTop = newsTop;
            }

            public int getActionType() {
                return actionType;
            }

            public void setActionType(int actionType) {
                this.actionType = actionType;
            }

            public int getNewsId() {
                return newsId;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
            }

            public String getNewsUrl() {
                return newsUrl;
            }

            public void setNewsUrl(String newsUrl) {
                this.newsUrl = newsUrl;
            }

            public int getTypesOf() {
                return typesOf;
            }

            public void setTypesOf(int typesOf) {
                this.typesOf = typesOf;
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

            public String getNewsImg() {
                return newsImg;
            }

            public void setNewsImg(String newsImg) {
                this.newsImg = newsImg;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getCommunityName() {
                return communityName;
            }

            public void setCommunityName(String communityName) {
                this.communityName = communityName;
            }

            public String getNewsLabel() {
                return newsLabel;
            }

            public void setNewsLabel(String newsLabel) {
                this.newsLabel = newsLabel;
            }

            public String getCommunityId() {
                return communityId;
            }

            public void setCommunityId(String communityId) {
                this.communityId = communityId;
            }

            public int getImgLocation() {
                return imgLocation;
            }

            public void setImgLocation(int imgLocation) {
                this.imgLocation = imgLocation;
            }

            public int getImgType() {
                return imgType;
            }

            public void setImgType(int imgType) {
                this.imgType = imgType;
            }
        }

        /**
         * A minimal five-field news reference; it is Serializable, and because its fields are only
         * ints and Strings an instance serializes without extra code.
         */
        public static class NewsDetailBean implements Serializable {
            private int newsId;
            private String newsUrl;
            private String newsTitle;
            private int typesOf;
            private String newsImg;


            /**
             * An int id, the same type as DataListBean.newsId, so copying between them needs no
             * parsing.
             */
            public int getNewsId() {
                return newsId;
            }

            public void setNewsId(int newsId) {
                this.newsId = newsId;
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

            public int getTypesOf() {
                return typesOf;
            }

            public void setTypesOf(int typesOf) {
                this.typesOf = typesOf;
            }

            public String getNewsImg() {
                return newsImg;
            }

            public void setNewsImg(String newsImg) {
                this.newsImg = newsImg;
            }
        }


        /**
         * Image entry with a URL, width, height and an int type code. The ints default to 0, so a
         * caller computing an aspect ratio must guard a zero width. It must also use floating
         * point: with height 300 and width 400, int division gives 0 instead of 0.75.
         */
        public static class PostsimgBean {

            private String imgUrl;
            private int imgWidth;
            private int imgHeight;
            private int imgType;

            /**
             * Returns the URL text as stored; it is null when unset.
             */
            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getImgWidth() {
                return imgWidth;
            }

            public void setImgWidth(int imgWidth) {
                this.imgWidth = imgWidth;
            }

            public int getImgHeight() {
                return imgHeight;
            }

            public void setImgHeight(int imgHeight) {
                this.imgHeight = imgHeight;
            }

            public int getImgType() {
                return imgType;
            }

            public void setImgType(int imgType) {
                this.imgType = imgType;
            }
        }

        /**
         * Reporter profile that implements Serializable, and all its fields are Strings or ints,
         * so an entry serializes on its own. Besides the documented profile fields it carries
         * isSelect, isCallBack, reporterRole and userId.
         */
        public static class ReporterList implements Serializable {
            /**
             * reporterAnswerRate : 应答率
             * reporterPosition : 职位
             * reporterHeadImg : 头像
             * reporterName :	记者姓名
             * reporterDescribe :	记者自我描述
             * reporterSex : 性别
             * reporterId :	记者id
             */

            private String reporterAnswerRate;
            private String reporterPosition;
            private String reporterHeadImg;
            private String reporterDescribe;
            /**
             * An int code, while the other profile values are Strings; an unset value reads as 0.
             */
            private int reporterSex;
            private String reporterId;
            private String reporterName;
            /**
             * Explicitly starts at 0, the same as the int default; nothing here toggles it, so a
             * change only happens through setIsSelect.
             */
            private int isSelect = 0;
            /**
             * Also starts at 0 and is held independently of isSelect, so setting one never changes
             * the other.
             */
            private int isCallBack = 0;
            /**
             * A free String that is not in the field list above; the class puts no limit on its
             * values.
             */
            private String reporterRole;
            /**
             * A second id beside reporterId, both Strings; the class never relates the two, so a
             * lookup must use the right one.
             */
            private String userId;

            public String getReporterRole() {
                return reporterRole;
            }

            public void setReporterRole(String reporterRole) {
                this.reporterRole = reporterRole;
            }

            public int getIsCallBack() {
                return isCallBack;
            }

            public void setIsCallBack(int isCallBack) {
                this.isCallBack = isCallBack;
            }

            public int getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(int isSelect) {
                this.isSelect = isSelect;
            }

            /**
             * The rate is kept as text, so arithmetic on it needs parsing, which fails on null or
             * non-numeric text.
             */
            public String getReporterAnswerRate() {
                return reporterAnswerRate;
            }

            public void setReporterAnswerRate(String reporterAnswerRate) {
                this.reporterAnswerRate = reporterAnswerRate;
            }

            public String getReporterPosition() {
                return reporterPosition;
            }

            public void setReporterPosition(String reporterPosition) {
                this.reporterPosition = reporterPosition;
            }

            public String getReporterHeadImg() {
                return reporterHeadImg;
            }

            public void setReporterHeadImg(String reporterHeadImg) {
                this.reporterHeadImg = reporterHeadImg;
            }

            public String getReporterDescribe() {
                return reporterDescribe;
            }

            public void setReporterDescribe(String reporterDescribe) {
                this.reporterDescribe = reporterDescribe;
            }

            public int getReporterSex() {
                return reporterSex;
            }

            public void setReporterSex(int reporterSex) {
                this.reporterSex = reporterSex;
            }

            public String getReporterId() {
                return reporterId;
            }

            public void setReporterId(String reporterId) {
                this.reporterId = reporterId;
            }

            public String getReporterName() {
                return reporterName;
            }

            public void setReporterName(String reporterName) {
                this.reporterName = reporterName;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
