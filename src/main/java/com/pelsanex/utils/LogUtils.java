/*
 * Gates every Android Log call on the static isDebug flag, with overloads that use a fixed tag or
 * a caller tag; getResult serializes an object to JSON with Gson before logging it at debug level.
 */
package com.pelsanex.utils;

import android.util.Log;

import com.google.gson.Gson;

public class LogUtils {
    /**
     * Defaults to false, so nothing is logged until it is set.
     */
    public static boolean isDebug;// 是否打印日志
    private static final String TAG = "---ZMD---";

    // 下面四个是默认tag的函数
    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }
    /**
     * Gson serialization runs even when isDebug is false; only the output is suppressed.
     */
    public static void getResult(Object user){
        Gson gson=new Gson();
        String s=gson.toJson(user);
        d(s);
    }
    public static void getResult(String tag, Object user){
        Gson gson=new Gson();
        String s=gson.toJson(user);
        d(tag, s);
    }

    /**
     * Throws to stop instantiation, including through reflection.
     */
    private LogUtils() {
/* Protect from instantiations */
        throw new UnsupportedOperationException("can not instantiated");
    }

}
