/*
 * Shows the VIP points rule as one paragraph in which two bracketed titles are tappable links.
 * initView inflates the view binding, sets it as the content view and builds the text through
 * setRule. initViewEvents and createStatusBarConfig both read binding, so they depend on initView
 * having run first. One link opens WebViewActivity with the rule page address and the other opens
 * VipDailySignActivity.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityVipPointRuleBinding
import com.talbetor.mofangim.mvp.contract.EmptyContract
import com.talbetor.mofangim.mvp.presenter.EmptyPresenter

/**
 * VIP积分规则
 */
class VipPointRuleActivity : BaseMvpActivity<EmptyPresenter>(), EmptyContract.View {

    private lateinit var binding: ActivityVipPointRuleBinding

    /**
     * Returns 0 because the content view is set from the view binding in initView instead of from
     * a layout id.
     */
    override fun getLayoutResId(): Int = 0

    override fun initData() {

    }

    override fun initView() {
        binding = ActivityVipPointRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setRule()
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener { finish() }
    }

    override fun createPresenter(): EmptyPresenter = EmptyPresenter()

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
    }

    private fun setRule() {
        // Both titles are wrapped in 《》 so each span covers the brackets too; a two-character
        // title gives a bracketed string of length 4.
        val rule = "《${getString(R.string.vip_growth_level_growth_vip_speed_up_rule)}》"
        val signTitle = "《${getString(R.string.vip_daily_sign_title)}》"

        // The two bracketed strings are format arguments of the rule text, and the spans below
        // find them with indexOf. The resource must therefore contain both, or start is -1 and the
        // range passed to setSpan is invalid.
        val content = getString(R.string.vip_growth_level_growth_point_rule, rule, signTitle) as CharSequence

        // Pairs the span with its [start, end) range: text found at index 10 with length 6 gives
        // the range 10 to 16.
        val ruleSpan = rule.let { rule ->
            content.indexOf(rule).let { start ->
                start to start + rule.length
            }
        }.let { (start, end) ->
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Intent(this@VipPointRuleActivity, WebViewActivity::class.java).apply {
                        putExtra("url", UrlConfig.getVipSpeedUpRuleProtocol())
                        // The page title passed on keeps the 《》 brackets.
                        putExtra("title", rule)
                        startActivity(this)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super applies the default link colour and underline, and the two lines after
                    // it replace the colour and remove the underline.
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4A9BF8")
                    ds.isUnderlineText = false
                }
            } to (start to end)
        }

        val signSpan = signTitle.let { signTitle ->
            content.indexOf(signTitle).let { start ->
                start to start + signTitle.length
            }
        }.let { (start, end) ->
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Intent(this@VipPointRuleActivity, VipDailySignActivity::class.java).apply {
                        startActivity(this)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#4A9BF8")
                    ds.isUnderlineText = false
                }
            } to (start to end)
        }

        SpannableString(content).apply {
            setSpan(
                ruleSpan.first,
                ruleSpan.second.first,
                ruleSpan.second.second,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setSpan(
                signSpan.first,
                signSpan.second.first,
                signSpan.second.second,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }.also { spannableString ->
            binding.tvRule.apply {
                // LinkMovementMethod dispatches taps to the ClickableSpans; without it the links
                // are drawn but do not respond.
                movementMethod = LinkMovementMethod.getInstance()
                text = spannableString
            }
        }

    }

}
