/*
 * Shows the cards for one VIP type, takes the user's card choice and agreement consent, then runs
 * the purchase. newInstance stores the VIP type and the pay type list in the arguments, and lazy
 * properties read them back. initView and initData fill the privilege view, the card grid and the
 * price label. The pay flow then runs: onClickBuyVip, PayDialogFragment, presenter.getPayVipInfo,
 * getPayVipInfoSuccess, PayCenter.pay. The binding exists only from getViewBinding until
 * onDestroyView, so every binding-touching method must run inside that window.
 */
package com.talbetor.mofangim.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.R
import com.talbetor.mofangim.activity.WebViewActivity
import com.talbetor.mofangim.adapter.VipCardAdapter
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentBuyVipBinding
import com.talbetor.mofangim.datamodel.PayTypeInfo
import com.talbetor.mofangim.datamodel.VipCenterInfo
import com.talbetor.mofangim.datamodel.VipPurchaseInfo
import com.talbetor.mofangim.mvp.contract.VipCenterContract
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.mvp.model.asPayInfo
import com.talbetor.mofangim.mvp.presenter.VipCenterPresenter
import com.talbetor.mofangim.pay.PayCenter
import com.talbetor.mofangim.pay.interfaces.PayCallback
import com.talbetor.mofangim.pay.model.PayResult
import com.talbetor.mofangim.pay.model.PayType
import com.talbetor.commonhttp.utils.DensityUtil
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.view.RecycleGridDivider

/**
 * 购买VIP
 */
