/*
 * Base fragment for MVP screens. It inflates its layout once and keeps the root view across view
 * re-creation. It binds ButterKnife, creates the presenter through initPresenter and attaches
 * itself as the presenter's view before initViewsAndEvents runs. Data loading is deferred:
 * LazyLoadFragment calls onFragmentFirstVisible, which runs loadData once the fragment first
 * becomes visible. Rx disposables collected here are cleared in onDestroy, and overlay error and
 * empty-state views are stacked over a content view in a FrameLayout; initErrorView must run,
 * typically inside initViewsAndEvents, before showErrorView or hideErrorView, since both
 * dereference those fields.
 */
package com.pelsanex.base;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelsanex.R;
import com.pelsanex.net.baserx.RxManager;
import com.pelsanex.utils.CommonUtils;

import io.reactivex.disposables.Disposable;

/**
 * V is the contract the presenter talks to; attach receives this through an unchecked cast, so the
 * subclass must itself implement V.
 */
public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends LazyLoadFragment {

    public int noData = 1;

    /**
     * Set in the first onCreateView and nulled in onDestroy; it is also null whenever
     * initPresenter returns null.
     */
    protected T mPresenter;
    private Unbinder unbinder;
    /**
     * Kept across onDestroyView so a returning page shows the same views; cleared only in
     * onDestroy.
     */
    private View rootView;

    private View mNoIntentView;
    private View mNoIntentView2;

    private View mNoResponseView;
    private View mNoResponseView2;
    private View mNoResponseView3;
    protected View mNoResponseView4;
    private View mZeroDataView;

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate, bind, build the presenter, attach, then init, in that order, so
        // initViewsAndEvents can already use bound views and an attached presenter.
        if (rootView == null) {
            rootView = inflater.inflate(getContentViewLayoutID(), container, false);
            unbinder=ButterKnife.bind(this, rootView);
            mPresenter = initPresenter();
            if (mPresenter != null) {
                mPresenter.attach((V) this);
            }
            initViewsAndEvents();
        } else {
            // The cached view survived onDestroyView, which unbound ButterKnife, so bind again;
            // initViewsAndEvents is not rerun, so listeners set earlier stay on the cached views.
            unbinder = ButterKnife.bind(this, rootView);
            // A view can have only one parent; without removing it from the old container, adding
            // the returned view again would throw IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }


    /**
     * 给需要非网络错误提示  但是需要放在通知栏巴下面
     * 文章点赞 收藏等自定义网络错误提示 会覆盖statusbar的位置
     *
     * @param fistView
     */
    public void initMarginTopView(View fistView) {
        // Throws ClassCastException unless fistView sits in a ConstraintLayout. The margin is
        // status bar height plus 10dp in pixels: with a 72px status bar and 10dp converting to
        // 30px, it is 102px.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) fistView.getLayoutParams();
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(getContext()) + CommonUtils.dip2px(getContext(), 10);
        fistView.setLayoutParams(layoutParams);

    }

    public abstract T initPresenter();

    /**
     * LazyLoadFragment calls this only on the first transition to visible, so loadData runs once
     * per lifecycle, not on every page switch.
     */
    @Override
    protected void onFragmentFirstVisible() {
        loadData();
    }

    protected abstract void loadData();

    public View getStateViewRoot() {
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Needed because onCreateView binds again on reuse; unbinder is always set there first.
        unbinder.unbind();
    }
    /**
     * RxBus 订阅
     */
    private RxManager rxManager;

    /**
     * The RxManager is created on the first subscription, so onUnsubscribe does nothing until
     * then.
     */
    public void addSubscription(Disposable s) {
        if (this.rxManager == null) {
            this.rxManager = new RxManager();
        }
        this.rxManager.add(s);
    }

    /**
     * 取消订阅
     */
    public void onUnsubscribe() {
        if (rxManager != null) {
            rxManager.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears this fragment's disposables, then detaches the presenter, which clears its own
        // and drops its view; nulling rootView makes a later onCreateView inflate fresh.
        onUnsubscribe();
        if (mPresenter != null) {
            mPresenter.dettach();
            mPresenter = null;
        }
        rootView = null;
    }

    /**
     * recycleview 无数据提示图片
     * @param recyclerView
     */
    protected void initRecycleEmptyLayout(RecyclerView recyclerView){
        // The RecyclerView's parent only supplies layout params, since attachToRoot is false and
        // nothing adds the view here. It overwrites mNoResponseView4, so later showErrorView(7)
        // and hideErrorView toggle this view, not the one initErrorView added.
        mNoResponseView4 = getLayoutInflater()
                .inflate(R.layout.error_no_response_layout4, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * 初始化错误页面
     *
     * @param mLlRootView   根布局 用于添加防止各种类型的错误页面
     * @param mContentView  承载错误页面的view
     */
    protected void initErrorView(FrameLayout mLlRootView, View mContentView) {
        // Each overlay is inflated against the frame for its layout params, added on top of the
        // existing children in the listed order, then hidden, leaving the content view visible.
        // Calling this twice adds a second set, and the fields then point at the new one.
        this.mContentView = mContentView;
        mNoIntentView = LayoutInflater.from(getActivity()).inflate(R.layout.error_nointernet_layout, mLlRootView, false);
        mNoIntentView2 = LayoutInflater.from(getActivity()).inflate(R.layout.error_nointernet_layout2, mLlRootView, false);
        mZeroDataView = LayoutInflater.from(getActivity()).inflate(R.layout.error_zerodata_layout, mLlRootView, false);
        mNoResponseView = LayoutInflater.from(getActivity()).inflate(R.layout.error_no_response_layout, mLlRootView, false);
        mNoResponseView2 = LayoutInflater.from(getActivity()).inflate(R.layout.error_no_response_layout2, mLlRootView, false);
        mNoResponseView3 = LayoutInflater.from(getActivity()).inflate(R.layout.error_no_response_layout3, mLlRootView, false);
        mNoResponseView4 = LayoutInflater.from(getActivity()).inflate(R.layout.error_no_response_layout4, mLlRootView, false);
        mLlRootView.addView(mNoIntentView);
        mLlRootView.addView(mNoIntentView2);
        mLlRootView.addView(mZeroDataView);
        mLlRootView.addView(mNoResponseView);
        mLlRootView.addView(mNoResponseView2);
        mLlRootView.addView(mNoResponseView3);
        mLlRootView.addView(mNoResponseView4);
        mNoIntentView2.setVisibility(View.GONE);
        mNoIntentView.setVisibility(View.GONE);
        mZeroDataView.setVisibility(View.GONE);
        mNoResponseView.setVisibility(View.GONE);
        mNoResponseView2.setVisibility(View.GONE);
        mNoResponseView3.setVisibility(View.GONE);
        mNoResponseView4.setVisibility(View.GONE);

    }

    /**
     * 控制错误页面的显示
     *
     * @param type     错误类型
     * @param listener 重新加载结果
     */
    protected void showErrorView(int type, View.OnClickListener listener) {
        // Each type from 1 to 7 shows exactly one overlay and hides the rest: 1 the empty-data
        // view, 2 and 4 the two no-network views, 3, 5, 6 and 7 the four no-response views. Only
        // types 2 and 4 attach listener to btn_err_reload; a null listener keeps whatever was set
        // before. Any other type matches no case, so the overlays keep their previous visibility.
        switch (type) {
            case 1: // 非没网络错误 比如没收藏 没点赞
                mZeroDataView.setVisibility(View.VISIBLE);
                mNoIntentView.setVisibility(View.GONE);
                mNoIntentView2.setVisibility(View.GONE);
                mNoResponseView.setVisibility(View.GONE);
                mNoResponseView2.setVisibility(View.GONE);
                mNoResponseView3.setVisibility(View.GONE);
                mNoResponseView4.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                break;
            case 2: // 没网络
                mZeroDataView.setVisibility(View.GONE);
                mNoIntentView.setVisibility(View.VISIBLE);
                mNoIntentView2.setVisibility(View.GONE);
                mNoResponseView.setVisibility(View.GONE);
                mNoResponseView2.setVisibility(View.GONE);
                mNoResponseView3.setVisibility(View.GONE);
                mNoResponseView4.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                if (listener != null)
                    mNoIntentView.findViewById(R.id.btn_err_reload).setOnClickListener(listener);
                break;
            case 3:
                mZeroDataView.setVisibility(View.GONE);
                mNoIntentView.setVisibility(View.GONE);
                mNoIntentView2.setVisibility(View.GONE);
                mNoResponseView.setVisibility(View.VISIBLE);
                mNoResponseView2.setVisibility(View.GONE);
                mNoResponseView3.setVisibility(View.GONE);
                mNoResponseView4.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                break;
            case 4:
                mZeroDataView.setVisibility(View.GONE);
                mNoIntentView.setVisibility(View.GONE);
                mNoIntentView2.setVisibility(View.VISIBLE);
                mNoResponseView.setVisibility(View.GONE);
                mNoResponseView2.setVisibility(View.GONE);
                mNoResponseView3.setVisibility(View.GONE);
                mNoResponseView4.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                if (listener != null)
                    mNoIntentView2.findViewById(R.id.btn_err_reload).setOnClickListener(listener);
                break;
            case 5:
                mZeroDataView.setVisibility(View.GONE);
                mNoIntentView.setVisibility(View.GONE);
                mNoIntentView2.setVisibility(View.GONE);
                mNoResponseView.setVisibility(View.GONE);
                mNoResponseView2.setVisibility(View.VISIBLE);
                mNoResponseView3.setVisibility(View.GONE);
                mNoResponseView4.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                break;
            case 6:
                mZeroDataView.setVisibility(View.GONE);
                mNoIntentView.setVisibility(View.GONE);
                mNoIntentView2.setVisibility(View.GONE);
                mNoResponseView.setVisibility(View.GONE);
                mNoResponseView2.setVisibility(View.GONE);
                mNoResponseView3.setVisibility(View.VISIBLE);
                mNoResponseView4.setVisibility(View.GONE);
                mContentView.setVisibility(View.GONE);
                break;
            case 7:
                mZeroDataView.setVisibility(View.GONE);
                mNoIntentView.setVisibility(View.GONE);
                mNoIntentView2.setVisibility(View.GONE);
                mNoResponseView.setVisibility(View.GONE);
                mNoResponseView2.setVisibility(View.GONE);
                mNoResponseView3.setVisibility(View.GONE);
                mNoResponseView4.setVisibility(View.VISIBLE);
                mContentView.setVisibility(View.GONE);
                break;
        }
        // Runs for every type, including unmatched ones, so any call hides the content view.
        mContentView.setVisibility(View.GONE);
    }


    /**
     * 在相应错误页面的请求得到结果后,一定要隐藏错误页面,显示主页面
     */
    protected void hideErrorView() {
        // The inverse of showErrorView: all seven overlays are hidden and the content is shown,
        // whichever overlay was visible.
        mNoIntentView.setVisibility(View.GONE);
        mNoIntentView2.setVisibility(View.GONE);
        mZeroDataView.setVisibility(View.GONE);
        mNoResponseView.setVisibility(View.GONE);
        mNoResponseView2.setVisibility(View.GONE);
        mNoResponseView3.setVisibility(View.GONE);
        mNoResponseView4.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);
    }

    private View mContentView;
}
