package com.pelsanex.view.info;

import java.util.List;

public class AddressBookInfo {

    private List<DataListBean> dataList;
    private List<DataListBean> collectList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<DataListBean> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<DataListBean> collectList) {
        this.collectList = collectList;
    }

    public static class DataListBean {

        private String user_id;
        private String user_name;
        private String user_phone;
        private String head_img;
        private int collect_state;
        private String firstLetter;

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

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public int getCollect_state() {
            return collect_state;
        }

        public void setCollect_state(int collect_state) {
            this.collect_state = collect_state;
        }

        public String getFirstLetter() {
            return firstLetter;
        }

        public void setFirstLetter(String firstLetter) {
            this.firstLetter = firstLetter;
        }
    }
}
