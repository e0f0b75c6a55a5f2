/*
 * Address-book MVP contract: the Presenter triggers loading and the collect toggle without a user
 * id, the Model performs both for a given user id, and the View receives the AddressBookInfo
 * result or a collect-success call.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.AddressBookInfo;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface AddressBookContract {

    interface View extends IBaseView {

        void receiveAddressBook(BaseGenericResult<AddressBookInfo> result);

        void collectOrUnCollectSuccess();
    }

    interface Presenter {

        void getAddressBook();

        void collectOrUnCollect(String id, int flag);
    }

    interface Model {

        void getAddressBook(String userId, Observer<BaseGenericResult<AddressBookInfo>> observer);

        void collectOrUnCollect(String userId, String targetUserId, int collect, Observer<BaseGenericResult> observer);
    }
}
