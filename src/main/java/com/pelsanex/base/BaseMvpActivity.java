/*
 * Base activity for the MVP screens: onCreate sets the layout from getLayoutId, binds views,
 * creates the presenter and attaches this activity to it before initViewsAndEvents runs, and
 * onDestroy undoes that. Subclasses also get helpers for status-bar layout, an empty-list view,
 * one reusable loading dialog and a pool of RxJava disposables cleared on destroy.
 */
package com.pelsanex.base;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.net.baserx.RxManager;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.StatusBarUtils2;

import io.reactivex.disposables.Disposable;

/**
 * V is the view contract the subclass must implement, since onCreate casts this to V for the
 * presenter.
 */
public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends FragmentActivity {

    protected T mPresenter;
    private RxManager rxManager;
    protected View mNoResponseView4;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before ButterKnife.bind, which looks up views in the content just set.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mPresenter = initPresenter();
        if (isFullScreen()) {
            StatusBarUtils2.with(this).init();
        }
        // initPresenter may return null for screens without a presenter; attaching before
        // initViewsAndEvents lets setup code call the presenter while a view is present.
        if (mPresenter != null) {
            mPresenter.attach((V) this);
        }
        initViewsAndEvents();
    }

    public abstract int getLayoutId();

    public abstract T initPresenter();

    protected abstract void initViewsAndEvents();

    public boolean isFullScreen() {
        return false;
    }

    /**
     * 标题栏放在通知栏下面
     */
    public void initMarginTopView(View fistView) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fistView.getLayoutParams();
        // Example: a 72px status bar at density 3 gives 72 + 30 = 102px; the view's parent must be
        // a ConstraintLayout or the cast fails.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this) + CommonUtils.dip2px(this, 10);
        fistView.setLayoutParams(layoutParams);
    }

    /**
     * recycleview 无数据提示图片
     */
    protected void initRecycleEmptyLayout(RecyclerView recyclerView) {
        // Inflated against the list's parent for correct layout params but not attached; the
        // subclass decides where to show it.
        mNoResponseView4 = getLayoutInflater()
                .inflate(R.layout.error_no_response_layout4, (ViewGroup) recyclerView.getParent(), false);
    }

    protected void baseShowLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.setMessage(msg);
        // Skips show while the activity is finishing and when the dialog is already open; the
        // message above is updated either way.
        if (!isFinishing() && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    protected void baseHideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 白色状态栏：透明状态栏 + 白色占位view + 深色图标
     */
    protected void setWhiteStatusBarColor(View statusBarView) {
        StatusBarUtils2.with(this).init();
        ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = CommonUtils.getStatusBarHeight(this);
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(Color.WHITE);
        // The light-status-bar flag, which darkens the icons, exists from API 23; older devices
        // keep default icons on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Requires a TextView with id titleName in the current layout, otherwise findViewById returns
     * null and this throws.
     */
    protected void setTitleName(String title) {
        ((TextView) findViewById(R.id.titleName)).setText(title);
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
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog, clears the tracked subscriptions so results no longer reach this
        // activity, and detaches the presenter before dropping it.
        baseHideLoading();
        onUnsubscribe();
        if (mPresenter != null) {
            mPresenter.dettach();
            mPresenter = null;
        }
    }
}
