package com.callelor.urils.http;

/**
 * The answer to one backend request, delivered on the main thread.
 */
public interface MyCallback<T> {

    void onSuccess(T info);

    void onFail(String msg);
}
