/* Stand-in for the TIM push component (not served here): collects the offline push events to report. There is no
 * report server: the events are kept in memory (and logged) until reset. */
package com.tencent.qcloud.tim.push.impl;

import android.content.Context;

import com.tencent.imsdk.offlinepush.OfflinePushEventItem;
import com.tencent.qcloud.tim.push.model.TIMPushProvider;
import com.tencent.qcloud.tim.push.utils.TIMPushLog;

import java.util.ArrayList;
import java.util.List;

public class TIMPushReportData {
    private final Context context;
    private final TIMPushProvider provider;
    private final List<OfflinePushEventItem> reported = new ArrayList<>();

    public TIMPushReportData(Context context, TIMPushProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    public synchronized void reset() {
        reported.clear();
    }

    /** Reports the cached items that were not reported yet. */
    public synchronized void reportCachedEvents(List<OfflinePushEventItem> items) {
        if (items == null) {
            return;
        }
        for (OfflinePushEventItem item : items) {
            if (!reported.contains(item)) {
                report(item);
            }
        }
    }

    public synchronized void reportEvents(List<OfflinePushEventItem> items) {
        if (items == null) {
            return;
        }
        for (OfflinePushEventItem item : items) {
            report(item);
        }
    }

    private void report(OfflinePushEventItem item) {
        reported.add(item);
        TIMPushLog.d("TIMPushReportData", "event type=" + item.getEventType() + " time=" + item.getEventTime()
                + " pushId=" + item.getPushId());
    }

    public synchronized List<OfflinePushEventItem> getReportedEvents() {
        return new ArrayList<>(reported);
    }
}
