/*
 * Holds two lists of the same contact entry type, dataList and collectList. Each entry carries a
 * user id, name, head image, collect_state flag and firstLetter. There are no setters and no
 * initializers, so each getter returns the stored list itself, or null while a field is unset.
 */
package com.pelsanex.view.info;

import java.util.List;

public class AddressBookInfo {

    private List<DataListBean> dataList;
    private List<DataListBean> collectList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public List<DataListBean> getCollectList() {
        return collectList;
    }

    public static class DataListBean {

        private String user_id;
        private String user_name;
        private String head_img;
        private int collect_state;
        private String firstLetter;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getCollect_state() {
            return collect_state;
        }

        public String getFirstLetter() {
            return firstLetter;
        }
    }
}
