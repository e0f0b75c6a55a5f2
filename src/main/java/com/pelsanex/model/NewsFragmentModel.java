/*
 * Fetches paged lists of news items for a channel. getNewsData sends channel_id and page_index to
 * the getHomeWealthData endpoint and returns one WealthInfo result. getPlansNewsData also sends
 * child_id and calls getPlanningList, which returns a list of WealthInfo.DataListBean entries.
 * Both fix the page size at 10, run the call on the io scheduler, and forward each callback to the
 * caller's observer on the Android main thread, so the caller drives paging by passing the next
 * page_index.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.NewsFragmentContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewsFragmentModel implements NewsFragmentContract.Model {


    @Override
    public void getNewsData(int channel_id,int page_index, Observer<BaseGenericResult<WealthInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel_id", channel_id);
        jsonObject.put("page_index", page_index);
        // page_count is hard-coded to 10 and callers choose only page_index; stepping from page n
        // to n+1 keeps the size at 10.
        jsonObject.put("page_count", 10);
        LogUtils.d("jsonObject" +jsonObject.toString());
        RetrofitManager.getInstance().getService().getHomeWealthData("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<WealthInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<WealthInfo> baseResult) {
                        // The reply is logged through LogUtils.getResult before the observer sees
                        // it.
                        LogUtils.getResult(baseResult);
                        observer.onNext(baseResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors here are passed on without being logged, unlike in several other
                        // models in this package.
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });

    }

    @Override
    public void getPlansNewsData(int channel_id, int child_id,int page_index, Observer<BaseListGenericResult<WealthInfo.DataListBean>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channel_id", channel_id);
        jsonObject.put("page_index", page_index);
        jsonObject.put("child_id", child_id);
        jsonObject.put("page_count", 10);
        LogUtils.d("jsonObject" +jsonObject.toString());
        RetrofitManager.getInstance().getService().getPlanningList("YOUR_TIME_KEY",jsonObject.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseListGenericResult<WealthInfo.DataListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseListGenericResult<WealthInfo.DataListBean> baseResult) {
                        LogUtils.getResult(baseResult);
                        observer.onNext(baseResult);
                    }

                    @Override
                    public void onError(Throwable e) {
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });

    }
}
