/*
 * Sets up process-wide state: the SmartRefreshLayout default header and footer at class load, the
 * per-activity language hook, the EasyHttp client pointed at ReleaseServer, and TUIRouter.
 * attachBaseContext runs before onCreate, so the saved language is applied to the application
 * context first. mContext is set only once onCreate starts, so the static token and language
 * getters need onCreate to have run.
 */
package com.talbetor.commonhttp.base;

import android.content.Context;
import android.graphics.Color;

import androidx.multidex.MultiDex;

import com.chad.library.adapter.base.MyApplication;
import com.chad.library.adapter.base.util.SPUtils;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestServer;
import com.talbetor.commonhttp.utils.TUIRouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.MaterialHeader;

import okhttp3.OkHttpClient;

public class BaseApplication extends MyApplication {
    /**
     * Static handle to the single application instance, which stays null until onCreate assigns
     * it.
     */
    public static BaseApplication mContext;
    private IRequestServer server;

    public static BaseApplication getContext(){
        return mContext;
    }

    static {
        //设置全局默认的Header
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for each new refresh layout: content follows the header, and a pull can
                // reach twice the header height.
                layout.setEnableHeaderTranslationContent(true).setHeaderMaxDragRate(2f).setEnableOverScrollDrag(true);
                return new MaterialHeader(context).setColorSchemeColors(Color.parseColor("#f5212121"), Color.parseColor("#f5212121"))
                        .setSize(20);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                layout.setEnableLoadMoreWhenContentNotFull(false);
                return new ClassicsFooter(context).setDrawableSize(20).setFinishDuration(0);
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Registered here rather than per activity, so every activity created after this point
        // gets the saved language applied on creation.
        registerActivityLifecycleCallbacks(MultiLanguageUtil.callbacks);//监听每个Activity的生命周期，修改语言类型。

        // The configured client sends each request to ReleaseServer's host plus path, with logging
        // off and up to three retries after a failure.
        server = new ReleaseServer();
        // 初始化请求框架
        EasyConfig.with(new OkHttpClient())
                // 是否打印日志
                .setLogEnabled(false)
                // 设置服务器配置
                .setServer(server)
                // 设置请求处理策略
                .setHandler(new RequestHandler())
                // 设置请求失败重试次数
                .setRetryCount(3)
                .into()

        ;

        // Runs after mContext is set, so the router receives the live application.
        TUIRouter.init(mContext);



    }

    public static String getAccessToken() {
        // Passes an empty string as the default for when no token has been stored.
        return (String) SPUtils.get(BaseApplication.mContext, "ACCESS_TOKEN", "");
    }

    public static String getLanguage() {
        return (String) SPUtils.get(BaseApplication.mContext, "LANGUAGE", "");
    }

    //绑定上下文语言包
    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed before anything else can touch classes in secondary dex files. The
        // context handed to super is the language-wrapped one, not base.
        MultiDex.install(base);
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(base));
    }

}
