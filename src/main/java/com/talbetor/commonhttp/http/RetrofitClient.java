package com.talbetor.commonhttp.http;

import com.google.gson.Gson;
import com.talbetor.commonhttp.base.BaseApplication;
import com.talbetor.commonhttp.base.Constants;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit instance for Constants.IP. Replies are unwrapped by GsonResponseBodyConverter;
 * requests carry the stored access token. destroyInstance drops it, so the next getInstance uses
 * the current Constants.IP.
 */
public class RetrofitClient {

    private static volatile RetrofitClient instance;

    private final Retrofit retrofit;

    private RetrofitClient() {
        Gson gson = new Gson();
        retrofit = newRetrofit(new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                return new GsonResponseBodyConverter<>(gson, type);
            }
        });
    }

    /**
     * A Retrofit for Constants.IP whose replies go through the given converter and whose requests
     * carry the stored access token.
     */
    public static Retrofit newRetrofit(Converter.Factory replies) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    String token = BaseApplication.getContext() == null ? "" : BaseApplication.getAccessToken();
                    if (token != null && !token.isEmpty()) {
                        request.header("token", token);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(Constants.IP)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Replies go to the given converter; request bodies fall through to Gson.
                .addConverterFactory(replies)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public static void destroyInstance() {
        instance = null;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
