/*
 * Dialog for buying or renting with an upgrade card. A null id means buy mode with a count picker,
 * and a non-null id means rent mode, which hides the count. newInstance puts the id, card and pay
 * type list into arguments, and lazy properties read them back with getters that depend on the API
 * level. The pay type selection, count picker and month picker each recompute the displayed total.
 * The balance is fetched once so the pay type rows can refresh. On a pay click the selection goes
 * to the listener given through setOnClickListener, and without a listener the click does nothing.
 */
package com.talbetor.mofangim.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.PayTypeAdapter
import com.talbetor.mofangim.databinding.DialogFragmentBuyRemindWordsBinding
import com.talbetor.mofangim.datamodel.GroupMemberCountUpgradeInfo
import com.talbetor.mofangim.datamodel.PayTypeInfo
import com.talbetor.mofangim.pay.model.MagicCoinPayManager
import com.talbetor.mofangim.pay.model.PayType
import java.math.BigDecimal

class BuyRemindWordsDialogFragment : DialogFragment() {
    companion object {
        private const val KEY_ID = "id"
        private const val KEY_UPGRADE_CARD = "upgradeCard"
        private const val KEY_PAY_TYPE_LIST = "payTypeList"
        
        /**
         * id may be null, and that null selects buy mode throughout the dialog.
         */
        fun newInstance(
            id: Long?,
            upgradeCard: GroupMemberCountUpgradeInfo.UpgradeCard,
            payTypeList: List<PayTypeInfo>
        ): BuyRemindWordsDialogFragment {
            return BuyRemindWordsDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_ID, id)
                    putParcelable(KEY_UPGRADE_CARD, upgradeCard)
                    putParcelableArrayList(KEY_PAY_TYPE_LIST, ArrayList(payTypeList))
                }
            }
        }
    }

    private var _binding: DialogFragmentBuyRemindWordsBinding? = null
    private var onClickListener: OnclickListener? = null

    /**
     * Should be set before the user taps pay, because onClickPay returns silently when it is null.
     */
    fun setOnClickListener(onClickListener: OnclickListener?) {
        this.onClickListener = onClickListener
    }
    /**
     * On API 34 and later the typed getter needs Long's boxed class, because the value is stored
     * as a java.lang.Long. Older versions use the deprecated untyped getter plus a safe cast.
     */
    private val id: Long? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getSerializable("id", Long::class.javaObjectType)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("id") as? Long
            }
        }
    }
    private val upgradeCard: GroupMemberCountUpgradeInfo.UpgradeCard? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getParcelable(KEY_UPGRADE_CARD, GroupMemberCountUpgradeInfo.UpgradeCard::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(KEY_UPGRADE_CARD) as? GroupMemberCountUpgradeInfo.UpgradeCard
            }
        }
    }
    private val payTypeList: List<PayTypeInfo>? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                getParcelableArrayList(KEY_PAY_TYPE_LIST, PayTypeInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelableArrayList(KEY_PAY_TYPE_LIST)
            }
        }
    }
    private val payTypeAdapter: PayTypeAdapter by lazy { PayTypeAdapter() }

    private val binding: DialogFragmentBuyRemindWordsBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to be called before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.Album_Qrcode_Dialog)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // 设置宽度为屏幕宽度，高度wrap_content
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The adapter is attached in initViews, and listeners are set in initViewEvents before
     * initData. This lets initData fill the list and compute the first total from the pickers'
     * starting values.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogFragmentBuyRemindWordsBinding.inflate(inflater)

        initViews()
        initViewEvents()
        initData()
        return binding.root
    }

    private fun initViews() {
        binding.recyclerViewPayType.apply {
            // The pay type list itself does not scroll vertically
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            adapter = payTypeAdapter
        }

        // In rent mode the count row is hidden, and onClickPay sends a null count.
        if (id == null) {
            binding.clCount.visibility = View.VISIBLE
            binding.tvMonthLabel.text = getString(R.string.remind_words_buy_month_label)
        } else {
            binding.clCount.visibility = View.GONE
            binding.tvMonthLabel.text = getString(R.string.remind_words_rent_month_label)
        }

        // Shows the unit coin price without trailing zeros, so 10.50 becomes "10.5". The text is
        // null when there is no card or price.
        binding.tvCountLabel.text =
            upgradeCard?.coinPrice?.stripTrailingZeros()?.toPlainString()
    }

    private fun initViewEvents() {
        binding.ivClose.setOnClickListener { dismiss() }
        payTypeAdapter.setOnItemClickListener { _, _ -> updateTotalPrice() }
        binding.npCount.setOnValueChangeListener { updateTotalPrice() }
        binding.npMonth.setOnValueChangeListener { updateTotalPrice() }
        binding.clPay.setOnClickListener { onClickPay() }
    }

    private fun initData() {
        payTypeAdapter.setItemList(payTypeList)
        updateTotalPrice()
        getMagicCoinBalance()
    }

    /**
     * Both pay type branches use coinPrice, and only the visible currency label changes. The
     * method returns early, leaving the old amount shown, when there is no card or no selected pay
     * type. For example, price 2.50 with count 3 and month 2 gives 15.00, which is shown as "15".
     */
    private fun updateTotalPrice() {
        val selectedType = payTypeAdapter.getItem(payTypeAdapter.selectedIndex)
        val card = upgradeCard ?: return
        selectedType ?: return

        val price =
            when (selectedType.payType) {
                // 魔方币支付
                PayType.MAGIC_COIN -> {
                    binding.tvPayRmb.visibility = View.GONE
                    binding.tvPayMfCoin.visibility = View.VISIBLE
                    card.coinPrice
                }
                // 其他支付
                else -> {
                    binding.tvPayRmb.visibility = View.VISIBLE
                    binding.tvPayMfCoin.visibility = View.GONE
                    card.coinPrice
                }
            }
        val count = binding.npCount.number
        val month = binding.npMonth.number
        // Throws NullPointerException if the card has no coinPrice.
        val payAmount = price!!.multiply(BigDecimal.valueOf(count.toLong()))
            .multiply(BigDecimal.valueOf(month.toLong()))
            .stripTrailingZeros().toPlainString()
        binding.tvPayAmount.text = payAmount
    }

    /**
     * The callback may arrive after the dialog is gone. It stops if the fragment is detached or
     * the activity is missing or finishing; `!= false` covers both the null and true cases. It
     * then rebinds every row with a payload so the adapter can update just the balance.
     * balanceString itself is not used here.
     */
    private fun getMagicCoinBalance() {
        MagicCoinPayManager.getBalanceText { balanceString ->
            if (!isAdded) return@getBalanceText
            if (activity == null) return@getBalanceText
            if (activity?.isFinishing != false) return@getBalanceText
            payTypeAdapter.notifyItemRangeChanged(0, payTypeAdapter.itemCount, "updateMagicCoinBalance")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The card is checked only so nothing is sent without one. The count is sent only in buy mode.
     */
    private fun onClickPay() {
        val selectedType = payTypeAdapter.getItem(payTypeAdapter.selectedIndex)
        val listener = onClickListener ?: return
        val card = upgradeCard ?: return
        selectedType ?: return
        listener.onClickPay(
            id,
            if (id == null) binding.npCount.number else null,
            binding.npMonth.number,
            selectedType.payType
        )
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnclickListener {
        fun onClickPay(id: Long?, count: Int?, month: Int, payType: PayType)
    }
}
