/*
 * Shows msg in a short toast. Toast needs a Looper, so call this from the main thread.
 */
package com.pelsanex.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(Context context, CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
