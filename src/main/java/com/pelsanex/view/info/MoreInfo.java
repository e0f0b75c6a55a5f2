/*
 * Holds a banner list and one single image, both of type WealthInfo.BannerBean, plus a list of
 * entries carrying titles, content, images, links, a sort key and a state. All are plain
 * getter/setter holders with no logic. Because BannerBean is shared with WealthInfo, any change to
 * that type changes what this class holds too. Getters return stored references without copying.
 */
package com.pelsanex.view.info;

import java.util.List;

public class MoreInfo {

    /**
     * This has the same type as each banner element but is kept apart from the banner list, so
     * setting one leaves the other unchanged.
     */
    private WealthInfo.BannerBean singleImg;

    private List<DataListBean> dataList;
    private List<WealthInfo.BannerBean> banner;

    public WealthInfo.BannerBean getSingleImg() {
        return singleImg;
    }

    public void setSingleImg(WealthInfo.BannerBean singleImg) {
        this.singleImg = singleImg;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<WealthInfo.BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<WealthInfo.BannerBean> banner) {
        this.banner = banner;
    }

    public static class DataListBean {
        /**
         * create_time is a long here, unlike the String create_time in the other entry classes of
         * this package, so values from the two cannot be compared without conversion.
         */
        private long create_time;
        private String img_path;
        /**
         * data_state is an int whose allowed values are not checked here, so any value is stored
         * as given.
         */
        private int data_state;
        private String matrix_name;
        private int matrix_id;
        private String matrix_title;
        /**
         * matrix_sort is only stored, and nothing here orders dataList by it. Entries with sort
         * values 2 then 1 stay in that order unless the caller sorts them.
         */
        private int matrix_sort;
        private String matrix_content;
        /**
         * link_path and jzUrl are two separate link fields. Nothing here chooses between them or
         * falls back from one to the other when either is null.
         */
        private String link_path;
        private String jzUrl;
        private String img_name;

        public String getLink_path() {
            return link_path;
        }

        public void setLink_path(String link_path) {
            this.link_path = link_path;
        }

        public String getJzUrl() {
            return jzUrl;
        }

        public void setJzUrl(String jzUrl) {
            this.jzUrl = jzUrl;
        }

        public String getImg_name() {
            return img_name;
        }

        public void setImg_name(String img_name) {
            this.img_name = img_name;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getImg_path() {
            return img_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public int getData_state() {
            return data_state;
        }

        public void setData_state(int data_state) {
            this.data_state = data_state;
        }

        public String getMatrix_name() {
            return matrix_name;
        }

        public void setMatrix_name(String matrix_name) {
            this.matrix_name = matrix_name;
        }

        public int getMatrix_id() {
            return matrix_id;
        }

        public void setMatrix_id(int matrix_id) {
            this.matrix_id = matrix_id;
        }

        public String getMatrix_title() {
            return matrix_title;
        }

        public void setMatrix_title(String matrix_title) {
            this.matrix_title = matrix_title;
        }

        public int getMatrix_sort() {
            return matrix_sort;
        }

        public void setMatrix_sort(int matrix_sort) {
            this.matrix_sort = matrix_sort;
        }

        public String getMatrix_content() {
            return matrix_content;
        }

        public void setMatrix_content(String matrix_content) {
            this.matrix_content = matrix_content;
        }
    }
}
