/*
 * Single-method callback interface that receives the name of a called method.
 */
package com.pelsanex.customview.x5.utils;

/**
 *
 * 描述：js回调接口
 */
public interface WebViewJavaScriptFunction {

    void onJsFunctionCalled(String methodName);

}
