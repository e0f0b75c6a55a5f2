/*
 * Sends a search request and passes the reply to the caller's observer. The query arguments go
 * into a fastjson object, which becomes the data form field of ApiService.searchInfo. The request
 * runs on the io scheduler, and each callback arrives on the Android main thread. Every event of
 * the inner observer is forwarded unchanged; the reply or the error message is logged first.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.SearchContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @描述:搜索
 */

public class SearchModel implements SearchContract.Model {

    @Override
    public void searchInfo(String keywords, int type, int pageIndex, Observer<BaseGenericResult<WealthInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyword",keywords);
        jsonObject.put("type",type);
        jsonObject.put("page_index",pageIndex);
        // The page size is fixed here; callers choose only the page number.
        jsonObject.put("page_count",10);
        LogUtils.d("jsonObject"+jsonObject.toString());
        // subscribeOn moves the network call off the calling thread, and observeOn brings the
        // results back to the main thread so the observer can update views directly.
        RetrofitManager.getInstance().getService().searchInfo("YOUR_TIME_KEY",jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<WealthInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing the Disposable up lets the caller dispose it to cancel the
                        // request.
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<WealthInfo> info) {
                        LogUtils.getResult(info);
                        observer.onNext(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.d("--11--onError"+e.getMessage());
                        // Errors are logged and then forwarded, so the caller's onError decides
                        // what the user sees.
                        observer.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        observer.onComplete();
                    }
                });
    }
}
