/*
 * Holds one shared Retrofit, created lazily under double-checked locking, whose response converter
 * parses every body with GsonResponseBodyConverter.
 */
package com.talbetor.mofangim.http;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The app module's Retrofit for Constants.IP, unwrapping replies with this package's
 * GsonResponseBodyConverter. destroyInstance drops it, so the next getInstance uses the current
 * Constants.IP.
 */
public class RetrofitClient {

    /**
     * Volatile so a thread that sees it non-null also sees the fully built client.
     */
    private static volatile RetrofitClient instance;

    private final Retrofit retrofit;

    private RetrofitClient() {
        Gson gson = new Gson();
        retrofit = com.talbetor.commonhttp.http.RetrofitClient.newRetrofit(new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                return new GsonResponseBodyConverter<>(gson, type);
            }
        });
    }

    public static RetrofitClient getInstance() {
        // The outer check skips the lock once built; the inner one stops two threads that both saw
        // null from each building a client.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    /**
     * Objects that already hold the old Retrofit keep using it.
     */
    public static void destroyInstance() {
        instance = null;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
