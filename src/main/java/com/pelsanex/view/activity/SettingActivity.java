/*
 * Settings screen that shows the cache directory size and the app version, with back and logout
 * actions. Logout goes through the presenter. On success, logoutSuccess clears stored login data
 * and the "sysMsgNum" preference, returns RESULT_OK and closes the screen.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.SettingContract;
import com.pelsanex.presenter.SettingPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.info.UserManager;


/**
 * @name 设置
 */
public class SettingActivity extends BaseMvpActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {

    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    TextView cacheSizeTxt;
    TextView versionTxt;
    TextView logoutBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingPresenter initPresenter() {
        return new SettingPresenter();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        titleTxt.setText("设置");
        // The number from CommonUtils.getDirSize is shown with a "KB" label appended as-is; no
        // conversion happens here.
        cacheSizeTxt.setText(CommonUtils.getDirSize(getCacheDir()) + "KB");
        String version = CommonUtils.getVersionName(this);
        // A null version shows empty text; otherwise the version is prefixed, so "2.1" becomes
        // "V2.1".
        versionTxt.setText(version == null ? "" : "V" + version);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.logout_btn:
                // Nothing local changes here; the screen waits for logoutSuccess before clearing
                // any login state.
                mPresenter.logout();
                break;
        }
    }

    @Override
    public void logoutSuccess() {
        // Local sign-out happens only after the presenter reports success, so a failed logout
        // leaves the stored login data in place.
        UserManager.clearLoginInfo();
        SPUtils.getInstance().remove("sysMsgNum");
        // RESULT_OK lets the launching activity react to the sign-out.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String text) {
        ToastUtils.showShort(this, text);
    }

    @Override
    public void receiveError() {

    }

    @Override
    public Context getMContext() {
        return this;
    }
}
