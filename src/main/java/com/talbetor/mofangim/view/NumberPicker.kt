/*
 * Implements a quantity stepper made of an add button, a reduce button and an editable number
 * field, keeping currentNumber, the field text and a listener in step. Buttons, typed text and the
 * public setters all funnel into setNumber, which clamps the value against limitCount and maxLimit
 * before storing it, writing it back to the field and notifying the listener. Writing the text
 * fires the text watcher again, which calls setNumber with the same value and stops at its
 * equality check. Construction inflates the layout, reads XML attributes, applies both limits and
 * then the default number.
 */
package com.talbetor.mofangim.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ViewNumberPickerBinding

/**
 * 数字选择器
 */
class NumberPicker : FrameLayout {

    private val binding: ViewNumberPickerBinding

    //当前选择数
    var currentNumber = 0

    //限购数
    private var limitCount = 0

    //最大库存数
    var maxLimit = 0

    /**
     * When true, setNumber shows a toast each time it caps a value at limitCount or maxLimit.
     */
    var showToast = false

    private var onValueChangeListener: OnValueChangeListener? = null

    fun setOnValueChangeListener(onValueChangeListener: OnValueChangeListener?) {
        this.onValueChangeListener = onValueChangeListener
    }

    fun interface OnValueChangeListener {
        fun onValueChange(number: Int)
    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * The binding must be inflated before initView, because the setters it calls write into
     * binding.tvNumber.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewNumberPickerBinding.inflate(LayoutInflater.from(context), this, true)
        initView(attrs)
        initViewEvents()
    }

    /**
     * Both limits default to Int.MAX_VALUE and the number to 1 when attributes are missing. The
     * limits are applied before the number so that the default is clamped against them.
     */
    private fun initView(attrs: AttributeSet?) {
        var maxLimit = Int.MAX_VALUE
        var limitCount = Int.MAX_VALUE
        var defaultNumber = 1
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.NumberPicker)
            defaultNumber = typedArray.getInt(2, 1)
            maxLimit = typedArray.getInt(0, Int.MAX_VALUE)
            limitCount = typedArray.getInt(1, Int.MAX_VALUE)
            typedArray.recycle()
        }
        setLimitCount(limitCount)
        setLimit(maxLimit)
        setNumber(defaultNumber)
    }

    private fun initViewEvents() {
        binding.btnAdd.setOnClickListener { add() }
        binding.btnReduce.setOnClickListener { reduce() }
        binding.tvNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val number: Int = try {
                    // Text that does not parse, such as an empty field, becomes 0.
                    s.toString().toInt()
                } catch (e: Exception) {
                    0
                }
                setNumber(number)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.tvNumber.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Puts the cursor after the last digit when the field gains focus.
                binding.tvNumber.setSelection(binding.tvNumber.text.toString().length)
            }
        }
    }

    /** 设置商品限购数 */
    fun setLimitCount(limitCount: Int) {
        this.limitCount = limitCount
        //如果已选择数量超过限购数，则设置为最大限购数
        if (limitCount != 0) {
            if (currentNumber > this.limitCount) {
                setNumber(limitCount)
            }
        }
    }

    fun reduce() {
        // The button never takes the count below 1, but typed text can still set it to 0.
        if (currentNumber <= 1) { //最少保留1件
            return
        }
        setNumber(currentNumber - 1)
    }

    fun add() {
        setNumber(currentNumber + 1)
    }

    val number: Int
        get() = currentNumber

    fun setNumber(number: Int) {
        // This equality check ends the loop where inputNumber's setText re-enters setNumber
        // through the text watcher. It also means a repeated value does not notify the listener
        // again.
        if (currentNumber == number) return
        var targetNumber = number
        // The purchase limit only wins when it does not exceed the stock cap. For example, with
        // limitCount 5 and maxLimit 10, 8 becomes 5. With limitCount 20 and maxLimit 10, 15 skips
        // this branch and is capped to 10 below.
        if (limitCount != 0 && targetNumber > limitCount && limitCount <= maxLimit) {
            targetNumber = limitCount
            if (showToast) {
                ToastUtils.showToast(context, "该商品限购" + limitCount + "件哦")
            }
        } else if (targetNumber > maxLimit) {
            targetNumber = maxLimit
            if (showToast) {
                ToastUtils.showToast(context, "已达到最大库存量")
            }
        } else if (targetNumber < 0) {
            targetNumber = 0
        }
        // currentNumber is stored before the text is written, so the re-entrant call sees an equal
        // value and returns.
        currentNumber = targetNumber
        inputNumber(targetNumber)
        notifyValueChanged(targetNumber)
    }

    private fun inputNumber(number: Int) {
        binding.tvNumber.setText(number.toString())
        binding.tvNumber.setSelection(binding.tvNumber.length())
    }

    private fun notifyValueChanged(number: Int) {
        onValueChangeListener?.onValueChange(number)
    }

    /**
     * Lowering the stock cap below the current count re-clamps the count through setNumber.
     */
    fun setLimit(limit: Int) {
        this.maxLimit = limit
        if (currentNumber > limit) {
            setNumber(limit)
        }
    }

    fun disablePicker() {
        binding.tvNumber.isFocusable = false
        binding.btnAdd.isEnabled = false
        binding.btnReduce.isEnabled = false
    }

    fun enablePicker() {
        binding.tvNumber.isFocusable = true
        binding.btnAdd.isEnabled = true
        binding.btnReduce.isEnabled = true
    }
}
