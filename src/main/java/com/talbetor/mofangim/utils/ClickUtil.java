/*
 * Detects a repeated tap on the same view within a time window by keeping the last tap time per
 * view id, grouped per Activity in a static map. The first call for an activity records the time
 * and returns false. Later calls compare against the stored time and always overwrite it with the
 * current time. removeClickView drops an activity's entry from the map.
 */
package com.talbetor.mofangim.utils;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ClickUtil {


    private static Map<Activity, SparseArray<Long>> viewIdMap = new HashMap<>();

    public static boolean isDoubleClick(Activity activity, View view) {

        // The default window is 1000 ms.
        return isDoubleClick(activity, 1000, view);
    }

    public static boolean isDoubleClick(Activity activity, long interval, View view) {

        if (!viewIdMap.containsKey(activity)) {

            SparseArray<Long> sparseArray = new SparseArray<>();
            sparseArray.put(view.getId(), System.currentTimeMillis());
            viewIdMap.put(activity, sparseArray);
            return false;
        }

        SparseArray<Long> sparseArray = viewIdMap.get(activity);

        // The lookup runs on a new thread, but blockingFirst waits for it, so the call still
        // returns synchronously. String.valueOf turns a missing entry into the text "null".
        return Flowable.just(sparseArray)
                .subscribeOn(Schedulers.newThread())
                .map(new Function<SparseArray<Long>, String>() {
                    @Override
                    public String apply(SparseArray<Long> sparseArray1) {
                        return String.valueOf(sparseArray.get(view.getId()));
                    }
                }).to(stringFlowable -> {
                    String lastTime = stringFlowable.blockingFirst();
                    if (lastTime.equals("null")) {
                        sparseArray.put(view.getId(), System.currentTimeMillis());
                        return false;
                    }

                    long currentTime = System.currentTimeMillis();
                    // For example, a stored time of 5000 with a current time of 5600 and an
                    // interval of 1000 gives 600 < 1000, so the result is true. The time is still
                    // updated, so rapid repeated taps keep returning true.
                    if ((currentTime - Long.parseLong(lastTime)) < interval) {
                        sparseArray.put(view.getId(), currentTime);
                        return true;
                    }

                    sparseArray.put(view.getId(), currentTime);
                    return false;
                });

    }

    public static void removeClickView(Activity activity) {
        if (viewIdMap.containsKey(activity)) {
            viewIdMap.remove(activity);
        }
    }

}
