/*
 * MVP contract for keyword search by type and page. SearchModel implements the Model with the page
 * size fixed at 10, and the View gets one WealthInfo page.
 */
package com.pelsanex.contract;

import com.pelsanex.base.IBaseView;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.WealthInfo;

import io.reactivex.Observer;

public interface SearchContract {

    interface View extends IBaseView {

        void getSearchData(BaseGenericResult<WealthInfo> result);
    }

    interface Presenter {

        void searchInfo(String keywords, int type, int pageIndex);
    }

    interface Model {

        void searchInfo(String keywords, int type, int pageIndex, Observer<BaseGenericResult<WealthInfo>> observer);
    }
}
