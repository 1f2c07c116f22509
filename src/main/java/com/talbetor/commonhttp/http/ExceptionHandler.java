/*
 * Central sink for network failures: handleException takes a Throwable and picks a reaction by its
 * class. Server-side rejections (ApiException) and parse failures show a toast through the
 * application context. An HTTP status equal to Constants.RELOGIN1 posts a relogin MessageBean on
 * the default EventBus. SSL handshake failures are only logged, and connection errors, timeouts
 * and anything else pass silently.
 */
package com.talbetor.commonhttp.http;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.base.MessageBean;
import com.talbetor.commonhttp.base.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandler {
    private static final String TAG = "ExceptionHandler";

    private static final int UNAUTHORIZED = 202;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static void handleException(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            httpException.code();
            String hint;
            hint = "服务器返回错误:" + httpException.message() + httpException.code();
            // The relogin event carries the HTTP reason phrase as its text, and subscribers to
            // MessageBean on EventBus.getDefault() react to it. No toast is shown for any HTTP
            // error.
            if (httpException.code() == Constants.RELOGIN1) {
                EventBus.getDefault().post(new MessageBean("relogin", httpException.message()));
            }
        } else if (e instanceof ApiException) {    //服务器返回的错误
            // The toast shows the server's own message, which GsonResponseBodyConverter copies
            // from the reply's msg field when it builds the ApiException.
            String message = ((ApiException) e).getErrmsg();
            ToastUtils.showToast(BaseApplication.getContext(),message);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            //解析错误
            ToastUtils.showToast(BaseApplication.getContext(), "后台数据返回异常");
        } else if (e instanceof ConnectException) {
            //连接网络错误
        }else if(e instanceof SSLHandshakeException){
            // Handshake failures give the user no feedback and leave only the stack trace and a
            // debug log line.
            e.printStackTrace();
            Log.d(TAG, "handleException: "+e.getMessage());
        } else if (e instanceof ConnectTimeoutException) {
            //网络超时
        } else if (e instanceof SocketTimeoutException) {
            //网络超时
        } else {
            //其他
        }
    }
}
