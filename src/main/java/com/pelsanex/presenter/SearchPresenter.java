/*
 * Runs a keyword search for the search screen. After a network check and a non-blank keyword
 * check, it shows loading, asks the model for one page of WealthInfo results, and hands the result
 * or an error back to the view, hiding loading in either case.
 */
package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.SearchContract;
import com.pelsanex.model.SearchModel;
import com.pelsanex.utils.CommonUtils;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    private SearchContract.Model mModel;

    public SearchPresenter() {
        mModel = new SearchModel();
    }

    @Override
    public void searchInfo(String keywords, int type, int pageIndex) {
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
        } else {
            // CommonUtils.isEmpty ignores spaces, so a keyword made only of spaces is rejected
            // with a prompt instead of being sent.
            if (CommonUtils.isEmpty(keywords)) {
                getView().showToast("请输入关键字");
            } else {
                getView().showLoading("");
                // type and pageIndex pass through unchanged; which page comes next is decided by
                // the caller.
                mModel.searchInfo(keywords, type, pageIndex, new Observer<BaseGenericResult<WealthInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(BaseGenericResult<WealthInfo> genericResult) {
                        getView().getSearchData(genericResult);
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().receiveError();
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            }

        }
    }
}
