/*
 * Shows the coin recharge screen: initData asks the presenter for recharge info, and
 * getMagicCoinRechargeInfoSuccess fills the balance, name, id and the amount and pay type lists
 * from it. Picking an amount updates the shown price. The pay button sends the selected tier id
 * and pay type to the presenter. Its answer arrives in getPayMagicInfoSuccess, which hands the
 * order to PayCenter and refreshes the balance after a successful payment. binding is assigned
 * only in initView, so every method that touches binding depends on initView having run first.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.MagicCoinAdapter
import com.talbetor.mofangim.adapter.PayTypeAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityWalletRechargeBinding
import com.talbetor.mofangim.datamodel.MagicCoinRechargeInfo
import com.talbetor.mofangim.datamodel.VipPurchaseInfo
import com.talbetor.mofangim.mvp.contract.WalletContract
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.mvp.model.asPayInfo
import com.talbetor.mofangim.mvp.presenter.WalletPresenter
import com.talbetor.mofangim.pay.PayCenter
import com.talbetor.mofangim.pay.interfaces.PayCallback
import com.talbetor.mofangim.pay.model.MagicCoinPayManager
import com.talbetor.mofangim.pay.model.PayResult
import com.talbetor.mofangim.pay.model.PayType
import com.talbetor.commonhttp.utils.DensityUtil
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.view.RecycleGridDivider

/**
 * 充值魔法币页面
 */
class WalletRechargeActivity : BaseMvpActivity<WalletPresenter>(), WalletContract.View {
    /**
     * Reading this before initView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWalletRechargeBinding

    //充值魔法币配置信息
    private val magicCoinAdapter by lazy { MagicCoinAdapter() }

    //支持的支付方式
    private val payTypeAdapter by lazy { PayTypeAdapter() }

    override fun createPresenter(): WalletPresenter {
        return WalletPresenter()
    }

    /**
     * The result comes back through getMagicCoinRechargeInfoSuccess, which writes into binding.
     */
    override fun initData() {
        presenter.getMagicCoinRechargeInfo()
    }

    override fun initView() {
        // The layout comes from view binding here, which is why getLayoutResId returns 0.
        binding = ActivityWalletRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAgreement()

        //充值金额，VIP内购档位列表
        binding.recyclerViewCoin.run {
            // Shows a grid of SPAN_COUNT (3) columns, so 7 tiers fill 3 rows. The grid itself does
            // not scroll vertically.
            layoutManager = object : GridLayoutManager(context, SPAN_COUNT) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = magicCoinAdapter
            // Converts 7dp of item spacing to pixels for the current screen density.
            addItemDecoration(RecycleGridDivider(DensityUtil.dp2px(context, 7f)))
        }

        //支持的支付方式列表
        binding.recyclerViewPayType.run {
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
            adapter = payTypeAdapter
        }

    }

    override fun initViewEvents() {
        binding.btnToolbarBack.setOnClickListener {
            finish()
        }

        //点击账单明细
        binding.tvUsageDetail.setOnClickListener {
            onClickBillDetail()
        }

        //点击购买魔法币
        binding.btnPay.setOnClickListener {
            onClickBuyMagicCoin()
        }

        //选择金额
        magicCoinAdapter.setOnItemClickListener { position, item ->
            updateTotalPrice(item)
        }
    }

