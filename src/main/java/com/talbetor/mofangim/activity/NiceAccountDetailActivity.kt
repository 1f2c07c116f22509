/*
 * Shows one nice account, loaded by the id in the launching intent, and lets the user follow it,
 * accept the agreement, and buy or rent it with magic coins. initData asks the presenter for the
 * detail. getNiceAccountDetailSuccess caches it in niceAccountDetail and fills the views. The
 * follow, buy and rent handlers all read that cached value, so they do nothing until it arrives. A
 * purchase passes three steps in order: the agreement check, NiceAccountBuyDialogFragment choosing
 * duration and pay type, then PayCenter.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.view.dialog.ConfirmDialog
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityNiceAccountDetailBinding
import com.talbetor.mofangim.datamodel.NiceAccountDetail
import com.talbetor.mofangim.fragment.NiceAccountBuyDialogFragment
import com.talbetor.mofangim.mvp.contract.NiceAccountContract
import com.talbetor.mofangim.mvp.presenter.NiceAccountPresenter
import com.talbetor.mofangim.pay.PayCenter
import com.talbetor.mofangim.pay.interfaces.PayCallback
import com.talbetor.mofangim.pay.model.PayInfo
import com.talbetor.mofangim.pay.model.PayResult
import com.talbetor.mofangim.pay.model.PayType
import com.talbetor.commonhttp.utils.ProgressDialogUtils

class NiceAccountDetailActivity : BaseMvpActivity<NiceAccountPresenter>(), NiceAccountContract.View {

    companion object {
        private const val TAG = "NiceAccountDetail"
        const val KEY_ID = "id"
    }

    private lateinit var binding: ActivityNiceAccountDetailBinding

    private val adapter by lazy { generateAdapter() }

    private var niceAccountDetail: NiceAccountDetail? = null
    /**
     * Falls back to 0L when the intent is null or lacks KEY_ID, so the presenter is still called,
     * with 0.
     */
    private val id by lazy {
        intent?.getLongExtra(KEY_ID, 0L) ?: 0L
    }

    override fun initData() {
        presenter.getNiceAccountDetail(id)
    }

    override fun initView() {
        // The content view comes from this binding, not from getLayoutResId. Every later use of
        // the lateinit binding needs this to have run first.
        binding = ActivityNiceAccountDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        setAgreement()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener { finish() }
        binding.btnFollow.setOnClickListener { onClickFollowBtn() }
        binding.tvAgreement.setOnClickListener { onClickAgreement() }
        binding.ivAgreement.setOnClickListener { onClickAgreement() }
        binding.btnBuy.setOnClickListener { onClickBuyOrRentNiceAccount(true) }
        binding.btnRent.setOnClickListener { onClickBuyOrRentNiceAccount(false) }
    }

    override fun createPresenter(): NiceAccountPresenter {
        return NiceAccountPresenter()
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().apply {
            // Reads binding.clToolbar, so this must be called after initView has set binding, or
            // the lateinit access throws.
            titleBar(binding.clToolbar).transparentBar().statusBarDarkFont(true)
        }
    }

    /**
     * Builds tvAgreement as the plain prefix followed by the agreement text as a link that opens
     * WebViewActivity with the protocol URL and the agreement text as its title. The text is
     * appended, so calling this twice would duplicate it.
     */
    private fun setAgreement() {
        val prefix = this.getString(R.string.nice_account_detail_agreement_prefix)
        val agreementText = getString(R.string.nice_account_detail_agreement)
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val text = agreementText
                val intent = Intent(this@NiceAccountDetailActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.getNiceAccountProtocol())
                intent.putExtra("title", text)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4A9BF8")
                ds.isUnderlineText = false // 去掉超链接下滑线
            }
        }
        val spannableString = SpannableString(agreementText)
        // The span covers the whole agreement string, from 0 to its length. Exclusive bounds keep
        // any text appended later out of the link.
        spannableString.setSpan(clickSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvAgreement.apply {
            // Without LinkMovementMethod, taps on the ClickableSpan would not reach onClick.
            movementMethod = LinkMovementMethod.getInstance()
            append(prefix)
            append(spannableString)
        }
    }

    private fun generateAdapter() = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_nice_account_detail_privilege) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            // Numbers the rows from 1 by adapter position, so the first privilege shows as
            // "1.<item>".
            helper.setText(R.id.tv_privilege, "${helper.adapterPosition + 1}.$item")
        }
    }

    /**
     * The button is made visible here, so it appears only once the follow state is known. A
     * followed account shows the cancel label.
     */
    private fun updateFollowBtn(followed: Boolean) {
        binding.btnFollow.visibility = View.VISIBLE
        binding.btnFollow.text = if (followed) getString(R.string.nice_account_detail_cancel_follow) else getString(R.string.nice_account_detail_follow)
    }

    /**
     * Does nothing if the detail or its account info has not loaded. An already followed account
     * asks for confirmation first. Both paths make the same presenter call, and
     * followNiceAccountSuccess applies the resulting state.
     */
    private fun onClickFollowBtn() {
        niceAccountDetail?.run {
            val followed = niceAccountInfo?.followed ?: false
            niceAccountInfo?.let {
                if (followed) {
                    showCancelDialog {
                        presenter.followNiceAccount(it.id)
                    }
                } else presenter.followNiceAccount(it.id)
            }
        }
    }

    private fun showCancelDialog(action: () -> Unit) {
        val dialog = ConfirmDialog(this, R.style.DialogStyle, getString(R.string.nice_account_detail_cancel_follow_tip))
        dialog.setClicklistener(object : ConfirmDialog.ClickListenerInterface {
            // Dismisses before running the action, so the dialog is closed whatever the action
            // does. Cancel only dismisses.
            override fun doConfirm() {
                dialog.dismiss()
                action.invoke()
            }

            override fun doCancel() {
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun onClickAgreement() {
        binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
    }

    private fun onClickBuyOrRentNiceAccount(isBuy: Boolean) {
        // The selected state of ivAgreement is the agreement checkbox, toggled by
        // onClickAgreement. Without it the user gets only a toast naming the agreement.
        if (!binding.ivAgreement.isSelected) {
            val buyAgreement = getString(R.string.nice_account_detail_agreement)
            val toastAgreement = getString(R.string.nice_account_detail_agreement_not_selected, buyAgreement)
            ToastUtils.show(this, toastAgreement)
            return
        }

        val niceAccountInfo = niceAccountDetail?.niceAccountInfo
        val payTypeList = niceAccountDetail?.payTypeList

        // If the detail or its pay types are missing, the tap is silently ignored. The list is
        // copied into an ArrayList for newInstance.
        if (niceAccountInfo != null && payTypeList != null) {
            val fragment = NiceAccountBuyDialogFragment.newInstance(isBuy, niceAccountInfo, ArrayList(payTypeList))
            // The lambda's id and isBuy come from the fragment and shadow the activity's id
            // property and this method's parameter.
            fragment.setOnClickListener { id, isBuy, duration, payType ->
                fragment.dismiss()
                payOrRentNiceAccount(id, isBuy, duration, payType)
            }
            fragment.show(supportFragmentManager, "NiceAccountBuyDialogFragment")
        }
    }

    private fun payOrRentNiceAccount(id: Long, isBuy: Boolean, duration: Int, payType: PayType) {
        if (payType == PayType.MAGIC_COIN) {
            // Duration is sent only for renting. For example, renting for 30 gives
            // BuyOrRentNiceAccount(id, 30), while buying gives BuyOrRentNiceAccount(id, null).
            val account = PayInfo.MagicCoinPayInfo.BuyOrRentNiceAccount(id, if (isBuy) null else duration)
            PayCenter.pay(this, account, object : PayCallback {
                override fun onPayFinish(result: PayResult) {
                    when (result.code) {
                        PayResult.ResultCode.SUCCESS -> {
                            // 支付成功，跳转到我的靓号列表页面
                            ToastUtils.showToast(mContext, if (isBuy) getString(R.string.nice_account_buy_success) else getString(R.string.nice_account_rent_success))
                            // Success is broadcast on BUY_NICE_ACCOUNT_SUCCESS before leaving for
                            // MyNiceAccountActivity and closing this screen.
                            Portal.send(Channel.BUY_NICE_ACCOUNT_SUCCESS, Bundle())

                            val intent = Intent(this@NiceAccountDetailActivity, MyNiceAccountActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                        PayResult.ResultCode.CANCEL -> {
                            ToastUtils.showToast(mContext, "支付取消")
                        }
                        PayResult.ResultCode.FAILED -> {
                            ToastUtils.showToast(mContext, result.errorMessage)
                        }
                        else -> {
                        }
                    }
                }
            })
        } else {
            // Every pay type other than MAGIC_COIN stops here with a toast.
            ToastUtils.showToast(this, getString(R.string.pay_type_not_support))
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun getNiceAccountDetailSuccess(niceAccountDetail: NiceAccountDetail) {
        this.niceAccountDetail = niceAccountDetail
        niceAccountDetail.let {
            it.niceAccountInfo?.run {
                updateFollowBtn(followed)
                binding.tvId.text = account
                // stripTrailingZeros alone turns 100.00 into 1E+2. toPlainString then gives "100",
                // and 12.50 gives "12.5".
                binding.tvRentPrice.text = coinRentPrice.stripTrailingZeros().toPlainString()
                binding.tvBuyPrice.text = coinPrice.stripTrailingZeros().toPlainString()
                // The privilege list is shown only when niceAccountInfo is non-null. Otherwise the
                // whole block, including the follow button, is skipped.
                adapter.setNewData(it.privilegeList)
            }
        }
    }

    override fun followNiceAccountSuccess(followed: Boolean) {
        niceAccountDetail?.run {
            // Replaces the cached detail with a copy whose only change is the followed flag, so
            // the next follow tap takes the right branch.
            this@NiceAccountDetailActivity.niceAccountDetail = copy(niceAccountInfo = niceAccountInfo?.copy(followed = followed))
        }
        updateFollowBtn(followed)
    }
}
