/*
 * MVP contract that checks and sets whether an item is collected by the user. Both replies are raw
 * BaseGenericResult with no typed payload. The Presenter's collection argument reaches the Model
 * as flag.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;

import io.reactivex.Observer;

public interface NewsDetailsContract {

    interface View extends IBaseView {

        void isCollection(BaseGenericResult result);

        void addCollection(BaseGenericResult result);
    }

    interface Presenter {

        void isCollection(String userId, int action, String actionType);

        void addCollection(String userId, int action, String actionType, int collection);
    }

    interface Model {

        void addCollection(String userId, int action, String actionType, int flag, Observer<BaseGenericResult> observer);

        void isCollection(String userId, int action, String actionType, Observer<BaseGenericResult> observer);
    }
}
