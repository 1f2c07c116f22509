/*
 * On each broadcast, asks the system for the active network and shows a short toast when there is
 * none or it is not connected.
 */
package com.talbetor.mofangim.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

/**
 * Tells the user when the network is lost while the screen that registered it is open.
 */
public class NetWorkChangeReceiver extends BroadcastReceiver {

    private Context context;

    public NetWorkChangeReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        // Null after onDestroy, so later broadcasts are ignored.
        if (context == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drops the stored context so the receiver no longer holds it.
     */
    public void onDestroy() {
        context = null;
    }
}
