/*
 * MVP contract for a meeting's paged message list and for editing one message's state with a
 * comment. The Model adds the user id to both calls. The View has no parameter for
 * editMessageState's String reply; it only gets editMessageStateSucces.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MyMeetMsgInfo;

import io.reactivex.Observer;

public interface NotificationMeetMsgContract {

    interface View extends IBaseView {

        void getMeetMsgListData(BaseListGenericResult<MyMeetMsgInfo> result);

        void editMessageStateSucces();
    }

    interface Presenter {

        void meetMsgList(int meetId, int pageIndex);

        void editMessageState(int messageId, int meetId, String commentContent);
    }

    interface Model {

        void meetMsgList(String user_id, int meet_id, int pageIndex, Observer<BaseListGenericResult<MyMeetMsgInfo>> observer);

        void editMessageState(int message_id, int meet_id, String user_id, String comment_content, Observer<BaseGenericResult<String>> observer);
    }
}
