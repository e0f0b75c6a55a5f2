/*
 * Shows one news page from the intent's "url" in an X5WebView under a title bar, with a star for
 * favouriting that appears only when the intent carries a "type". When a type is present and the
 * user is logged in, the presenter is asked whether the item is collected, and its reply in
 * isCollection sets isCollect and redraws the star. A star tap either asks the presenter to flip
 * the state or opens LoginActivity for a result, and a completed login triggers the same query
 * again. addCollection flips isCollect only on a successful reply.
 */
package com.pelsanex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BaseMvpActivity;
import com.pelsanex.contract.NewsDetailsContract;
import com.pelsanex.customview.x5.utils.X5WebView;
import com.pelsanex.presenter.NewsDetailsPresenter;
import com.pelsanex.utils.ToastUtils;
import com.pelsanex.view.info.BaseGenericResult;

/**
 * @name 新闻详情（H5）
 */
public class NewsDetailsActivity extends BaseMvpActivity<NewsDetailsContract.View, NewsDetailsPresenter> implements NewsDetailsContract.View {

    /**
     * Request code for LoginActivity; onActivityResult matches it to query the collection state
     * again after a login.
     */
    private static final int LOGIN = 1;

    ImageView imgBack;
    TextView titleTxt;
    RelativeLayout titleRl;
    ImageView imgCollect;
    X5WebView webView;

    /**
     * id and type identify the item in both presenter calls. id is 0 when the extra is absent, and
     * a null type turns favouriting off.
     */
    private int id;
    private String type;
    /**
     * Local copy of the collected flag, written only from successful presenter replies.
     */
    private boolean isCollect = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public NewsDetailsPresenter initPresenter() {
        return new NewsDetailsPresenter();
    }

    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initMarginTopView(titleRl);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        titleTxt.setText(title == null ? "" : title);
        id = intent.getIntExtra("id", 0);
        // NewsJumpUtil 传 String，SplashActivity 传 int
        Object typeExtra = intent.getExtras() == null ? null : intent.getExtras().get("type");
        // String.valueOf turns an int 12 and a String "12" into the same text, so the presenter
        // gets one form from either caller.
        type = typeExtra == null ? null : String.valueOf(typeExtra);
        if (type == null) {
            // 外链没有收藏
            imgCollect.setVisibility(View.GONE);
        } else {
            // Draws the unlit star first, because isCollect stays false until the query's reply
            // arrives.
            showCollect();
            if (BaseApplication.isLogin()) {
                // 服务端在此记录浏览历史
                mPresenter.isCollection(BaseApplication.getLoginUserId(), id, type);
            }
        }
        String url = intent.getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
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
            case R.id.img_collect:
                if (BaseApplication.isLogin()) {
                    // The requested value is the opposite of the current state: 0 when collected
                    // (remove), 1 otherwise (add).
                    mPresenter.addCollection(BaseApplication.getLoginUserId(), id, type, isCollect ? 0 : 1);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), LOGIN);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed login queries again; a cancelled login leaves the star as it was.
        if (requestCode == LOGIN && resultCode == RESULT_OK) {
            mPresenter.isCollection(BaseApplication.getLoginUserId(), id, type);
        }
    }

    private void showCollect() {
        imgCollect.setImageResource(isCollect ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    @Override
    public void isCollection(BaseGenericResult result) {
        if (result.getState() == 1) {
            String data = String.valueOf(result.getData());
            // getData is printed as text, so an Integer 1 gives "1" and a Double 1.0 gives "1.0".
            // Both mean collected; any other value, including null printed as "null", means not
            // collected.
            isCollect = data.equals("1") || data.equals("1.0");
            showCollect();
        }
    }

    @Override
    public void addCollection(BaseGenericResult result) {
        if (result.getState() == 1) {
            // The flag is toggled locally instead of being read from the reply, so the star and
            // toast show the requested change.
            isCollect = !isCollect;
            showCollect();
            showToast(isCollect ? "收藏成功" : "已取消收藏");
        }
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

    @Override
    protected void onDestroy() {
        // The web view is released before the base class tears the activity down.
        webView.destroy();
        super.onDestroy();
    }
}
