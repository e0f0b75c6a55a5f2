/*
 * Saves login and visitor records as Gson JSON strings under two separate keys in the default
 * SPUtils store, and reads them back. Every read parses the stored text again, so each id or
 * login-state check costs one lookup and one parse. Errors are printed and swallowed, not thrown.
 */
package com.pelsanex.view.info;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

public class UserManager {
    /**
     * 保存登录用户信息
     */
    public static void saveUserInfo(LoginInfo loginBean) {
        try {
            Gson gson = new Gson();
            String dataJsonStr = gson.toJson(loginBean);
            SPUtils.getInstance().put("login_info", dataJsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存游客户信息
     */
    public static void saveVisitorUserInfo(LoginInfo loginBean) {
        try {
            Gson gson = new Gson();
            String dataJsonStr = gson.toJson(loginBean);
            SPUtils.getInstance().put("visitor_info", dataJsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取登录用户信息
     */
    public static LoginInfo getUserInfo() {
        // The empty default makes Gson return null when nothing has been saved, and malformed text
        // also ends in null through the catch.
        String LoginJson = SPUtils.getInstance().getString("login_info", "");
        LoginInfo loginInfo = null;
        try {
            Gson gson = new Gson();
            loginInfo = gson.fromJson(LoginJson, LoginInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return loginInfo;
    }

    /**
     * 获取游客登录用户信息
     */
    public static LoginInfo getVisitorUserInfo() {
        String UserJson = SPUtils.getInstance().getString("visitor_info", "");
        LoginInfo loginInfo = null;
        try {
            Gson gson = new Gson();
            loginInfo = gson.fromJson(UserJson, LoginInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return loginInfo;
    }

    /**
     * Returns the empty string when no login record parses; otherwise it returns whatever id the
     * stored record holds.
     */
    public static String getUserId() {
        String userId = "";
        LoginInfo userInfo = getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUser_id();
        }
        return userId;
    }

    public static String getVisitorUserId() {
        String userId = "";
        LoginInfo userInfo = getVisitorUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUser_id();
        }
        return userId;
    }

    /**
     * 检查用户是否登录
     */
    public static boolean isLogin() {
        // Only the login key counts, so a saved visitor record alone does not make this true.
        LoginInfo loginInfo = getUserInfo();
        return loginInfo != null;
    }

    /**
     * 清除用户登录信息
     */
    public static void clearLoginInfo() {
        // Writes an empty string instead of removing the key, which getUserInfo then parses to
        // null, so isLogin turns false. The visitor record is left in place.
        SPUtils.getInstance().put("login_info", "");
    }
}
