/*
 * Sets up app-wide state at process start and tracks whether any activity is on screen, so one
 * registered listener can learn when the app goes to the background and when it comes back.
 * onActivityStarted raises a count of started activities and onActivityStopped lowers it. When the
 * count reaches zero the app is marked as left and OnListener(true) fires; the next start from
 * zero after that fires OnListener(false). Static helpers pass login queries through to
 * UserManager.
 */
package com.pelsanex.base;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.UserManager;

import org.xutils.x;

public class BaseApplication extends Application {

    /**
     * Static and single: a new call to setLeaveAndBackListener replaces the old listener, and null
     * turns the events off.
     */
    private static onLeaveAndBackListener leaveAndBackListener;
    /**
     * Activities between onStart and onStop. When A opens B, B starts before A stops, so the count
     * goes 1, 2, 1 and never touches zero.
     */
    private int activityCount = 0;
    /**
     * Still false at launch, so the first activity start sends no "back" event.
     */
    private boolean isLeave = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Debug logging follows the FLAG_DEBUGGABLE bit of the installed app, so LogUtils.isDebug
        // is true only for a debuggable build.
        LogUtils.isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount++;
                // Fires only on the step from none to one after a leave. Example: the last
                // activity stops (0, left), then it restarts (1), so OnListener(false) is called.
                if (activityCount == 1 && isLeave) {
                    isLeave = false;
                    if (leaveAndBackListener != null) {
                        leaveAndBackListener.OnListener(false);
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount--;
                // Only the last visible activity stopping brings the count to zero and counts as
                // leaving.
                if (activityCount == 0) {
                    isLeave = true;
                    if (leaveAndBackListener != null) {
                        leaveAndBackListener.OnListener(true);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The answer comes from UserManager, so it is static and needs no Application instance.
     */
    public static boolean isLogin() {
        return UserManager.isLogin();
    }

    public static String getLoginUserId() {
        return UserManager.getUserId();
    }

    public static void setLeaveAndBackListener(onLeaveAndBackListener listener) {
        leaveAndBackListener = listener;
    }

    public interface onLeaveAndBackListener {
        void OnListener(boolean isLeave);
    }
}
