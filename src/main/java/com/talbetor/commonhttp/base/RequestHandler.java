/*
 * Turns raw OkHttp responses into the object the caller asked for, and maps failures to the
 * library's HttpException subclasses. requestSucceed first checks the HTTP status, then picks the
 * result by the requested type: the Response itself, a decoded Bitmap, the body text, org.json
 * objects, or a Gson-parsed object whose HttpData code decides between success and failure.
 * requestFail sorts whatever was thrown by its class, and for unknown hosts by current
 * connectivity, then logs it and returns it.
 */
package com.talbetor.commonhttp.base;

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

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RequestHandler implements IRequestHandler {

    /**
     * One Gson instance serves every call, since Gson's fromJson can be shared across threads.
     */
    private final static Gson GSON = new Gson();

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception {
        // isSuccessful covers only status codes 200 to 299, so any other status fails here before
        // the body is read, and error bodies are never parsed as data.
        if (!response.isSuccessful()) {
            throw new ResponseException("\u540e\u53f0\u6570\u636e\u8fd4\u56de\u5f02\u5e38", response);
        }
        ResponseBody body = response.body();
        // A missing body yields null even when the caller asked for the Response itself, because
        // this check runs first.
        if (body == null) {
            return null;
        }
        if (Response.class.equals(type)) {
            return response;
        }
        if (Bitmap.class.equals(type)) {
            // BitmapFactory returns null rather than throwing when the bytes cannot be decoded.
            return BitmapFactory.decodeStream(body.byteStream());
        }
        String result;
        try {
            // string() reads the whole body into memory and can be called only once, so every
            // branch below works from this one copy.
            result = body.string();
        } catch (IOException e) {
            throw new DataException("\u540e\u53f0\u6570\u636e\u8fd4\u56de\u5f02\u5e38", e);
        }
        EasyLog.json(result);
        if (String.class.equals(type)) {
            return result;
        }
        if (JSONObject.class.equals(type)) {
            try {
                return new JSONObject(result);
            } catch (JSONException e) {
                throw new DataException("\u540e\u53f0\u6570\u636e\u8fd4\u56de\u5f02\u5e38", e);
            }
        }
        if (JSONArray.class.equals(type)) {
            try {
                return new JSONArray(result);
            } catch (JSONException e) {
                throw new DataException("\u540e\u53f0\u6570\u636e\u8fd4\u56de\u5f02\u5e38", e);
            }
        }

        try {
            // Any other type goes through Gson; a result that is not an HttpData is returned as
            // parsed, with no code check.
            Object data = GSON.fromJson(result, type);

            if (data instanceof HttpData) {
                HttpData model = (HttpData) data;
                // code 0 means success, 1001 means the token is no longer valid
                if (model.getCode() == 0) {
                    return data;
                } else if (model.getCode() == 1001) {
                    throw new TokenException("\u540e\u53f0\u6570\u636e\u8fd4\u56de\u5f02\u5e38");
                } else {
                    // Any other code, for example 500, becomes a ResultException carrying the
                    // server's message and the parsed model.
                    throw new ResultException(model.getMessage(), model);
                }
            }
            return data;
        } catch (JsonSyntaxException e) {
            throw new DataException("\u540e\u53f0\u6570\u636e\u8fd4\u56de\u5f02\u5e38", e);
        }
    }

    /**
     * The order of checks matters: SocketTimeoutException and UnknownHostException both extend
     * IOException, so they must be tested before the general IOException branch. HttpException
     * subclasses pass through unchanged.
     */
    @Override
    public Exception requestFail(LifecycleOwner lifecycle, Exception e) {
        HttpException httpException;
        if (e instanceof HttpException) {
            if (e instanceof TokenException) {
            }
            httpException = (HttpException) e;
        } else if (e instanceof SocketTimeoutException) {
            httpException = new TimeoutException("\u540e\u53f0\u6570\u636e\u8fd4\u56de\u5f02\u5e38", e);
        } else if (e instanceof UnknownHostException) {
            // An unknown host while a network is active and connected counts as a server problem;
            // with no connected network it counts as a network failure. getActiveNetworkInfo
            // returns null when no network is active.
            ConnectivityManager manager = (ConnectivityManager) BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                httpException = new ServerException("\u540e\u53f0\u6570\u636e\u8fd4\u56de\u5f02\u5e38", e);
            } else {
                httpException = new NetworkException("\u540e\u53f0\u6570\u636e\u8fd4\u56de\u5f02\u5e38", e);
            }
        } else if (e instanceof IOException) {
            // Every remaining IOException is reported as a CancelException with an empty message.
            httpException = new CancelException("", e);
        } else {
            // Anything else keeps its own message and is kept as the cause.
            httpException = new HttpException(e.getMessage(), e);
        }
        EasyLog.print(httpException);
        return httpException;
    }
}
