/*
 * A bottom sheet that lists payment methods, shows the amount to pay for the selected method, and
 * hands the item id and chosen method to a caller-supplied listener when the pay button is tapped.
 * newInstance packs the id, both prices and the method list into the arguments bundle, and lazy
 * fields read them back on first use. onCreateView inflates the binding, then sets up the list,
 * wires clicks and fills data, in that order. The amount label is recomputed from the adapter's
 * selectedIndex on start and after each item tap. The binding exists only between onCreateView and
 * onDestroyView.
 */
package com.talbetor.mofangim.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.PayTypeAdapter
import com.talbetor.mofangim.databinding.DialogFragmentPayBinding
import com.talbetor.mofangim.datamodel.PayTypeInfo
import com.talbetor.mofangim.pay.model.MagicCoinPayManager
import com.talbetor.mofangim.pay.model.PayType
import java.math.BigDecimal

class PayDialogFragment : BottomSheetDialogFragment() {

    /**
     * Backing field for the view binding; null before onCreateView and after onDestroyView.
     */
    private var _binding: DialogFragmentPayBinding? = null

    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * Falls back to 0 when the fragment has no arguments.
     */
    private val id: Long by lazy { arguments?.getLong(KEY_ID) ?: 0 }
    /**
     * API 34+ uses the typed getSerializable; older versions cast with as?, so a missing, null or
     * non-BigDecimal value becomes ZERO, for example when newInstance got a null price.
     */
    private val price: BigDecimal by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                it.getSerializable(
                    KEY_PRICE,
                    BigDecimal::class.java
                )
            else
                it.getSerializable(KEY_PRICE) as? BigDecimal
        } ?: BigDecimal.ZERO
    }
    /**
     * Read the same way as price; this is the amount shown when the magic coin method is selected.
     */
    private val coinPrice: BigDecimal by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                it.getSerializable(
                    KEY_COIN_PRICE,
                    BigDecimal::class.java
                )
            else
                it.getSerializable(KEY_COIN_PRICE) as? BigDecimal
        } ?: BigDecimal.ZERO
    }
    /**
     * Stays null when there are no arguments; the adapter is then given null.
     */
    private val payTypeList: List<PayTypeInfo>? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                it.getParcelableArrayList(KEY_PAY_TYPE_LIST, PayTypeInfo::class.java)
            else
                it.getParcelableArrayList(KEY_PAY_TYPE_LIST)
        }
    }

    private val payTypeAdapter: PayTypeAdapter by lazy { PayTypeAdapter() }
    /**
     * Throws if used outside the view lifecycle, since it unwraps _binding with !!.
     */
    private val binding get() = _binding!!

    companion object {

        private const val KEY_ID = "id"
        private const val KEY_PRICE = "price"
        private const val KEY_COIN_PRICE = "coinPrice"
        private const val KEY_PAY_TYPE_LIST = "payTypeList"

        /**
         * The list is copied into an ArrayList because putParcelableArrayList only accepts
         * ArrayList.
         */
        fun newInstance(
            id: Long,
            price: BigDecimal?,
            coinPrice: BigDecimal?,
            payTypeList: List<PayTypeInfo>
        ): PayDialogFragment {
            return PayDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_ID, id)
                    putSerializable(KEY_PRICE, price)
                    putSerializable(KEY_COIN_PRICE, coinPrice)
                    putParcelableArrayList(KEY_PAY_TYPE_LIST, ArrayList(payTypeList))
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style applies before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Share_Dialog_Bottom)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The adapter must be attached in initView before initData fills it and reads the selected
        // item.
        _binding = DialogFragmentPayBinding.inflate(inflater, container, false)
        initView()
        initViewEvents()
        initData()
        return binding.root
    }

    private fun initView() {
        binding.recyclerViewPayType.run {
            // Vertical scrolling is turned off, so the list never scrolls inside the sheet on its
            // own.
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
        binding.btnPay.setOnClickListener {
            onClickPay()
        }
    }

    private fun initData() {
        payTypeAdapter.setItemList(payTypeList)
        updateTotalPrice()
        // 获取马力的余额
        getMagicCoinBalance()
    }

    private fun updateTotalPrice() {
        // With no item at selectedIndex, such as an empty list, the amount and labels are left as
        // they are.
        val payType = payTypeAdapter.getItem(payTypeAdapter.selectedIndex)?.payType ?: return
        // MAGIC_COIN shows the coin label and coinPrice; every other type shows the RMB label and
        // price.
        val totalPrice = when (payType) {
            PayType.MAGIC_COIN -> {
                binding.tvPayRmb.isVisible = false
                binding.tvPayMfCoin.isVisible = true
                coinPrice
            }

            else -> {
                binding.tvPayRmb.isVisible = true
                binding.tvPayMfCoin.isVisible = false
                price
            }
        }
        // Trailing zeros are dropped and the result is kept out of exponent form: 12.50 becomes
        // "12.5", and 100.00 becomes "100" instead of "1E+2".
        binding.tvPayAmount.text = totalPrice.stripTrailingZeros().toPlainString()
    }

    /**
     * 获取马力币的余额
     */
    private fun getMagicCoinBalance() {
        // The callback checks that the fragment is still added and the activity is alive before it
        // touches the adapter. It then rebinds every row with the "updateMagicCoinBalance"
        // payload.
        MagicCoinPayManager.getBalanceText {
            if (!isAdded || activity == null || activity?.isFinishing == true) return@getBalanceText
            payTypeAdapter.notifyItemRangeChanged(
                0,
                payTypeAdapter.itemCount,
                "updateMagicCoinBalance"
            )
        }
    }

    private fun onClickPay() {
        // Does nothing when no item is selected; otherwise reports the id from the arguments and
        // the method type.
        val payType = payTypeAdapter.getItem(payTypeAdapter.selectedIndex) ?: return
        onClickListener?.onClickPay(id, payType.payType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept referenced.
        _binding = null
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnClickListener {

        fun onClickPay(id: Long, payType: PayType)

    }

}
