/*
 * Extends the X5 WebView so that, when inflated from layout attributes, it keeps every link inside
 * itself, turns on JavaScript, zoom, wide viewport, DOM storage and related settings, and
 * registers a bridge object under the name androiddahe. After each page finishes loading, the
 * client injects a script that takes the first element with class textblock and joins its image
 * sources with the separator SLQXE. The script then sets each image's click handler to call the
 * bridge's openImage with that joined list and the clicked source. The single-argument constructor
 * skips all of this setup.
 */
package com.pelsanex.customview.x5.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.pelsanex.utils.LogUtils;

import java.util.Arrays;
import java.util.List;

/**
 *
 * 描述：X5内核的webview
 */
public class X5WebView extends WebView {

    TextView title;

    private WebViewClient client = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            // Loads the URL in this same view and returns true, so the request is handled here and
            // not passed to another app.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Runs after each page load, because the image elements must exist before click
            // handlers can be attached to them.
            setWebImageClick(webView);
        }
    };

    /**
     * Only calls super; no client, settings or bridge are installed when built this way.
     */
    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setWebViewClient(client);
        initWebViewSettings();

        this.getView().setClickable(true);
    }

    private void initWebViewSettings() {
        WebSettings webSetting = this.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // This name must match window.androiddahe in the injected script; renaming only one side
        // stops image clicks from reaching openImage.
        this.addJavascriptInterface(new JSObject(getContext()), "androiddahe");
    }

    //图片点击
    private void setWebImageClick(final WebView mWeb) {
        //获取网页中所有的图片链接的js代码
        final String getImageUrl = "javascript:(function () {\n" +
                "            var contentbox = document.getElementsByClassName(\"textblock\")[0];\n" +
                "            var objs = contentbox.getElementsByTagName(\"img\");\n" +
                "            var imgUrl = \"\";\n" +
                "            var isShow = true;\n" +
                "            for (var i = 0; i < objs.length; i++) {\n" +
                "                imgUrl += objs[i].src + 'SLQXE';" +
                "                isShow = true;" +
                "                objs[i].onclick = function () {\n" +
                "                     window.androiddahe.openImage(imgUrl, this.src);\n" +
                "                }\n" +
                "            }\n" +
                "        })()";
        // Loading a javascript: URL runs the script in the current page. All handlers share one
        // imgUrl that is complete by the time any click happens, so with images a.png and b.png
        // every click sends "a.pngSLQXEb.pngSLQXE". If no element has class textblock, contentbox
        // is undefined, the script throws and no handlers are attached.
        mWeb.loadUrl(getImageUrl);
    }

    //图片js调用 安卓接口类
    private class JSObject {

        private Context context;

        /**
         * 构造函数
         */
        public JSObject(Context cxt) {
            context = cxt;
        }

        /**
         * @param imgUrls    网页所有图片url，用“SLQXE”分割
         */
        @JavascriptInterface
        public void openImage(String imgUrls, String clickedSrc) {
            LogUtils.d("img" + clickedSrc + "openImage" + imgUrls);
            // String.split drops trailing empty pieces, so "a.pngSLQXEb.pngSLQXE" becomes [a.png,
            // b.png].
            List<String> list = Arrays.asList(imgUrls.split("SLQXE"));
            for (int i = 0; i < list.size(); i++) {
                clickedSrc.equals(list.get(i));
            }
            LogUtils.d("openImage" + "======");
        }


    }


}
