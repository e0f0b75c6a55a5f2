/*
 * Fetches the "more" page content, which needs no user id or other parameters, and unwraps it for
 * the view. Unlike several presenters here, it filters on the reply itself. State 1 passes only
 * the MoreInfo payload to getMoreData, while any other state and any thrown error both end in
 * receiveError.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.MoreFragmentContract;
import com.pelsanex.model.MoreFragmentModel;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MoreInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MoreFragmentPresenter extends BasePresenter<MoreFragmentContract.View> implements MoreFragmentContract.Presenter {

    private MoreFragmentContract.Model mModel;

    public MoreFragmentPresenter() {
        mModel = new MoreFragmentModel();
    }

    @Override
    public void getMoreData() {
        mModel.getMoreData(new Observer<BaseGenericResult<MoreInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseGenericResult<MoreInfo> getMoreDataBeanBaseEntity) {
                // State 1 is success. For example, a reply with state 0 reaches the view exactly
                // as a network failure would.
                if (getMoreDataBeanBaseEntity.getState() == 1) {
                    getView().getMoreData(getMoreDataBeanBaseEntity.getData());
                } else {
                    getView().receiveError();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Shares receiveError with the non-1 state branch above, so the view cannot tell
                // the two apart.
                getView().receiveError();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
