/*
 * Exposes the dealScrollConflict extension on EditText as an ordinary function that takes the view
 * as its argument.
 */
package com.talbetor.commonhttp.utils

import android.widget.EditText

/**
 * Description: dealScrollConflict 的普通函数写法，例如 dealScrollConflict(binding.etNotice)
 */
fun dealScrollConflict(editText: EditText) {
    editText.dealScrollConflict()
}
