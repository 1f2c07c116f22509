/*
 * An EditText that sets its own number-password input type, a six-character limit and single-line
 * mode in init. Because init runs after the superclass has applied the XML attributes, these
 * settings override any matching ones from XML. Empty input is reported as null.
 */
package com.talbetor.commonhttp.view.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 数字密码输入框：只收数字，输入内容以圆点显示
 */
class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Replaces any filters set from XML, so this length filter is the only one.
        filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH))
        isSingleLine = true
    }

    /**
     * The password as typed, or null when nothing has been typed yet.
     */
    fun getEditContent(): String? {
        return text?.toString()?.takeIf { it.isNotEmpty() }
    }

    companion object {
        private const val MAX_LENGTH = 6
    }
}
