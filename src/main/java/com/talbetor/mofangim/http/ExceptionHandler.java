/*
 * Turns a failed request's Throwable into feedback. For HTTP errors the status is logged, and the
 * RELOGIN1 status also posts a "relogin" MessageBean on EventBus. An ApiException shows its server
 * message as a toast. JSON parse failures share one generic toast, and SSL handshake failures go
 * to the log. The checks run in order, so the first matching type decides the outcome.
 */
package com.talbetor.mofangim.http;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.MyApplication;
import com.talbetor.mofangim.base.MessageBean;
import com.talbetor.mofangim.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 异常处理
 */
public class ExceptionHandler {
    private static final String TAG = "ExceptionHandler";
    //对应HTTP的状态码
    private static final int BAD_GATEWAY = 502;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int UNAUTHORIZED = 401;
    private static final int SERVICE_UNAVAILABLE = 503;

    public static void handleException(Throwable e) {
        if (e instanceof HttpException) {             //HTTP错误
            HttpException httpException = (HttpException) e;
            int code = httpException.code();
            String msg = "服务器返回错误:" + httpException.message() + code;
            // Only the RELOGIN1 status triggers relogin, and the event carries the HTTP reason
            // phrase, not a server body message.
            if (httpException.code() == Constants.RELOGIN1) {
                Log.e("httperror","登录错误");
                EventBus.getDefault().post(new MessageBean("relogin",httpException.message()));
            } else {
                Log.e("httperror","其他错误");
            }
        } else if (e instanceof ApiException) {
            // The response converters in this package throw ApiException for non-success codes, so
            // this toast shows the message the server sent.
            String msg = ((ApiException) e).getErrmsg();
            ToastUtils.showToast(MyApplication.getContext(), msg);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {

            // Gson's JsonParseException, org.json's JSONException and Android's ParseException all
            // get this same toast.
            ToastUtils.showToast(MyApplication.getContext(),"后台数据返回异常");
        } else if (e instanceof ConnectException) {
        } else if (e instanceof SSLHandshakeException) {
            // Handshake failures are only printed and logged; no toast is shown.
            e.printStackTrace();
            Log.d("ExceptionHandler", "handleException: "+e.getMessage());

        } else if (e instanceof ConnectTimeoutException) {
        } else if (e instanceof SocketTimeoutException) {
        }
    }
}
