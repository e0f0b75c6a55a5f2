/*
 * Fetches the logged-in user's address book and toggles a collect flag on an entry, relaying the
 * results from AddressBookModel to the attached view. Both requests go out only after a network
 * check on the view's context. Without a connection, the view gets the net_error string as a toast
 * and the model is not called. Each subscription is handed to addSubscription from the base
 * presenter, and a reply counts as success only when its state equals 1.
 */
package com.pelsanex.presenter;

import com.pelsanex.R;
import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.AddressBookContract;
import com.pelsanex.model.AddressBookModel;
import com.pelsanex.net.ApiError;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.AddressBookInfo;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * 通讯录
 */
public class AddressBookPresenter extends BasePresenter<AddressBookContract.View> implements AddressBookContract.Presenter {

    private Disposable mDisposable;
    private Disposable mdDisposable;
    private AddressBookContract.Model mModel;


    /**
     * The model is built here, so each presenter instance works with its own AddressBookModel.
     */
    public AddressBookPresenter() {
        mModel = new AddressBookModel();
    }

    @Override
    public void getAddressBook() {
        if (NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().showLoading("");
            mModel.getAddressBook(BaseApplication.getLoginUserId(), new Observer<BaseGenericResult<AddressBookInfo>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(BaseGenericResult<AddressBookInfo> info) {
                    // A reply with any state other than 1 reaches the view neither as data nor as
                    // an error; only the loading indicator is cleared below.
                    if (info.getState() == 1) {
                        getView().receiveAddressBook(info);
                    }
                    // This runs after the state check, so the indicator is cleared whether or not
                    // the reply succeeded.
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
        } else {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void collectOrUnCollect(String id, int flag) {
        if (NetUtils.isNetworkAvailable(getView().getMContext())) {
            mModel.collectOrUnCollect(BaseApplication.getLoginUserId(), id, flag, new Observer<BaseGenericResult>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addSubscription(d);
                }

                @Override
                public void onNext(BaseGenericResult info) {
                    if (info.getState() == 1) {
                        getView().collectOrUnCollectSuccess();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // An error code of 0 shows the error's own message and any other code shows
                    // the fixed failure text. No loading state is touched, because this request
                    // never showed one.
                    getView().showToast(((ApiError) e).getCode() == 0 ? e.getMessage() : "操作失败");
                }

                @Override
                public void onComplete() {
                }
            });
        } else {
            getView().showToast(getView().getMContext().getResources().getString(R.string.net_error));
        }
    }
}
