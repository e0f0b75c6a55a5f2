/*
 * Holds the server address, signing values and process-wide mutable state; BASE_URL is fixed when
 * the class loads, so the property must be set before that.
 */
package com.pelsanex.constants;

import java.util.List;

public class ApiConstants {

    /**
     * 服务器地址,可用系统属性 pelsanex.server 指定
     */
    public static final String BASE_URL = System.getProperty("pelsanex.server", "http://localhost:8080/");

    /**
     * 接口签名密钥
     */
    public static final String KEY = "YOUR_APP_CONTROL_KEY";

    /**
     * 签名时间戳(秒)
     */
    public static String TimeStr;

    public static int channelMax;

    /**
     * 图片预览地址
     */
    private static List<String> imgPath;

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public static void setImgPath(List<String> path) {
        imgPath = path;
    }

    public static List<String> getImgPath() {
        return imgPath;
    }
}