    /**
     * titleBar reads binding.clToolbar, so this also needs initView to have run.
     */
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .titleBar(binding.clToolbar)
            .transparentBar()
            .statusBarDarkFont(false);
    }

    private fun setAgreement() {
        val agreementPrefix = getString(R.string.wallet_recharge_agreement_prefix)

        // The bracketed title is both the clickable link text and the title passed to the web
        // page.
        val agreement = "《" + getString(R.string.wallet_recharge_agreement) + "》"
        val clickSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                val intent = Intent(
                    this@WalletRechargeActivity, WebViewActivity::class.java
                )
                // Opens the recharge protocol URL in WebViewActivity, passing it under the extra
                // keys "url" and "title".
                intent.putExtra("url", UrlConfig.getRechargeMagicCoinProtocol())
                intent.putExtra("title", agreement)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Uses a fixed blue link colour and removes the default underline.
                ds.color = Color.parseColor("#4A9BF8")
                ds.isUnderlineText = false
            }
        }

        val span = SpannableString(agreement)
        // The span covers the whole bracketed text, from 0 to its length.
        span.setSpan(clickSpan, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpan.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Text is appended rather than set, so calling setAgreement a second time would show the
        // sentence twice.
        binding.tvAgreement.append(agreementPrefix)
        binding.tvAgreement.append(span)
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * 点击账单明细
     */
    private fun onClickBillDetail() {
        val intent = Intent(this@WalletRechargeActivity, BillDetailActivity::class.java)
        startActivity(intent)
    }

    /**
     * 点击创建订单，准备支付流程
     */
    private fun onClickBuyMagicCoin() {
        // If either the selected tier or its pay type comes back null, the click silently does
        // nothing.
        val vipCard = magicCoinAdapter.getItem(magicCoinAdapter.selectedIndex)
        val id: Long? = vipCard?.id
        val payType =
            payTypeAdapter.getItem(payTypeAdapter.selectedIndex)?.payType
        if (id != null && payType != null) {
            presenter.getPayVipInfo(id, payType)
        }
    }

    /**
     * 更新总价格
     */
    private fun updateTotalPrice(vipCard: VipPurchaseInfo.VipCardInfo) {
        // Removes trailing zeros without scientific notation: 12.50 becomes "12.5", and 60.00
        // becomes "60" instead of "6E+1".
        binding.tvPrice.text = vipCard.price.stripTrailingZeros().toPlainString()
    }

    override fun getMagicCoinRechargeInfoSuccess(magicCoinRechargeInfo: MagicCoinRechargeInfo) {
        // Destructuring takes the first three component functions in order, so reordering the data
        // class properties would change which value lands where.
        val (userInfo, vip, payTypeList) = magicCoinRechargeInfo    //这里进行了数据解构的操作
        binding.tvBalance.text = userInfo.balance.stripTrailingZeros().toPlainString()
        binding.tvName.text = userInfo.name
        binding.tvUserId.text = getString(R.string.wallet_recharge_user_id, userInfo.mfId)
        magicCoinAdapter.setItemList(vip)
        payTypeAdapter.setItemList(payTypeList)
        // Shows the price of the tier that is already selected, without waiting for a click.
        magicCoinAdapter.getItem(magicCoinAdapter.selectedIndex)?.let { updateTotalPrice(it) }
    }

    //准备支付订单信息
    override fun getPayMagicInfoSuccess(payType: PayType, payVipInfoBean: PayVipInfoBean) {
        // Combines the server order with the chosen pay type into the request that PayCenter
        // consumes.
        val payInfo = payVipInfoBean.asPayInfo(payType)
        PayCenter.pay(this, payInfo, object : PayCallback {
            override fun onPayFinish(result: PayResult) {
                // Any other result codes fall to the empty else branch and give no feedback.
                when (result.code) {
                    PayResult.ResultCode.SUCCESS -> {
                        ToastUtils.showToast(mContext, getString(R.string.wallet_recharge_success))
                        updateCoinBalance()
                    }

                    PayResult.ResultCode.CANCEL -> {
                        ToastUtils.showToast(mContext, "支付取消")
                    }

                    PayResult.ResultCode.FAILED -> {
                        ToastUtils.showToast(mContext, result.errorMessage)
                    }

                    else -> {}
                }
            }
        })
    }


    /**
     * Fetches the new balance text asynchronously after a successful payment.
     */
    private fun updateCoinBalance() {
        MagicCoinPayManager.getBalanceText {
            // The callback may arrive after the screen has begun closing. In that case the text
            // update is skipped.
            if (!isFinishing) {
                binding.tvBalance.text = it
            }
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    companion object {
        /**
         * Number of columns in the amount grid.
         */
        private const val SPAN_COUNT = 3
    }
}
