/*
 * Retrofit converter for the other response shape: top-level ret, msg and data, where data holds
 * status and message. A non-success status throws ApiException. A BaseJson target gets status and
 * message back. Otherwise the data value is returned directly when convertBaseType matches, or
 * parsed by Gson into the target type. Any org.json failure, such as a missing key, becomes
 * ApiException with code 202.
 */
package com.talbetor.mofangim.http;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.base.BaseJson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

final class GsonResponseBodyConverter1<T> extends BaseGsonConverter<T>  {

    private final Gson gson;

    GsonResponseBodyConverter1(Gson gson, Type type) {
        super(type, $Gson$Types.getRawType(type));
        this.gson = gson;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String result = value.string();
        try {
            JSONObject object = new JSONObject(result);
            // getInt and getString throw JSONException for a missing or unconvertible key, which
            // lands in the catch below.
            int ret = object.getInt("ret");
            String msg = object.getString("msg");
            JSONObject json = object.getJSONObject("data");
            int status = json.getInt("status");
            String message = json.getString("message");
            BaseJson baseJson = new BaseJson(status,message);

            // The status check comes first, so a failure message wins over every other branch.
            if (status != Constants.SUCCESS) {
                //返回错误码，抛出异常，由onError接收
                throw new ApiException(status, message);
            } else if (BaseJson.class == rawType) {
                //返回泛型为BaseJson直接返回整个类
                return (T) baseJson;
            } else if (object.isNull("data")) {
                throw new ApiException(status, "数据为空");
            } else {
                Object dataObj = object.get("data");
                if (isEmptyJSON(dataObj)) {
                    throw new ApiException(status, "暂无数据");
                }
                // With a String target the data object comes back as its JSON text.
                T dataBase = convertBaseType(dataObj, rawType);
                if (dataBase != null) {
                    return dataBase;
                }
                // Gson gets only the data text, so the target type must model the data object, not
                // the whole envelope.
                T data = gson.fromJson(dataObj.toString(), type);
                if (data == null) {
                    // This error carries ret as its code, not status.
                    throw new ApiException(ret, "暂无数据");
                }
                return data;
            }
        } catch (JSONException e) {
            throw new ApiException(202, "解析异常");
        }
    }
}
