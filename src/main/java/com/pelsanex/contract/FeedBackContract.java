/*
 * Feedback MVP contract: the View supplies the text through getContent and is told via
 * leaveWordSuccess; the Model sends it with a user id.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface FeedBackContract {

    interface View extends IBaseView {

        String getContent();

        void leaveWordSuccess();
    }

    interface Presenter {

        void leaveWord();
    }

    interface Model {

        void leaveWord(String userId, String content, Observer<BaseGenericResult<String>> observer);
    }
}
