/*
 * Converts each Retrofit response body by reading it to a string, checking that it is a JSON
 * object, and reading the BaseJson envelope's code first. That code decides whether the body is
 * parsed into the requested type or turned into an ApiException. The two relogin codes also post a
 * relogin MessageBean before throwing.
 */
package com.talbetor.commonhttp.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.talbetor.commonhttp.base.BaseJson;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.commonhttp.base.EventBusHelper;
import com.talbetor.commonhttp.base.MessageBean;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

final class GsonResponseBodyConverter<T> extends BaseGsonConverter<T> {
    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, Type type) {
        super(type, $Gson$Types.getRawType(type));
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body stream, so the text is kept here and parsed twice below
        // instead of the body being read again.
        String string = value.string();
        Log.d("------------",string);

        try {
            // 校验是否为合法的 JSON 对象
            new JSONObject(string);
            // This first pass reads only the envelope's code and msg. The requested type is parsed
            // from the same string only on SUCCESS.
            BaseJson baseJson = gson.fromJson(string, BaseJson.class);

            if (baseJson.getCode() == Constants.RELOGIN) {
                EventBusHelper.post(new MessageBean("relogin", "token验证失败，重新登录"));
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());
            }  else if (baseJson.getCode() == Constants.RELOGIN1) {
                EventBusHelper.post(new MessageBean("relogin", baseJson.getMsg()));
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());
            } else if (baseJson.getCode() == Constants.FAIL) {
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());
            } else if (baseJson.getCode() == Constants.SUCCESS) {
                return gson.fromJson(string, type);
            } else if (baseJson.getCode() == Constants.MAGIC_COIN_NOT_ENOUGH) {
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            // Runs on every exit, including the success return and each thrown exception, so the
            // body is released exactly once.
            value.close();
        }

        // Reached for codes matching none of the branches. Callers receive
        // null instead of an error.
        return null;
    }


}
