package com.chad.library.adapter.base.util.rx;

/**
 * A job for RxHelper: doInBackground runs on a worker thread, onResult gets its value on the main
 * thread.
 */
public interface RxTaskCall<T> {

    T doInBackground();

    void onResult(T result);
}
