/*
 * Operations a presenter calls on its screen: loading indicator, toasts, error notice, context.
 */
package com.pelsanex.base;

import android.content.Context;

public interface IBaseView {

    void showLoading(String title);

    void hideLoading();

    void showToast(String text);

    void receiveError();

    Context getMContext();
}
