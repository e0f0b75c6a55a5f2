/*
 * MVP contract for a paged list of earlier meetings in a client channel, also keyed by a meeting
 * id. The Model adds the user id and returns a PreviousMeetingsInfo list.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.PreviousMeetingsInfo;

import io.reactivex.Observer;

public interface PreviousMeetingsContract {

    interface View extends IBaseView {

        void receiveMeetList(BaseListGenericResult<PreviousMeetingsInfo> result);
    }

    interface Presenter {

        void getMeetList(int clientChannelId, int meetId, int pageIndex);
    }

    interface Model {

        void getMeetList(int client_channel_id, int meet_id, String user_id, int pageIndex, Observer<BaseListGenericResult<PreviousMeetingsInfo>> observer);
    }
}
