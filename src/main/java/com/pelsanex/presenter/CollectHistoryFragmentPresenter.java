/*
 * Loads a list of WealthInfo entries for the logged-in user, either collected items via myCollect
 * or browsing history via myBrowsing. Both kinds go to the same receiveCollectAndBrowsing
 * callback, and the type argument is passed straight to the model in both cases. myCollect runs
 * only after a network check and otherwise toasts the net_error string, while myBrowsing calls the
 * model directly. Neither method shows a loading indicator, and each result is forwarded without
 * inspecting its state.
 */
package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.CollectHistoryFragmentContract;
import com.pelsanex.model.CollectHistoryFragmentModel;
import com.pelsanex.utils.LogUtils;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 收藏 浏览历史
 */
public class CollectHistoryFragmentPresenter extends BasePresenter<CollectHistoryFragmentContract.View> implements CollectHistoryFragmentContract.Presenter {

    private CollectHistoryFragmentContract.Model mModel;


    public CollectHistoryFragmentPresenter() {
        mModel = new CollectHistoryFragmentModel();
    }

    @Override
    public void myCollect(int type) {
        if (NetUtils.isNetworkAvailable(getView().getMContext())) {
            mModel.myCollect(type, BaseApplication.getLoginUserId(), new Observer<BaseListGenericResult<WealthInfo.DataListBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(BaseListGenericResult<WealthInfo.DataListBean> info) {
                    // The result is passed on untouched, so any state check is left to the view.
                    mView.receiveCollectAndBrowsing(info);
                }

                @Override
                public void onError(Throwable e) {
                    mView.receiveError();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void myBrowsing(int type) {
        mModel.myBrowsing(type, BaseApplication.getLoginUserId(), new Observer<BaseListGenericResult<WealthInfo.DataListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseListGenericResult<WealthInfo.DataListBean> info) {
                mView.receiveCollectAndBrowsing(info);
            }

            @Override
            public void onError(Throwable e) {
                // The debug log marks the failure before the view is told, so browsing errors can
                // be told apart from collect errors, which log nothing.
                LogUtils.d("myBrowsing===onError");
                mView.receiveError();
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
