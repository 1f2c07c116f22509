/*
 * Retrofit converter for responses whose top-level JSON carries code and msg. It reads the body
 * once and parses the envelope as BaseJson. On success it parses the whole body into the target
 * type; relogin, failure and insufficient-coin codes become ApiException, and both relogin codes
 * first post a "relogin" MessageBean on EventBus. The finally block closes the body on every path.
 */
package com.talbetor.mofangim.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.base.BaseJson;
import com.talbetor.mofangim.base.MessageBean;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

final class GsonResponseBodyConverter<T>  extends BaseGsonConverter<T> {

    private final Gson gson;

    GsonResponseBodyConverter(Gson gson, Type type) {
        super(type, $Gson$Types.getRawType(type));
        this.gson = gson;
    }

    @Override public T convert(ResponseBody value) throws IOException {
        // An OkHttp body can only be read once, so the text is kept in result for both Gson
        // parses.
        String result = value.string();
        Log.d("------------",result);
        try {
            // Text that is not JSON throws JSONException here, which is caught below, and the
            // method then throws an IOException.
            JSONObject object = new JSONObject(result);
            // Parsed only to read code and msg before choosing a branch.
            BaseJson baseJson = gson.fromJson(result, BaseJson.class);

            // RELOGIN sends a fixed message, while RELOGIN1 sends the server's msg.
            if (baseJson.getCode() == Constants.RELOGIN) {
                EventBus.getDefault().post(new MessageBean("relogin","token验证失败，重新登录"));
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());

            }else if (baseJson.getCode() == Constants.RELOGIN1){
                EventBus.getDefault().post(new MessageBean("relogin", baseJson.getMsg()));
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());

            } else if (baseJson.getCode() == Constants.FAIL) {
                //返回错误码，抛出异常，由onError接收
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());
            } else if (baseJson.getCode() == Constants.SUCCESS) {
                //成功时解析json
                return gson.fromJson(result, type);
            } else if (baseJson.getCode() == Constants.MAGIC_COIN_NOT_ENOUGH) {
                // Thrown so the caller receives this code through ApiException, like the failure
                // codes.
                throw new ApiException(baseJson.getCode(), baseJson.getMsg());
            }else{
                // Any code not matched above returns null rather than throwing.
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            //不论结果如何，都关闭ResponseBody
            value.close();
        }
        // Reached only after a JSONException was caught.
        throw new IOException("Response body is not valid JSON");
    }
}
