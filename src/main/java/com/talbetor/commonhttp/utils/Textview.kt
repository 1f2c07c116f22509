/*
 * Extension functions for TextView: one detects truncated display by comparing the laid-out text
 * with the full text, the other rebuilds the text as a spannable with every occurrence of a
 * keyword colored.
 */
package com.talbetor.commonhttp.utils

import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.widget.TextView

fun TextView.isEllipsized(): Boolean = layout.text.toString() != text.toString()

fun TextView.setKeywordHighlight(keyword: String, highlightColor: Int, ignoreCase: Boolean = true) {
    text?.toString()?.let { content ->
        if (content.isNullOrBlank() || keyword.isNullOrBlank()) {
            return
        }
        val spannable = SpannableString(content)
        spannable.getSpans(0, spannable.length, ForegroundColorSpan::class.java)?.forEach {
            spannable.removeSpan(it)
        }
        var index = content.indexOf(keyword, 0, ignoreCase)
        while (index > -1) {
            spannable.setSpan(ForegroundColorSpan(highlightColor), index, index + keyword.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the end of the last match, so overlapping matches are
            // skipped; for example, "aa" in "aaa" colors only indices 0 to 2.
            index = content.indexOf(keyword, index + keyword.length, ignoreCase)
        }
        text = spannable
    }
}
