/* Stand-in for TUICore (not served here): base of the components' content providers. When the
 * provider is created (at application start) it records the application context, registers the
 * component's theme overlays and calls init(Context). */
package com.tencent.qcloud.tuicore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class ServiceInitializer extends ContentProvider {
    private static Context appContext;

    /** Called once with the application context; components register their services here. */
    public void init(Context context) {
    }

    public int getLightThemeResId() {
        return 0;
    }

    public int getLivelyThemeResId() {
        return 0;
    }

    public int getSeriousThemeResId() {
        return 0;
    }

    public static Context getAppContext() {
        return appContext != null ? appContext : TUIConfig.getAppContext();
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        TUIConfig.setAppContext(appContext);
        TUIThemeManager.addLightTheme(getLightThemeResId());
        TUIThemeManager.addLivelyTheme(getLivelyThemeResId());
        TUIThemeManager.addSeriousTheme(getSeriousThemeResId());
        TUIThemeManager.getInstance().watchActivities(appContext);
        init(appContext);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
