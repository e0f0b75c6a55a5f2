/*
 * MVP contract for a meeting's member list. The Presenter needs only the meeting id, while the
 * Model also takes the user id and gives a MeetAddressBookInfo list to its Observer.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MeetAddressBookInfo;

import io.reactivex.Observer;

public interface MeetAddressBookContract {

    interface View extends IBaseView {

        void receiveMeetUserList(BaseListGenericResult<MeetAddressBookInfo> result);
    }

    interface Presenter {

        void receiveMeetUserList(int meetId);
    }

    interface Model {

        void getMeetUserList(String user_id, int meet_id, Observer<BaseListGenericResult<MeetAddressBookInfo>> observer);
    }
}
