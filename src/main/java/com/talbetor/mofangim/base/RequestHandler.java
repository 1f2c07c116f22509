/*
 * Turns each finished OkHttp response into the object the caller asked for, and turns each request
 * failure into one of the EasyHttp exception types. requestSucceed first checks the HTTP status.
 * It returns the raw Response or a decoded Bitmap before the body is read. Otherwise it reads the
 * body text once and parses it as String, JSONObject, JSONArray or, through the shared Gson
 * instance, any other type, then checks the code of an HttpData result. requestFail sorts
 * timeouts, host lookup failures and other IO errors by type and logs what it returns.
 */
package com.talbetor.mofangim.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ResultException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.exception.TokenException;
import com.talbetor.mofangim.MyApplication;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *    desc   : 请求处理类
 */
public final class RequestHandler implements IRequestHandler {

    /**
     * Shared by all calls; Gson instances are thread-safe, so concurrent requests can use this one
     * instance.
     */
    private static final Gson GSON = new Gson();

    /**
     * 验证请求是否成功
     *
     * @param lifecycle             请求的生命周期
     * @param response              服务器最终返回的 ResponseBody，可在此读取，注意不要影响到外层的读取
     * @param type                  需要转换成的类型
     *
     * @return                      返回解析之后的结果
     */
    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception {
        // isSuccessful covers status 200 to 299, so a 404 or a 500, for example, fails here before
        // the body is touched.
        if (!response.isSuccessful()) {
            throw new ResponseException("后台数据返回异常", response);
        }
        ResponseBody body = response.body();
        // 如果返回空的，则不进行解析
        if (body == null) {
            return null;
        }
        // Response and Bitmap are checked before body.string(), because that call consumes the
        // body; returning the Response here leaves its body unread for the caller.
        if (Response.class.equals(type)) {
            return response;
        }
        if (Bitmap.class.equals(type)) {
            // decodeStream returns null rather than throwing when the bytes are not a decodable
            // image.
            return BitmapFactory.decodeStream(body.byteStream());
        }
        String result;
        try {
            result = body.string();
        } catch (IOException e) {
            throw new DataException("后台数据返回异常", e);
        }
        EasyLog.json(result);

        // Every branch from here on works from the same text, since the body cannot be read a
        // second time.
        if (String.class.equals(type)) {
            return result;
        } else if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(result);
            } catch (JSONException e) {
                throw new DataException("后台数据返回异常", e);
            }
        } else if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(result);
            } catch (JSONException e) {
                throw new DataException("后台数据返回异常", e);
            }
        }

        Object data;

        try {
            // For an empty body Gson returns null, which fails the instanceof check below and is
            // returned as null.
            data = GSON.fromJson(result, type);
        } catch (JsonSyntaxException e) {
            throw new DataException("后台数据返回异常", e);
        }

        // 判断数据请求是否成功
        if (!(data instanceof HttpData)) {
            return data;
        }
        // Only code 0 counts as success. Code 1001 becomes a TokenException, and any other code
        // becomes a ResultException carrying the server's message and the parsed object.
        if (((HttpData) data).getCode() == 0) {
            return data;
        }

        if (((HttpData) data).getCode() == 1001) {
            throw new TokenException("后台数据返回异常");
        }
        throw new ResultException(((HttpData) data).getMessage(), (HttpData) data);
    }

    /**
     * 处理请求失败的异常
     *
     * @param lifecycle               请求的生命周期
     * @param e                       异常对象
     *
     * @return                        返回能看的懂的异常提示
     */
    @Override
    public Exception requestFail(LifecycleOwner lifecycle, Exception e) {
        // Branch order matters: SocketTimeoutException and UnknownHostException both extend
        // IOException, so they must be tested before the general IOException branch.
        if (e instanceof HttpException) {
            // 已经是框架异常，原样返回
        } else if (e instanceof SocketTimeoutException) {
            e = new TimeoutException("后台数据返回异常", e);
        } else if (e instanceof UnknownHostException) {
            ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active. With a connected
            // network the failed lookup is blamed on the server; otherwise it is blamed on the
            // device's connection.
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                e = new ServerException("后台数据返回异常", e);
            } else {
                e = new NetworkException("后台数据返回异常", e);
            }
        } else if (e instanceof IOException) {
            // Any remaining IOException is reported as a cancellation with an empty message.
            e = new CancelException("", e);
        } else {
            e = new HttpException(e.getMessage(), e);
        }
        EasyLog.print(e);
        return e;
    }
}
