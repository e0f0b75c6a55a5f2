/*
 * Relative directory paths for downloaded files; only VIDEO_DOWN ends in a slash.
 */
package com.pelsanex.constants;

public class Constants {

    /**
     * 启动页视频下载目录
     */
    public static final String VIDEO_DOWN = "/pelsanex/video/";

    /**
     * 图片下载目录
     */
    public static final String IMG_DOWN = "/pelsanex/img";
}
