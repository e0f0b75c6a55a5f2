/*
 * Collects RxJava subscriptions in one CompositeDisposable, so clear() disposes each one added so
 * far and the manager can still take new ones.
 */
package com.pelsanex.net.baserx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 管理订阅
 */
public class RxManager {

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void add(Disposable d) {
        compositeDisposable.add(d);
    }

    public void clear() {
        compositeDisposable.clear();
    }
}
