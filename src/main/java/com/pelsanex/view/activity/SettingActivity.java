package com.pelsanex.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.SettingContract;
import com.pelsanex.presenter.SettingPresenter;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.info.UserManager;

import java.io.File;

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
        showCacheSize();
        String version = CommonUtils.getVersionName(this);
        versionTxt.setText(version == null ? "" : "V" + version);
        logoutBtn.setVisibility(BaseApplication.isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showCacheSize() {
        cacheSizeTxt.setText(CommonUtils.getDirSize(getCacheDir()) + "KB");
    }

    private void deleteFiles(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteFiles(f);
                f.delete();
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.clear_cache_rl:
                deleteFiles(getCacheDir());
                showCacheSize();
                showToast("清除成功");
                break;
            case R.id.logout_btn:
                mPresenter.logout();
                break;
        }
    }

    @Override
    public void logoutSuccess() {
        UserManager.clearLoginInfo();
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
        showToast("退出失败");
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
