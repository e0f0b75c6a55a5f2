/*
 * Makes the status bar see-through and lets activity content lay out beneath it. Callers build it
 * with with(activity), and nothing changes until they call init().
 */
package com.pelsanex.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 透明状态栏，内容延伸到状态栏下面
 */
public class StatusBarUtils2 {

    private Activity activity;

    private StatusBarUtils2(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils2 with(Activity activity) {
        return new StatusBarUtils2(activity);
    }

    public void init() {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // ORs the new flags into the existing visibility flags so flags set elsewhere are
            // kept; the layout flags let content draw under the bar.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Older releases only get the system's translucent bar, not full transparency.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
