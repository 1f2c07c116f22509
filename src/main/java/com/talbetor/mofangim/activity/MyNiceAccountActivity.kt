/*
 * Shows the user's special account, its prices and privileges, and lets the user buy or rent it
 * with magic coins. initData asks the presenter for the details, and getMyNiceAccountDetailSuccess
 * stores the result and picks one of four layouts: no account, expired, permanent, or
 * time-limited. The buy and rent buttons work only after the agreement checkbox is ticked and a
 * detail with both account info and pay types has been loaded. They open a dialog whose choice
 * goes to PayCenter, and a successful payment reloads the details.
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
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityMyNiceAccountBinding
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

class MyNiceAccountActivity : BaseMvpActivity<NiceAccountPresenter>(), NiceAccountContract.View {

    companion object {
        private const val TAG = "NiceAccountDetail"
        const val KEY_ID = "id"
    }

    private lateinit var binding: ActivityMyNiceAccountBinding
    /**
     * Falls back to 0 when the intent or the extra is missing.
     */
    private val id by lazy { intent?.getLongExtra(KEY_ID, 0) ?: 0 }
    /**
     * Built on first access, which happens in initView when the adapter is attached to the list.
     */
    private val adapter by lazy { generateAdapter() }
    /**
     * Latest successful response. It stays null until the first load finishes, and buy or rent
     * clicks do nothing while it is null.
     */
    private var niceAccountDetail: NiceAccountDetail? = null

    /**
     * The content view comes from view binding in initView, so no layout resource id is supplied
     * here.
     */
    override fun getLayoutResId() = 0

    /**
     * The response comes back through getMyNiceAccountDetailSuccess, which fills the views that
     * initView created.
     */
    override fun initData() {
        presenter.getMyNiceAccountDetail()
    }

    override fun initView() {
        binding = ActivityMyNiceAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setVipAgreement()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.tvAgreement.setOnClickListener {
            onClickAgreement()
        }
        binding.ivAgreement.setOnClickListener {
            onClickAgreement()
        }
        binding.btnBuy.setOnClickListener {
            onClickBuyOrRentNiceAccount(true)
        }
        binding.btnRent.setOnClickListener {
            onClickBuyOrRentNiceAccount(false)
        }
    }

    override fun createPresenter(): NiceAccountPresenter {
        return NiceAccountPresenter()
    }

    /**
     * Reads binding.clToolbar, so binding must already be inflated when this runs.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
            .statusBarDarkFont(true)
    }

    /**
     * Fills tvAgreement with the plain prefix followed by the agreement name, and only the name is
     * a link. The link opens WebViewActivity with the VIP protocol URL and uses the agreement name
     * as its title.
     */
    private fun setVipAgreement() {
        val agreementPrefix = getString(R.string.nice_account_detail_agreement_prefix)
        val agreement = getString(R.string.nice_account_detail_agreement)
        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@MyNiceAccountActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.getVipProtocol())
                intent.putExtra("title", agreement)
                startActivity(intent)
            }

            // Draws the link in a fixed colour with no underline, in place of the default link
            // style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4A9BF8")
                ds.isUnderlineText = false
            }
        }
        val agreementSpannableString = SpannableString(agreement).apply {
            // The span covers the whole agreement string. The exclusive flags keep text added next
            // to it from picking up the link style.
            setSpan(agreementSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvAgreement.apply {
            // A ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
            movementMethod = LinkMovementMethod.getInstance()
            // Both parts are appended, so running this method twice would show the text twice.
            append(agreementPrefix)
            append(agreementSpannableString)
        }
    }

    private fun generateAdapter(): BaseQuickAdapter<String, BaseViewHolder> {
        return object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_nice_account_detail_privilege) {
            override fun convert(helper: BaseViewHolder, item: String?) {
                // Numbers each privilege from 1; for example, the item "x" at position 0 shows as
                // "1.x".
                helper.setText(R.id.tv_privilege, "${helper.adapterPosition + 1}.$item")
            }
        }
    }

    private fun onClickAgreement() {
        // The checkbox state is kept only in ivAgreement.isSelected, and both the icon and the
        // text toggle it.
        binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
    }

    private fun onClickBuyOrRentNiceAccount(isBuy: Boolean) {
        // When the agreement is not ticked, a toast that includes the agreement name is shown and
        // nothing else happens.
        if (!binding.ivAgreement.isSelected) {
            val agreement = getString(R.string.nice_account_detail_agreement)
            val text = getString(R.string.nice_account_detail_agreement_not_selected, agreement)
            ToastUtils.show(this, text)
            return
        }

        val niceAccountInfo = niceAccountDetail?.niceAccountInfo
        val payTypeList = niceAccountDetail?.payTypeList
        // The dialog needs both the account info and the pay types. A copy of the pay type list is
        // passed as an ArrayList.
        if (niceAccountInfo != null && payTypeList != null) {
            val fragment = NiceAccountBuyDialogFragment
                .newInstance(isBuy, niceAccountInfo, ArrayList(payTypeList))
                .apply {
                    // These lambda parameters shadow the activity's id and the outer isBuy, so the
                    // dialog's values are the ones that get paid for.
                    setOnClickListener { id, isBuy, duration, payType ->
                        dismiss()
                        payOrRentNiceAccount(id, isBuy, duration, payType)
                    }
                }
            fragment.show(supportFragmentManager, "NiceAccountBuyDialogFragment")
        }
    }

    private fun payOrRentNiceAccount(id: Long, isBuy: Boolean, duration: Int, payType: PayType) {
        // Only magic coin payment is handled. Any other type shows a toast and returns.
        if (payType != PayType.MAGIC_COIN) {
            ToastUtils.showToast(this, "不支持的支付方式")
            return
        }

        // A duration is sent only for a rent; a buy passes null.
        val payInfo = PayInfo.MagicCoinPayInfo
            .BuyOrRentNiceAccount(id, if (isBuy) null else duration)
        PayCenter.pay(this, payInfo, object : PayCallback {
            override fun onPayFinish(result: PayResult) {
                // Success shows the buy or rent message and reloads the details so the new expiry
                // shows. Failure shows the server's error message, and cancel shows a fixed toast.
                when (result.code) {
                    PayResult.ResultCode.SUCCESS -> {
                        ToastUtils.showToast(
                            mContext,
                            getString(if (isBuy) R.string.nice_account_buy_success else R.string.nice_account_rent_success)
                        )
                        // 刷新当前靓号
                        presenter.getMyNiceAccountDetail()
                    }
                    PayResult.ResultCode.FAILED -> {
                        ToastUtils.showToast(mContext, result.errorMessage)
                    }
                    PayResult.ResultCode.CANCEL -> {
                        ToastUtils.showToast(mContext, "支付取消")
                    }
                }
            }
        })
    }

    /*
     * view interface
     */
    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun getMyNiceAccountDetailSuccess(niceAccountDetail: NiceAccountDetail) {
        this.niceAccountDetail = niceAccountDetail

        // Destructuring takes the account info and the privilege list as the first two components
        // of NiceAccountDetail.
        val (niceAccountInfo, privilegeList) = niceAccountDetail
        // With no account, every purchase control is hidden and the card uses the disabled
        // background.
        if (niceAccountInfo == null) {
            // 用户还没有靓号，隐藏靓号信息和购买或租功能
            binding.tvExpireTime.isVisible = false
            binding.clBuyPrice.isVisible = false
            binding.clRentPrice.isVisible = false
            binding.clPrivilege.isVisible = false
            binding.btnBuy.isVisible = false
            binding.btnRent.isVisible = false
            binding.clAgreement.isVisible = false

            binding.clNiceAccount.setBackgroundResource(R.drawable.bg_nice_account_detail_disabled)
            binding.tvId.text = getString(R.string.nice_account_detail_empty)
        } else {
            // 用户有靓号，显示当前靓号信息
            binding.tvExpireTime.isVisible = true
            binding.clPrivilege.isVisible = true

            // The expiry check runs first, so an account marked expired shows its expired days
            // even if its expireTime is "0".
            if (niceAccountInfo.isExpired) {
                // 靓号过期，显示购买或租功能
                binding.clBuyPrice.isVisible = true
                binding.clRentPrice.isVisible = true
                binding.btnBuy.isVisible = true
                binding.btnRent.isVisible = true
                binding.clAgreement.isVisible = true

                binding.clNiceAccount.setBackgroundResource(R.drawable.bg_nice_account_detail_disabled)
                binding.tvExpireTime.text =
                    getString(R.string.nice_account_detail_expired_days, niceAccountInfo.expiredDays)
            } else if (niceAccountInfo.expireTime == "0") {
                // 永久靓号，隐藏所有购买或租功能
                binding.clBuyPrice.isVisible = false
                binding.clRentPrice.isVisible = false
                binding.btnBuy.isVisible = false
                binding.btnRent.isVisible = false
                binding.clAgreement.isVisible = false

                binding.clNiceAccount.setBackgroundResource(R.drawable.bg_nice_account_detail)
                binding.tvExpireTime.text = getString(R.string.nice_account_detail_forever)
            } else {
                // 显示其他所有内容
                binding.clBuyPrice.isVisible = true
                binding.clRentPrice.isVisible = true
                binding.btnBuy.isVisible = true
                binding.btnRent.isVisible = true
                binding.clAgreement.isVisible = true

                binding.clNiceAccount.setBackgroundResource(R.drawable.bg_nice_account_detail)
                binding.tvExpireTime.text =
                    getString(R.string.nice_account_detail_expire_time, niceAccountInfo.expireTime)
            }

            binding.tvId.text = niceAccountInfo.account
            // Drops zeros after the decimal point without scientific notation; for example, 10.50
            // shows as "10.5" and 100.00 as "100" instead of "1E+2".
            binding.tvRentPrice.text = niceAccountInfo.coinRentPrice.stripTrailingZeros().toPlainString()
            binding.tvBuyPrice.text = niceAccountInfo.coinPrice.stripTrailingZeros().toPlainString()
            // Replaces the whole privilege list with the new response's list.
            adapter.setNewData(privilegeList)
        }
    }
}
