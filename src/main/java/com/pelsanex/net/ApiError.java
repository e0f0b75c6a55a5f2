/*
 * Unchecked so RxJava can carry it through onError; callers branch on getCode.
 */
package com.pelsanex.net;

/**
 * 接口错误:code 0 = 服务端返回的提示信息,-1 = 网络等其它错误
 */
public class ApiError extends RuntimeException {

    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
