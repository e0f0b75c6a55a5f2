/*
 * Requests one page of confirmation messages for a meeting and hands the ConsiderationInfo reply
 * to the caller's Observer. The meeting id and page index go into a JSON body, which is sent with
 * a fixed key through RetrofitManager's getConfirmList. The call is subscribed on the IO scheduler
 * and observed on the Android main thread.
 */
package com.pelsanex.model;

import com.alibaba.fastjson.JSONObject;
import com.pelsanex.contract.ConfirmMeetMsgContract;
import com.pelsanex.net.RetrofitManager;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ConsiderationInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * @package :com.pelsanex.model
 */

public class ConfirmMeetMsgModel implements ConfirmMeetMsgContract.Model {
    @Override
    public void getConfirmMsg(int meetId, int pageIndex, Observer<BaseGenericResult<ConsiderationInfo>> observer) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("meet_id", meetId);
        // No page size is sent, so the page length is left to the server; pageIndex is passed on
        // unchecked.
        jsonObject.put("page_index", pageIndex);
        LogUtils.d("jsonObject" + jsonObject.toString());
        RetrofitManager.getInstance().getService().getConfirmList("YOUR_APP_CONTROL_KEY", jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseGenericResult<ConsiderationInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<ConsiderationInfo> baseGenericResult) {
                        // Results are logged before they are forwarded; errors and completion pass
                        // straight through.
                        LogUtils.getResult(baseGenericResult);
                        observer.onNext(baseGenericResult);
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
