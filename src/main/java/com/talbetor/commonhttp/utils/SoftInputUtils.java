/*
 * Hides or shows the soft keyboard for an activity through InputMethodManager. hideSoftInput acts
 * only when the window's softInputMode differs from SOFT_INPUT_STATE_HIDDEN and some view has
 * focus, and it uses that view's window token. showSoftInput focuses the EditText first and then
 * asks for the keyboard with SHOW_IMPLICIT.
 */
package com.talbetor.commonhttp.utils;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

/**
 * @Description: 键盘显示隐去
 */
public class SoftInputUtils {

    /**
     * 隐藏键盘
     * @param activity 上下文
     */
    public static void hideSoftInput(FragmentActivity activity){

        // activity must be non-null, because it is dereferenced here before any check.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //窗口的软键盘模式不是隐藏状态时才处理
        if(activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            if(activity.getCurrentFocus()!=null) {
                //当前有获得焦点的View时，隐藏输入法
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    /**
     * 显示键盘
     * @param activity 上下文
     */
    public static void showSoftInput(EditText editText,Activity activity) {
        // Focus is requested before the keyboard, so the EditText is the focused view when
        // showSoftInput is called for it.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

}
