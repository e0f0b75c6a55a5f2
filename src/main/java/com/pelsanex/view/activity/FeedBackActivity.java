/*
 * Feedback screen that supplies its layout id, presenter and full-screen flag to BaseMvpActivity.
 * The submit button calls the presenter's leaveWord(), and getContent() supplies the trimmed text
 * of the input box. Loading, toast and success calls come back through the FeedBackContract.View
 * methods, and leaveWordSuccess() shows a toast and closes the screen.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.FeedBackContract;
import com.pelsanex.presenter.FeedBackPresenter;
import com.pelsanex.utils.ToastUtils;

/**
 * @name 留言反馈
 */
public class FeedBackActivity extends BaseMvpActivity<FeedBackContract.View, FeedBackPresenter> implements FeedBackContract.View {

    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    EditText feedbackEdit;
    TextView submitBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public FeedBackPresenter initPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        titleTxt.setText("留言反馈");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves both bound clicks and tells them apart by view id; any other id is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.submit_btn:
                mPresenter.leaveWord();
                break;
        }
    }

    @Override
    public String getContent() {
        // Trimmed, so input made only of spaces becomes an empty string.
        return feedbackEdit.getText().toString().trim();
    }

    @Override
    public void leaveWordSuccess() {
        showToast("提交成功");
        // Finishes right after showing the confirmation toast.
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
