/*
 * Loads the attendee list of one meeting for the logged-in user and hands the whole list result to
 * the view. When offline it calls receiveError without ever showing a loading indicator. When
 * online it shows loading first, and both the success and error paths hide it again.
 */
package com.pelsanex.presenter;

import com.pelsanex.base.BaseApplication;
import com.pelsanex.base.BasePresenter;
import com.pelsanex.contract.MeetAddressBookContract;
import com.pelsanex.model.MeetAddressBookModel;
import com.pelsanex.utils.NetUtils;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MeetAddressBookInfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MeetAddressBookPresenter extends BasePresenter<MeetAddressBookContract.View> implements MeetAddressBookContract.Presenter {

    private MeetAddressBookContract.Model mModel;

    public MeetAddressBookPresenter() {
        this.mModel = new MeetAddressBookModel();
    }

    @Override
    public void receiveMeetUserList(int meetId) {
        // Being offline is reported through the same receiveError as a failed request, not through
        // a toast.
        if (!NetUtils.isNetworkAvailable(getView().getMContext())) {
            getView().receiveError();
            return;
        }
        getView().showLoading("");
        // meetId is passed through unchanged, after the login user id read from BaseApplication at
        // call time.
        mModel.getMeetUserList(BaseApplication.getLoginUserId(), meetId, new Observer<BaseListGenericResult<MeetAddressBookInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onNext(BaseListGenericResult<MeetAddressBookInfo> meetAddressBookBeanBaseEntity) {
                // Loading is hidden before the list is delivered, so the view is out of its
                // loading state when receiveMeetUserList runs.
                getView().hideLoading();
                getView().receiveMeetUserList(meetAddressBookBeanBaseEntity);
            }

            @Override
            public void onError(Throwable e) {
                // Here the error callback comes first and hideLoading second, the reverse of
                // onNext.
                getView().receiveError();
                getView().hideLoading();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
