/*
 * Checkout screen for a single VIP item identified by the id extra. It shows the price string
 * passed in. The pay button asks the presenter for payment info using PayType.ALI.
 * getPayVipInfoSuccess converts the reply with asPayInfo and hands it to PayCenter. A successful
 * payment returns RESULT_OK to the caller and closes the screen. A cancel or a failure only shows
 * a toast and leaves the screen open for another try.
 */
package com.talbetor.mofangim.activity

import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityCashierBinding
import com.talbetor.mofangim.mvp.contract.CashierContract
import com.talbetor.mofangim.mvp.model.asPayInfo
import com.talbetor.mofangim.mvp.presenter.CashierPresenter
import com.talbetor.mofangim.pay.PayCenter
import com.talbetor.mofangim.pay.interfaces.PayCallback
import com.talbetor.mofangim.pay.model.PayResult
import com.talbetor.mofangim.pay.model.PayType
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.utils.ToastUtils

class CashierActivity : BaseMvpActivity<CashierPresenter>(), CashierContract.View {

    companion object {
        const val KEY_ID = "id"
        const val KEY_PRICE = "price"
    }

    private lateinit var binding: ActivityCashierBinding
    /**
     * Defaults to -1 when the extra is missing, and that value is still sent to the presenter.
     */
    private val id by lazy { intent?.getLongExtra(KEY_ID, -1L) ?: -1L }
    /**
     * Shown as-is in tvPayAmount. It is "0" when no price was passed.
     */
    private val price by lazy { intent?.getStringExtra(KEY_PRICE) ?: "0" }

    override fun initView() {
        binding = ActivityCashierBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            setSupportActionBar(head.toolbar)
            head.toolbarTitle.setText(R.string.cashier)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowTitleEnabled(false)
            }
            head.toolbar.setNavigationOnClickListener {
                finish()
            }
            tvPayAmount.text = price
            // The pay button is wired here, during initView.
            initViewsEvent()
        }
    }

    override fun initData() {

    }

    override fun createPresenter(): CashierPresenter {
        return CashierPresenter()
    }

    override fun getLayoutResId() = 0

    private fun initViewsEvent() {
        binding.btnPay.setOnClickListener {
            buyVip()
        }
    }

    private fun buyVip() {
        // The payment type is fixed here and comes back unchanged as payType in
        // getPayVipInfoSuccess.
        presenter.getPayVipInfo(id, PayType.ALI)
    }

    override fun getPayVipInfoSuccess(payType: PayType, payVipInfoBean: com.talbetor.mofangim.mvp.model.PayVipInfoBean) {
        val info = payVipInfoBean.asPayInfo(payType)
        PayCenter.pay(this, info, object : PayCallback {
            override fun onPayFinish(result: PayResult) {
                // Every PayResult code handled here gets its own branch. Only SUCCESS ends the
                // activity.
                when(result.code) {
                    PayResult.ResultCode.SUCCESS -> {
                        // Lets an activity that started this one for a result know that the
                        // purchase went through.
                        setResult(RESULT_OK)
                        finish()
                    }
                    PayResult.ResultCode.CANCEL -> {
                        ToastUtils.showToast(this@CashierActivity, "支付取消")
                    }
                    PayResult.ResultCode.FAILED -> {
                        ToastUtils.showToast(this@CashierActivity, "支付失败")
                    }
                }
            }
        })
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }
}
