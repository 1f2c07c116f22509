/* Stand-in for EasyHttp (not served here): turns responses into results and failures into readable exceptions. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /** Converts a finished response into an object of the given type, or throws. */
    Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception;

    /** Maps a failure onto the exception that is reported to the listener. */
    Exception requestFail(LifecycleOwner lifecycle, Exception e);
}
