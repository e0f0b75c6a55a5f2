/*
 * Holds the view that a base screen attaches through the package-private attach, plus Rx
 * disposables added during work. dettach clears the disposables before dropping the view, so
 * getView returns null afterward and callers must check it.
 */
package com.pelsanex.base;

import com.pelsanex.net.baserx.RxManager;

import io.reactivex.disposables.Disposable;

public abstract class BasePresenter<V> {

    protected V mView;

    void attach(V iView) {
        this.mView = iView;
    }

    public V getView() {
        return mView;
    }

    void dettach() {
        this.onUnsubscribe();
        this.mView = null;
    }
    /**
     * RxBus 订阅
     */
    private RxManager rxManager;

    public void addSubscription(Disposable s) {
        if (this.rxManager == null) {
            this.rxManager = new RxManager();
        }
        this.rxManager.add(s);
    }

    /**
     * 取消订阅
     */
    private void onUnsubscribe() {
        if (rxManager != null) {
            rxManager.clear();
        }
    }

}
