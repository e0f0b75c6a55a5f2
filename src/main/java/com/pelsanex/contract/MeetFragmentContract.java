/*
 * MVP contract that loads meeting data for one client channel. The Model adds the user id and
 * delivers a single MeetInfo result.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.MeetInfo;

import io.reactivex.Observer;

public interface MeetFragmentContract {

    interface View extends IBaseView {

        void receiveData(BaseGenericResult<MeetInfo> result);
    }

    interface Presenter {

        void getMeetData(int clientChannelId);
    }

    interface Model {

        void getMeetData(String user_id, int client_channel_id, Observer<BaseGenericResult<MeetInfo>> observer);
    }
}
