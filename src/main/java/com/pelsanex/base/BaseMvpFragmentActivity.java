/*
 * Base FragmentActivity for MVP screens. onCreate sets the layout from getLayoutId, binds
 * ButterKnife, creates the presenter, optionally applies full-screen status bar styling, attaches
 * itself as the presenter's view and only then calls initViewsAndEvents. It pins font scaling by
 * resetting the configuration in getResources, reports which of a fixed list of permissions are
 * granted, and routes permission results through EasyPermissions. onDestroy clears collected Rx
 * disposables and detaches the presenter.
 */
package com.pelsanex.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelsanex.net.baserx.RxManager;
import com.pelsanex.utils.StatusBarUtils2;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseMvpFragmentActivity<V, T extends BasePresenter<V>> extends FragmentActivity implements EasyPermissions.PermissionCallbacks {

    protected T mPresenter;
    private RxManager rxManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mPresenter = initPresenter();
        // isFullScreen returns false unless a subclass overrides it to run the StatusBarUtils2
        // setup.
        if (isFullScreen()) {
            StatusBarUtils2.with(this).init();
        }
        if (mPresenter != null) {
            mPresenter.attach((V) this);
        }
        initViewsAndEvents();
    }

    /**
     * 为了禁止字体随系统设置改变而改变
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // Every resource lookup passes through here. setToDefaults resets fontScale to 1 along
        // with the other fields, so sp text sizes ignore the system font size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    public static String[] permissions_EXTERNAL = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};


    /**
     * 检查权限
     */
    public String[] checkPermission(Context context) {
        // Only granted entries are kept, in list order. With only READ_EXTERNAL_STORAGE granted
        // the array has one element; with none it is empty.
        List<String> granted = new ArrayList<String>();
        for (String per : permissions_EXTERNAL) {
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, per)) {
                granted.add(per);
            }
        }
        //返回所有已经获取的权限
        return granted.toArray(new String[granted.size()]);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, BaseMvpFragmentActivity.this);
    }

    /**
     * Empty by default; subclasses override it to react.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a permanent denial the system no longer prompts, so the only route left is the app
        // settings screen this dialog offers; its result comes back with request code 10000.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("权限申请")
                    .setRationale("应用需要存储权限,需要打开设置页面么?")
                    .setPositiveButton("确认")
                    .setNegativeButton("取消")
                    .setRequestCode(10000)
                    .build()
                    .show();
        }

    }

    public abstract int getLayoutId();

    public abstract T initPresenter();

    protected abstract void initViewsAndEvents();

    public boolean isFullScreen() {
        return false;
    }

    public void addSubscription(Disposable s) {
        if (this.rxManager == null) {
            this.rxManager = new RxManager();
        }
        this.rxManager.add(s);
    }

    public void onUnsubscribe() {
        if (rxManager != null) {
            rxManager.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onUnsubscribe();
        if (mPresenter != null) {
            mPresenter.dettach();
            mPresenter = null;
        }
    }

}
