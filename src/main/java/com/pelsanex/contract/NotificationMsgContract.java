/*
 * Message-list MVP contract: the Model loads a user's messages as a list result and edits one
 * message's state by numeric id; the Presenter takes only that id, so it must add the user id
 * itself.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;
import com.pelsanex.view.info.MsgInfo;

import io.reactivex.Observer;

public interface NotificationMsgContract {

    interface View extends IBaseView {

        void getMyMessageData(BaseListGenericResult<MsgInfo> result);

        void editMessageState(BaseGenericResult<String> result);
    }

    interface Presenter {

        void myMessage();

        void editMessageState(int id);
    }

    interface Model {

        void myMessage(String user_id, Observer<BaseListGenericResult<MsgInfo>> observer);

        void editMessageState(int message_id, String user_id, Observer<BaseGenericResult<String>> observer);
    }
}
