/*
 * MVP contract for a meeting message's delivery situation and for sending that message.
 * meetMsgSituation needs only the meeting id. The Model's sendMeetMsg has one String parameter,
 * user_id, where the Presenter's has receiverIds.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.ReceiveMeetNoticeInfo;

import io.reactivex.Observer;

public interface ReceiveMeetNoticeContract {

    interface View extends IBaseView {

        void receiveMeetMsgSituation(BaseGenericResult<ReceiveMeetNoticeInfo> result);

        void sendMeetMsg(BaseGenericResult<String> result);
    }

    interface Presenter {

        void meetMsgSituation(int meetId);

        void sendMeetMsg(String receiverIds, int meetId, int messageId);
    }

    interface Model {

        void meetMsgSituation(int meet_id, Observer<BaseGenericResult<ReceiveMeetNoticeInfo>> observer);

        void sendMeetMsg(String user_id, int meet_id, int messageId, Observer<BaseGenericResult<String>> observer);
    }
}
