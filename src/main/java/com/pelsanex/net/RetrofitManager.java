/*
 * Builds one Retrofit service for the whole app and wraps each Observable-returning call so that
 * subscribers see only ApiError failures. A reply whose state field is not 1 becomes ApiError code
 * 0 with the server's message, and any other failure, such as a network or HTTP error, becomes
 * code -1 with the original message.
 */
package com.pelsanex.net;

import com.pelsanex.constants.ApiConstants;
import com.pelsanex.view.info.BaseGenericResult;
import com.pelsanex.view.info.BaseListGenericResult;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 单例:state != 1 的回复转为 ApiError(0, msg),其它异常转为 ApiError(-1, ...)
 */
public class RetrofitManager {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance.
     */
    private static volatile RetrofitManager instance;

    private final ApiService service;

    private RetrofitManager() {
        // Factory order matters: Retrofit asks the error adapter first, and it hands off to the
        // RxJava2 factory through nextCallAdapter.
        service = new Retrofit.Builder()
                .baseUrl(ApiConstants.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new ApiErrorCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }

    /**
     * Runs inside map, so the throw becomes an onError event; other reply types and state 1 pass
     * through untouched.
     */
    private static Object checkState(Object reply) {
        if (reply instanceof BaseGenericResult && ((BaseGenericResult) reply).getState() != 1) {
            throw new ApiError(0, ((BaseGenericResult) reply).getMsg());
        }
        if (reply instanceof BaseListGenericResult && ((BaseListGenericResult) reply).getState() != 1) {
            throw new ApiError(0, ((BaseListGenericResult) reply).getMsg());
        }
        return reply;
    }

    /**
     * 包装 RxJava2 的 Observable,统一错误类型
     */
    private static class ApiErrorCallAdapterFactory extends CallAdapter.Factory {

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != Observable.class) {
                // Returning null lets Retrofit try the next factory for non-Observable return
                // types.
                return null;
            }
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Observable<Object>> delegate =
                    (CallAdapter<Object, Observable<Object>>) retrofit.nextCallAdapter(this, returnType, annotations);
            // An ApiError from checkState is kept as is; anything else is wrapped with code -1,
            // whose message may be null.
            final Function<Throwable, ObservableSource<Object>> toApiError = e ->
                    Observable.error(e instanceof ApiError ? e : new ApiError(-1, e.getMessage()));
            return new CallAdapter<Object, Observable<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Observable<Object> adapt(Call<Object> call) {
                    // map runs before onErrorResumeNext so the state check's ApiError also passes
                    // through the same handler.
                    return delegate.adapt(call).map(RetrofitManager::checkState).onErrorResumeNext(toApiError);
                }
            };
        }
    }
}
