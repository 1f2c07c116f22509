/*
 * Shared constants: preference keys, response codes compared against BaseJson, server addresses,
 * request and result codes, image sizes and list tags. Fields that are not final can be reassigned
 * at runtime.
 */
package com.talbetor.commonhttp.base;

/**
 * Description:常量类
 */
public class Constants {

    /**
     * MultiLanguageUtil reads and writes these two keys to hold the chosen locale's language and
     * country.
     */
    public static final String SP_LANGUAGE = "SP_LANGUAGE";
    public static final String SP_COUNTRY = "SP_COUNTRY";
    /**
     * Preference key for the font scale that BaseMvpActivity reads in onCreate.
     */
    public static final String SP_FontScale = "字体大小调整";

    public static int IM_SDK_APP_ID = 0;// 腾讯云即时通信 IM 的应用ID
    public static final String BASE_URL_CONFIG_URL = "https://gitee.com/example-org/dispatchfile/raw/master/main.json";

    public static String HTTPS="https";
    public static String HTTP="http";
    public static String OSS_URL="https://cdn.example/";
    public static int FAIL=0;
    /**
     * BaseObserver treats only this code as success; any other value, FAIL included, goes to
     * onFail.
     */
    public static int SUCCESS=1;
    /**
     * Both codes share 202, so a response code alone cannot tell them apart.
     */
    public static int RELOGIN1=202;
    public static int ACCOUNT_NOT=202;
    public static int MAGIC_COIN_NOT_ENOUGH=301;
    public static int RELOGIN=3;
    public static String TAG="wanandroid";//此处定义全局TAG，用于打印系统信息
    /**
     * With the 1000 ms interval, the 60000 ms total gives 60 ticks.
     */
    public static int TOTAL_TIME=60000;//倒计时总时长
    public static int INTERVAL_TIME=1000;//倒计时间隔
    /**
     * Host for every EasyHttp request made through ReleaseServer; a JVM system property with this
     * name overrides the default.
     */
    public static String IP=System.getProperty("mofangim.server", "https://api.example/");//项目访问域名
    public static String File1="mobile_img";//图片上传类型
    public static String File="mf";
    public static final String agreement ="mobile/user/gonggaoleibie/cat_id/";

    public static final int REQUEST_CODE = 1;
    public static final int REQUEST_CODE1 = 2;
    public static final int REQUEST_CODE2 = 3;
    public static final int REQUEST_CODE3 = 5;
    public static final int REQUEST_CODE6 = 7;
    public static int selectMax =9;
    public static int RESULT_CODE =3;
    public static int RESULT_CODE1 =4;
    public static int RESULT_CODE2 =6;
    public static int IMAGE_HIGHT=470;
    public static int IMAGE_WEIGHT=320;
    public static int HIGHT=800;
    public static int HIGHT1=330;
    public static int WEIGHT=480;
    public static int WEIGHT1=630;
    public static int QUALITY=65;//图片压缩质量
    public static final String encoding = "utf-8";
    public static final String mimeType= "text/html";
    public static int ITEM_CACH_SIZE=15;//内存缓存item数目
    public static int num=6;
    public static String LABEL_SEND="label_send";
    public static String PERSONAL_SEND="personal_send";
    public static String GROUP_SEND="group_send";
    public static String NOT_SEE="not_see";
    public static String PARTIALLY_VISIBLE="partially_visible";
    public static String SETTING_LABEL="setting_label";
    public static String SEARCH_ALL="search_all";
    public static String SEARCH_CHAT="search_chat";
    public static String SEARCH_GROUP_CHAT="search_group_chat";
    public static String ADD_COMMUNITY="add_community";
    public static String CREATE_LABEL="create_label";

    public static  String USER_ID_MAGIC_X_TEAM="MagicXTeam";
    public static  String USER_ID_ADMIN="administrator";
    //web前缀
    public static String BASE_WEB_URL="https://web.example/";
    //微信
    public static String WECHAT_APP_ID="YOUR_WECHAT_APP_ID";

    public static String SIGN_SECRET_KEY="YOUR_SIGN_SECRET_KEY";
}
