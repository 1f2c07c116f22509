/*
 * Bottom-sheet dialog that shows one account for buying or renting, lets the user pick a payment
 * type and, when renting, a duration, and passes the choice to a listener set by the caller. The
 * values that newInstance writes into the arguments are read lazily into isBuy, the account and
 * the payment list. onCreateView inflates the binding, wires the listeners and then fills the
 * adapter, so the shown total follows the adapter's selected index and the number picker. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.talbetor.mofangim.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.PayTypeAdapter
import com.talbetor.mofangim.databinding.DialogFragmentNiceAccountBuyBinding
import com.talbetor.mofangim.datamodel.NiceAccountInfo
import com.talbetor.mofangim.datamodel.PayTypeInfo
import com.talbetor.mofangim.pay.model.MagicCoinPayManager
import com.talbetor.mofangim.pay.model.PayType
import java.math.BigDecimal

class NiceAccountBuyDialogFragment : BottomSheetDialogFragment() {

    companion object {

        private const val KEY_IS_BUY = "isBuy"

        private const val KEY_NICE_ACCOUNT = "niceAccount"

        private const val KEY_PAY_TYPE_LIST = "payTypeList"

        /**
         * Puts the inputs into the arguments bundle so they are still there when the system
         * recreates the fragment.
         */
        fun newInstance(isBuy: Boolean, niceAccountInfo: NiceAccountInfo, payTypeList: ArrayList<PayTypeInfo>)
                : NiceAccountBuyDialogFragment {
            val bundle = Bundle()
            val fragment = NiceAccountBuyDialogFragment()
            bundle.putBoolean(KEY_IS_BUY, isBuy)
            bundle.putParcelable(KEY_NICE_ACCOUNT, niceAccountInfo)
            bundle.putParcelableArrayList(KEY_PAY_TYPE_LIST, payTypeList)
            fragment.arguments = bundle
            return fragment
        }

    }

    private val isBuy by lazy {
        // Falls back to buying only when there are no arguments at all; getBoolean itself returns
        // false for a missing key.
        arguments?.getBoolean(KEY_IS_BUY) ?: true
    }

    private val niceAccountInfo by lazy {
        arguments?.run {
            // API 34 and above use the typed getter, while older versions use the deprecated
            // untyped getter with a safe cast, which gives null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getParcelable(KEY_NICE_ACCOUNT, NiceAccountInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(KEY_NICE_ACCOUNT) as? NiceAccountInfo
            }
        }
    }

    private val payTypeList by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getParcelableArrayList(KEY_PAY_TYPE_LIST, PayTypeInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayList<PayTypeInfo>(KEY_PAY_TYPE_LIST)
            }
        }
    }

    private val payTypeAdapter by lazy { PayTypeAdapter() }

    private var _binding: DialogFragmentNiceAccountBuyBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!

    fun interface OnClickListener {

        /**
         * duration is the picker's value and is passed for purchases too, even though the picker
         * is hidden then.
         */
        fun onClickPay(id: Long, isBuy: Boolean, duration: Int, payType: PayType)

    }

    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Share_Dialog_Bottom)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentNiceAccountBuyBinding.inflate(inflater, container, false)
        initView()
        initViewEvents()
        initData()
        return binding.root
    }

    private fun initView() {
        binding.tvNiceAccount.text = niceAccountInfo?.account
        // Only the row is hidden for a purchase, so updateTotalPrice still multiplies by the
        // picker's number.
        binding.clRentDuration.isVisible = !isBuy
        with(binding.recyclerViewPayType) {
            // The list sits inside the bottom sheet, so it must not scroll on its own
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = payTypeAdapter
        }
    }

    private fun initViewEvents() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        payTypeAdapter.setOnItemClickListener { _, _ ->
            updateTotalPrice()
        }
        binding.npRentDuration.setOnValueChangeListener { _ ->
            updateTotalPrice()
        }
        binding.clPay.setOnClickListener {
            onClickPay()
        }
    }

    private fun initData() {
        // The list is filled before pricing because updateTotalPrice reads the selected item, and
        // the balance request then refreshes the rows.
        payTypeAdapter.setItemList(payTypeList)
        updateTotalPrice()
        getMagicCoinBalance()
    }

    private fun updateTotalPrice() {
        // When there is no account or no selected item, the method returns early and the
        // previously shown amount stays.
        val payType = payTypeAdapter.getItem(payTypeAdapter.selectedIndex)
        val niceAccountInfo = niceAccountInfo ?: return
        payType ?: return
        // A magic-coin payment uses the coin prices and shows the coin label, and every other type
        // uses the plain prices and the other label.
        val unitPriceCoin = when (payType.payType) {
            PayType.MAGIC_COIN -> {
                binding.apply {
                    tvPayRmb.isVisible = false
                    tvPayMfCoin.isVisible = true
                }
                if (isBuy) niceAccountInfo.coinPrice else niceAccountInfo.coinRentPrice
            }

            else -> {
                binding.apply {
                    tvPayRmb.isVisible = true
                    tvPayMfCoin.isVisible = false
                }
                if (isBuy) niceAccountInfo.price else niceAccountInfo.rentPrice
            }
        }
        // For example, a rent price of 1.50 with a duration of 3 gives 4.50, shown as "4.5".
        // toPlainString keeps a stripped 100 as "100" instead of "1E+2".
        val renewDuration = BigDecimal.valueOf(binding.npRentDuration.number.toLong())
        val totalPrice = unitPriceCoin.multiply(renewDuration)
        binding.tvPayAmount.text = totalPrice.stripTrailingZeros().toPlainString()
    }

    private fun getMagicCoinBalance() {
        MagicCoinPayManager.getBalanceText {
            // The callback may run after the dialog is gone, so the refresh is skipped when the
            // fragment is detached or its activity is finishing.
            if (!isAdded || activity == null || activity?.isFinishing == true) {
                return@getBalanceText
            }
            // Sends a payload to every row so that the adapter can rebind only part of each row.
            payTypeAdapter.notifyItemRangeChanged(0, payTypeAdapter.itemCount, "updateMagicCoinBalance")
        }
    }

    private fun onClickPay() {
        val payType = payTypeAdapter.getItem(payTypeAdapter.selectedIndex)
        onClickListener?.onClickPay(
            niceAccountInfo?.id ?: return,
            isBuy,
            binding.npRentDuration.number,
            payType?.payType ?: return,
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view hierarchy, and any
        // later binding access throws.
        _binding = null
    }

}
