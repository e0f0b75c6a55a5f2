/*
 * Static helpers used across the app: screen metrics and dp/px conversion, package info lookups,
 * blank-string checks, tag styling, request signing with MD5, number and time formatting for
 * display, and a per-type read record kept through SPUtils. Most methods stand alone; in the
 * read-record group, getReadType and appendType build the store key and entry that putReadInfo,
 * getReadInfo and isReadState use. signUtils also writes the shared ApiConstants.TimeStr field.
 */
package com.pelsanex.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.pelsanex.constants.ApiConstants;
import com.pelsanex.constants.Constants;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.List;

public class CommonUtils {

    /**
     * True for null or for a list with no elements.
     */
    public static <T> boolean isListEmpty(List<T> list) {
        boolean isEmpty = true;
        if (null != list && list.size() > 0) {
            isEmpty = false;
        }
        return isEmpty;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: at density 2.75, 10dp gives 27.5 + 0.5
        // = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 28px at density 2.75 is 10.18 + 0.5, cast to 10dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 定义获取版本名称的方法
     */
    public static String getVersion(Context context) {
        // Returns an empty string when the package lookup fails, whereas getVersionName returns
        // null in that case.
        String version = "";
        //获取包的管理者
        PackageManager pm = context.getPackageManager();
        //获取版本信息
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            version = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    /**
     * 计算文件或文件夹的大小（KB）
     */
    public static int getDirSize(File fileDir) {
        // Sizes are summed per file after integer division by 1024, so each file's remainder is
        // dropped: a 1500-byte file adds 1 KB and a 500-byte file adds 0.
        int size = 0;
        if (fileDir.exists()) {
            if (fileDir.isDirectory()) {
                File[] fileList = fileDir.listFiles();
                for (File file : fileList) {
                    //如果下面还有文件
                    if (file.isDirectory()) {
                        size = size + getDirSize(file);
                    } else {
                        size = size + (int) (file.length() / 1024);
                    }
                }
            } else {
                size += (int) (fileDir.length() / 1024);
            }
        } else {
            // A missing path only prints a message, and 0 is returned.
            System.out.println("文件或者文件夹不存在，请检查路径是否正确！");
        }
        return size;
    }


    /**
     * 获取当前应用程序的名字
     */
    public static String getAppName(Context context) {
        // Resolves the application's label resource id, then its string; null when the package
        // lookup fails.
        String appName = null;
        try {
            int appNameId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            appName = context.getResources().getString(appNameId);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * 获取当前应用程序的VersionName
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 获取当前应用程序的VersionCode
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * null counts as empty; any other string is empty when nothing remains after every space
     * character is removed, so "   " is empty but a lone tab is not.
     */
    public static boolean isEmpty(String txt) {
        boolean isEmpty = true;
        if (txt != null) {
            if (txt.contains(" ")) {
                txt = txt.replaceAll(" ", "");
            }
            if (!TextUtils.isEmpty(txt) && !"".equals(txt)) {
                isEmpty = false;
            }
        }
        return isEmpty;
    }


    /**
     * Hides the view for blank text; otherwise styles it as a tag with 5dp/1dp padding, tagColor
     * text, a 1px tagColor outline and 2dp corners. tagColor must be a format Color.parseColor
     * accepts, such as "#RRGGBB", or it throws.
     */
    public static void setCoustomText(Context context,TextView view, String txt, String id, String tagColor) {
        if (isEmpty(txt)) {
            view.setVisibility(View.GONE);
        } else {
            view.setPadding(ConvertUtils.dp2px(5), ConvertUtils.dp2px(1), ConvertUtils.dp2px(5), ConvertUtils.dp2px(1));
            view.setText(txt);
            view.setTextColor(Color.parseColor(tagColor));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(ConvertUtils.dp2px(2));
            drawable.setStroke(1, Color.parseColor(tagColor));
            view.setBackground(drawable);
        }


    }


    /*去除;截取地址*/
    public static String getStringUrl(String urltxt) {
        // Returns the part before the first semicolon, e.g. "a.jpg;b.jpg" gives "a.jpg"; blank
        // input gives an empty string.
        String url = "";
        if (isEmpty(urltxt)) {
            url = "";
        } else {
            if (urltxt.contains(";")) {
                url = urltxt.split(";")[0];
            } else {
                url = urltxt;
            }

        }
        return url;
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // 获得状态栏高度
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // Uses the platform's status_bar_height dimension, falling back to 0 when that resource id
        // is not found.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }


    public static void showInputMethod(Context context) {
        //开启输入法
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput hides the keyboard if it is already showing, so this is a toggle rather
        // than a guaranteed open.
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 号码中间隐藏
     *
     * @param code 号码
     * @return 隐藏中间之后的号码
     */
    public static String getSpecPhone(String code) {

        // Keeps the first three characters and everything from index 7, masking indices 3 to 6:
        // "13812345678" becomes "138****5678". Input needs at least 7 characters.
        return code.substring(0, 3) + "****" + code.substring(7);
    }


    /**
     * 获取应用 meta-data 中指定 key 的值
     *
     * @param context Context
     * @param key     meta-data 的 key
     * @return meta-data 的值，取不到时为 null
     */
    public static String getAppMetaData(Context context, String key) {
        // Returns null when the context is null, the key is empty, or the manifest has no
        // meta-data.
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        String resultData = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return resultData;
    }


    /**
     * 获取视频第一帧
     */
    public static String getVideoPicture(String path) {
        // Returns the saved image path, or an empty string when the video file does not exist or
        // writing the frame fails.
        String filePicPath = "";
        final File file = new File(path);
        if (file.exists()) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            Log.v("Tony", "Time:" + media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            Bitmap bitmap = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            FileOutputStream fos = null;

            // Every call writes the same video.jpg under the IMG_DOWN folder on external storage,
            // so a later call overwrites the earlier picture.
            filePicPath = Environment.getExternalStorageDirectory() + Constants.IMG_DOWN + File.separator + "video.jpg";
            File fileDir = new File(Environment.getExternalStorageDirectory() + Constants.IMG_DOWN);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            try {
                media.release();
                fos = new FileOutputStream(filePicPath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                Log.v("Tony", "Picture Got" + filePicPath);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                filePicPath = "";
            } finally {
                CloseUtils.closeIO(fos);
            }
        }
        return filePicPath;
    }

    public static String getNewsId(String url) {
        // Returns the text after the last "?newsId=" with spaces removed, only for URLs on the
        // news host checked below: such a URL ending in "?newsId=42" gives "42", anything else an
        // empty string.
        String newsId = "";

        if (url.contains("http://news.portal.example") && url.contains("?newsId=")) {
            int newsIdIndex = url.lastIndexOf("?newsId=");
            newsId = url.substring(newsIdIndex + "?newsId=".length(), url.length()).replace(" ", "");

        } else {
            newsId = "";
        }
        return newsId;
    }

    /**
     * 接口签名：
     * timestr=timetamp(精确到秒)
     * pwd=md5(data=${data}&timestr=${timestr}&key=${key})
     */

    public static String signUtils(String data) {

        // Stores the current Unix time in seconds in the shared ApiConstants.TimeStr and signs
        // that value; a caller that sends TimeStr with the request should read it right after this
        // call, before another signUtils call replaces it.
        ApiConstants.TimeStr = System.currentTimeMillis() / 1000 + "";
        // The signed text is data=<data>&timestr=<seconds>&key=<KEY>, hashed by md5 below.
        return md5("data=" + data + "&timestr=" +  ApiConstants.TimeStr + "&key=" + ApiConstants.KEY);
    }

    /**
     * Return the navigation bar's height if navigation bar is visible.
     *
     * @return the navigation bar's height if navigation bar is visible `0`
     */
    public static int getNavigationBarHeight(Context context) {
        //判断是否存在NavigationBar
        boolean hasNavigationBar = !ViewConfiguration.get(context).hasPermanentMenuKey() && !(KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK));
        // A navigation bar is assumed only when the device has neither a permanent menu key nor a
        // hardware back key; otherwise 0 is returned.
        if (hasNavigationBar) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            //获取NavigationBar的高度
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * md5算法  ..采用小写字母
     */
    public static String md5(String string) {
        try {
            // Each digest byte becomes two lowercase hex digits, with a leading 0 for values below
            // 0x10 (byte 0x0A gives "0a"), so the 16-byte digest yields 32 characters.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] byteArray = md.digest();
            StringBuffer md5StrBuff = new StringBuffer("");
            for (int i = 0; i < byteArray.length; i++) {
                if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                    md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
                else
                    md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
            }
            string = md5StrBuff.toString();

        } catch (Exception e) {
            // On any exception the input string is returned unchanged instead of a hash.
            e.printStackTrace();
        }
        return string;
    }


    /**
     * 使用assets的形式，将文件读取并解析
     */
    public static byte[] getAssertsFile(Context context, String fileName) {
        // Reads the whole asset into one array sized by available() and filled by a single read;
        // returns null if the asset cannot be opened or read.
        AssetManager manager = context.getAssets();
        BufferedInputStream bis = null;
        try {
            InputStream inputStream = manager.open(fileName);
            if (null != inputStream) {
                try {
                    bis = new BufferedInputStream(inputStream);
                    byte[] bytes = new byte[bis.available()];
                    bis.read(bytes);
                    return bytes;
                } catch (IOException e) {
                    return null;
                } finally {
                    if (null != bis) {
                        try {
                            bis.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Formats a count for display. With islive, values of 100 or more become "99+" and smaller
     * ones return the input text. Otherwise values below 10000 keep their text, values up to
     * 100000000 are divided by 10000, larger ones by 100000000; no unit text is added.
     */
    public static StringBuffer formatNum(String str, Boolean islive) {
        StringBuffer sbf = new StringBuffer();
        BigDecimal b1 = new BigDecimal("100");
        BigDecimal b2 = new BigDecimal("10000");
        BigDecimal b3 = new BigDecimal("100000000");
        BigDecimal b = new BigDecimal(str);
        if (islive) {
            if (b.compareTo(b1) == 0 || b.compareTo(b1) == 1) {
                sbf.append("99+");
            } else if (b.compareTo(b1) == -1) {
                sbf.append(str);
            }
        } else {

            String bs = "";
            if (b.compareTo(b2) == -1) {
                bs = b.toString();
            } else if (b.compareTo(b2) == 0 || b.compareTo(b2) == 1 && b.compareTo(b3) == -1) {
                // && binds tighter than ||, so the branch above means equal to 10000, or above it
                // and below 100000000. Dividing by a power of ten always terminates, so divide
                // needs no scale: 12345 gives 1.2345 and 10500 gives 1.05.
                bs = b.divide(b2) + "";
            } else if (b.compareTo(b3) == 0 || b.compareTo(b3) == 1) {
                bs = b.divide(b3) + "";
            }
            if (!"".equals(bs)) {
                int index = bs.indexOf(".");
                if (index == -1) {
                    sbf.append(bs);
                    sbf.append("");
                } else {
                    // index now points at the first decimal digit. If it is not 0, one decimal is
                    // kept: 1.2345 becomes "1.2". If it is 0, the dot and decimals are dropped:
                    // 1.05 becomes "1".
                    index++;
                    if (!bs.substring(index, index + 1).equals("0")) {
                        sbf.append(bs.substring(0, index + 1));
                        sbf.append("");
                    } else {
                        sbf.append(bs.substring(0, index - 1));
                        sbf.append("");
                    }
                }
            }
        }
        if (sbf.length() == 0) {
            sbf.append("0");
        }
        return sbf;
    }


    /*格式化时间*/
    public static String formatTime(int num) {
        // Turns seconds into minutes'seconds'' text: 75 gives 1'15'' and 0 gives 0'00''. Values up
        // to 299 are shown exactly; 300 and above are capped at 5'00''.
        String secondS = "''";
        if (num == 0) {
            return "0'00" + secondS;
        } else if (num < 60) {
            return "0'" + String.format("%02d", num) + secondS;
        } else if (num < 120) {
            return "1'" + String.format("%02d", num - 60) + secondS;
        } else if (num < 180) {
            return "2'" + String.format("%02d", num - 120) + secondS;
        } else if (num < 240) {
            return "3'" + String.format("%02d", num - 180) + secondS;
        } else if (num < 300) {
            return "4'" + String.format("%02d", num - 240) + secondS;
        } else {
            return "5'00" + secondS;
        }
    }


    /**
     * 通用方法，将对象转换为指定类型的列表
     */
    public static <T> List<T> getListData(Object dataJson, Class<T> clazz) {
        // Serializes the object to JSON text with fastjson and parses it back as a list of clazz,
        // so dataJson must serialize to a JSON array.
        return JSON.parseArray(JSONObject.toJSONString(dataJson), clazz);
    }


    /**
     * Tags an id with its record type: 1 adds "a", 2 "b", 3 "c", so "7" with type 2 gives "7b".
     * Any other type returns an empty string, not the bare id.
     */
    public static String appendType(int type, String id) {
        String txt = "";
        if (type == 1) {
            txt = id + "a";
        } else if (type == 2) {
            txt = id + "b";
        } else if (type == 3) {
            txt = id + "c";

        }
        return txt;
    }


    /**
     * Records an id as read for its type unless isReadState already finds it. The record is a
     * comma-joined string kept under the type key in the SPUtils store of the same name.
     */
    public static void putReadInfo(String id, int type) {
        if (isReadState(id, type)) {
            return;
        } else {
            String typeKey = getReadType(type);
            String readid = appendType(type, id);
            // This test uses the default SPUtils store, not the per-type one: when it holds the
            // type key, the per-type record is replaced by this single entry without a leading
            // comma; otherwise ",<entry>" is appended.
            if (SPUtils.getInstance().contains(typeKey)) {
                SPUtils.getInstance(typeKey).put(typeKey, readid);
                LogUtils.d("putReadInfo==" + readid);
            } else {
                String readids = SPUtils.getInstance(typeKey).getString(typeKey);
                readids += "," + readid;
                SPUtils.getInstance(typeKey).put(typeKey, readids);
                LogUtils.d("putReadInfo=222=" + readids);
            }
        }
    }

    /**
     * Returns the whole comma-joined record for the type, or an empty string when the per-type
     * store has none.
     */
    public static String getReadInfo(int type) {
        String typeKey = getReadType(type);
        if (SPUtils.getInstance(typeKey).contains(typeKey)) {
            return SPUtils.getInstance(typeKey).getString(typeKey);
        } else {
            return "";
        }
    }

    public static boolean isReadState(String id, int type) {
        String readid = appendType(type, id);
        LogUtils.d("isReadState" + getReadInfo(type) + "==" + readid);
        // Matches the entry with a leading comma, so only entries stored after a comma are found;
        // the comma also keeps "7a" from matching inside "17a".
        if (getReadInfo(type).contains("," + readid)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 清除已读记录
     */
    public static void removeReadState() {
        SPUtils.getInstance(getReadType(1)).remove(getReadType(1));
        SPUtils.getInstance(getReadType(2)).remove(getReadType(2));
        SPUtils.getInstance(getReadType(3)).remove(getReadType(3));
    }

    /**
     * Maps types 1, 2 and 3 to the meet, news and plan record keys; any other type gives an empty
     * key.
     */
    public static String getReadType(int type) {
        String typeKey = "";
        if (type == 1) {
            typeKey = "readMeetInfo";
        } else if (type == 2) {
            typeKey = "readNewsInfo";
        } else if (type == 3) {
            typeKey = "readPlanInfo";
        }
        return typeKey;
    }


}