class BuyVipFragment : BaseMvpFragment<VipCenterPresenter>(), VipCenterContract.View {
    /**
     * Set in getViewBinding and cleared in onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: FragmentBuyVipBinding? = null
    private val binding get() = _binding!!
    /**
     * Null when the fragment has no arguments. On API 34 and later the typed overload is used;
     * older releases use the untyped call with a safe cast, so a value of another type also gives
     * null.
     */
    private val vipTypeInfo: VipPurchaseInfo.VipTypeInfo? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getParcelable(KEY_VIP_TYPE_INFO, VipPurchaseInfo.VipTypeInfo::class.java)
            } else {
                it.getParcelable<Parcelable>(KEY_VIP_TYPE_INFO) as? VipPurchaseInfo.VipTypeInfo
            }
        }
    }

    /**
     * Same API split as vipTypeInfo; null when the arguments lack the list.
     */
    private val payTypeList: List<PayTypeInfo>? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getParcelableArrayList(KEY_PAY_TYPE_LIST, PayTypeInfo::class.java)
            } else {
                it.getParcelableArrayList(KEY_PAY_TYPE_LIST)
            }
        }
    }

    private val vipCardAdapter: VipCardAdapter by lazy {
        VipCardAdapter()
    }

    companion object {
        /**
         * The list is copied into an ArrayList because Bundle.putParcelableArrayList accepts only
         * ArrayList.
         */
        fun newInstance(
            vipTypeInfo: VipPurchaseInfo.VipTypeInfo,
            payTypeList: List<PayTypeInfo>
        ): BuyVipFragment {
            return BuyVipFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_VIP_TYPE_INFO, vipTypeInfo)
                    putParcelableArrayList(KEY_PAY_TYPE_LIST, ArrayList(payTypeList))
                }
            }
        }

        private const val KEY_VIP_TYPE_INFO = "vipTypeInfo"

        private const val KEY_PAY_TYPE_LIST = "payTypeList"
        /**
         * Number of card columns in the grid.
         */
        private const val SPAN_COUNT = 3
    }

    override fun createPresenter(): VipCenterPresenter {
        return VipCenterPresenter()
    }

    /**
     * The price label shows the card at the adapter's selectedIndex. If the card list is null or
     * empty, getItem is expected to return null and the label keeps its layout text.
     */
    override fun initData() {
        vipCardAdapter.setItemList(vipTypeInfo?.cardList)
        val defaultItem = vipCardAdapter.getItem(vipCardAdapter.selectedIndex)
        defaultItem?.let {
            updateTotalPrice(it)
        }
    }

    override fun initView(rootView: View) {
        val vipInfo = vipTypeInfo
        val payTypeInfos = payTypeList
        // If either argument is missing, the title, privileges, grid and agreement text are never
        // set, while click handlers are still attached elsewhere.
        if (vipInfo == null || payTypeInfos == null) {
            return
        }
        with(binding) {
            tvBuyVipTag.text = getString(R.string.buy_vip_recharge, vipInfo.name)
            vipPrivilegeView.setPrivilegeInfo(vipInfo.type, vipInfo.privilegeList)
            recyclerViewVipCard.apply {
                // Card grid is laid out in full inside the page, so it never scrolls on its own
                layoutManager = object : GridLayoutManager(context, SPAN_COUNT) {
                    override fun canScrollVertically(): Boolean = false
                }
                adapter = vipCardAdapter
                // A 10 dp gap converted to pixels for the current screen density.
                addItemDecoration(RecycleGridDivider(DensityUtil.dp2px(context, 10f)))
            }

            setVipAgreement()
        }
    }

    /**
     * Four views toggle the same agreement checkbox, so tapping the text or price next to it
     * counts as tapping the box itself.
     */
    override fun initViewEvents() {
        with(binding) {
            vipPrivilegeView.setOnItemClickListener { position, privilegeList ->
                showPrivilegeDetail(position, privilegeList)
            }
            ivAgreementSelected.setOnClickListener {
                onClickAgreementSelector()
            }
            tvVipAgreement.setOnClickListener {
                onClickAgreementSelector()
            }
            tvPayPricePrefix.setOnClickListener {
                onClickAgreementSelector()
            }
            tvPayPrice.setOnClickListener {
                onClickAgreementSelector()
            }
            btnPay.setOnClickListener {
                onClickBuyVip()
            }
        }
        // Choosing another card refreshes the shown price to that card's price.
        vipCardAdapter.setOnItemClickListener { _, item ->
            updateTotalPrice(item)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        _binding = FragmentBuyVipBinding.inflate(layoutInflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getLayoutResId(): Int = 0

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(mContext as Activity?)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * Builds text of the form prefix《agreement》 where only the bracketed part is a link opening
     * WebViewActivity with the protocol URL and that bracketed title. The text is appended, so
     * calling this twice on the same view would duplicate it.
     */
    private fun setVipAgreement() {
        val agreementPrefix = getString(R.string.buy_vip_agreement_prefix)
        val agreement = "《${getString(R.string.buy_vip_agreement)}》"
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(mContext, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.getVipProtocol())
                intent.putExtra("title", agreement)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#4A9BF8")
                ds.isUnderlineText = false
            }
        }

        // The span covers the whole bracketed string; EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge out of the link.
        val spannableString = SpannableString(agreement).apply {
            setSpan(clickableSpan, 0, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.tvVipAgreement.apply {
            // Without LinkMovementMethod, taps never reach the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            append(agreementPrefix)
            append(spannableString)
        }
    }

    /**
     * The selected state of this image doubles as the accepted-agreement flag read in
     * onClickBuyVip.
     */
    private fun onClickAgreementSelector() {
        binding.ivAgreementSelected.isSelected = !binding.ivAgreementSelected.isSelected
    }

    private fun onClickBuyVip(){
        // Without consent, a toast names the agreement and no dialog opens.
        if (!binding.ivAgreementSelected.isSelected) {
            val agreement = getString(R.string.buy_vip_agreement)
            val msg = getString(R.string.buy_vip_agreement_not_selected, agreement)
            ToastUtils.show(mContext, msg)
            return
        }
        val selected = vipCardAdapter.getItem(vipCardAdapter.selectedIndex)
        val payTypeInfos = payTypeList
        // If no card is selected or pay types are missing, the click does nothing and shows no
        // message.
        if (selected != null && payTypeInfos != null) {
            PayDialogFragment.newInstance(
                selected.id,
                selected.price,
                selected.coinPrice,
                payTypeInfos
            ).also {
                // The dialog reports the goods id and chosen pay type; it is dismissed before the
                // order request starts.
                it.setOnClickListener { goodsId, payType ->
                    it.dismiss()
                    getPayVipInfo(goodsId, payType)
                }
                it.show(childFragmentManager, "PayDialogFragment")
            }
        }
    }

    private fun getPayVipInfo(goodsId: Long, payType: PayType){
        presenter.getPayVipInfo(goodsId, payType)
    }

    private fun showPrivilegeDetail(
        currentPosition: Int,
        privilegeInfos: List<VipCenterInfo.PrivilegeInfo>
    ) {
        // Detail images keep the privilege order, so currentPosition still points at the tapped
        // privilege.
        val images = privilegeInfos.map { it.detailImage }
        VipPrivilegeDetailDialogFragment.newInstance(currentPosition, images).show(
            childFragmentManager,
            "VipPrivilegeDetailDialogFragment"
        )
    }

    private fun updateTotalPrice(vipCard: VipPurchaseInfo.VipCardInfo) {
        // Trailing zeros are dropped and scientific notation avoided. Example: 30.00 becomes "30"
        // and 19.90 becomes "19.9". 100.00 strips to 1E+2, and toPlainString turns that into
        // "100".
        binding.tvPayPrice.text = vipCard.price.stripTrailingZeros().toPlainString()
    }

    /**
     * Turns the server bean into pay info for the chosen pay type and hands it to PayCenter.
     * mContext must be a FragmentActivity or the cast throws.
     */
    override fun getPayVipInfoSuccess(payType: PayType, payVipInfoBean: PayVipInfoBean) {
        val payInfo = payVipInfoBean.asPayInfo(payType)
        PayCenter.pay(mContext as FragmentActivity, payInfo, object :
            PayCallback{
            override fun onPayFinish(payResult: PayResult) {
                // Success shows a toast and sends BUY_VIP_SUCCESS with an empty Bundle on Portal
                // for other listeners. Cancel shows a fixed message, failure shows the result's
                // error message, and any other code is ignored.
                when (payResult.code) {
                    PayResult.ResultCode.SUCCESS -> {
                        ToastUtils.showToast(mContext, getString(R.string.buy_vip_success))
                        Portal.send(Channel.BUY_VIP_SUCCESS, Bundle())
                    }

                    PayResult.ResultCode.CANCEL -> {
                        ToastUtils.showToast(mContext, "支付取消")
                    }

                    PayResult.ResultCode.FAILED -> {
                        ToastUtils.showToast(mContext, payResult.errorMessage)
                    }

                    else -> {}
                }
            }

        })
    }
}
