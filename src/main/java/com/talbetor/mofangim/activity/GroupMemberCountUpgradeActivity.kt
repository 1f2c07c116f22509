/*
 * Shows the options for raising a group's member limit and buys the chosen one with magic coins.
 * initView inflates the binding and builds the agreement text and a non-scrolling two-column card
 * grid, and initData asks the presenter for the group's upgrade info. The success callback fills
 * the title, counts and cards and shows the default card's price. Buying needs the agreement
 * checkbox, a selected card and a loaded pay-type list; it then opens a payment dialog whose
 * choice goes through PayCenter, and a successful purchase reloads the info.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.UrlConfig
import com.talbetor.mofangim.R
import com.talbetor.mofangim.adapter.GroupMemberCountUpgradeCardAdapter
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityGroupMemberCountUpgradeBinding
import com.talbetor.mofangim.datamodel.GroupMemberCountUpgradeInfo
import com.talbetor.mofangim.fragment.PayDialogFragment
import com.talbetor.mofangim.mvp.contract.GroupMemberCountUpgradeContract
import com.talbetor.mofangim.mvp.model.PayVipInfoBean
import com.talbetor.mofangim.mvp.model.asPayInfo
import com.talbetor.mofangim.mvp.presenter.GroupMemberCountUpgradePresenter
import com.talbetor.mofangim.pay.PayCenter
import com.talbetor.mofangim.pay.interfaces.PayCallback
import com.talbetor.mofangim.pay.model.MagicCoinPayManager
import com.talbetor.mofangim.pay.model.PayInfo
import com.talbetor.mofangim.pay.model.PayResult
import com.talbetor.mofangim.pay.model.PayType
import com.talbetor.commonhttp.utils.DensityUtil
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.view.RecycleGridDivider

class GroupMemberCountUpgradeActivity :
        BaseMvpActivity<GroupMemberCountUpgradePresenter>(),
        GroupMemberCountUpgradeContract.View {

  companion object {
    const val KEY_GROUP_ID = "groupId"

    /**
     * Number of grid columns, so the cards are laid out two per row.
     */
    private const val SPAN_COUNT = 2
  }

  private lateinit var binding: ActivityGroupMemberCountUpgradeBinding

  /**
   * Stays null until getGroupMemberCountUpgradeInfoSuccess runs, and while it is null the buy
   * button returns without opening the dialog.
   */
  private var groupMemberCountUpgradeInfo: GroupMemberCountUpgradeInfo? = null

  /**
   * Resolves to an empty string when the extra is missing, and that value is still sent to the
   * presenter and to the coin payment.
   */
  private val groupId: String by lazy {
    intent?.getStringExtra(KEY_GROUP_ID).orEmpty()
  }

  private val cardAdapter: GroupMemberCountUpgradeCardAdapter by lazy {
    GroupMemberCountUpgradeCardAdapter()
  }

  override fun initData() {
    presenter.getGroupMemberCountUpgradeInfo(groupId)
  }

  override fun initView() {
    // createStatusBarConfig and every listener in initViewEvents read binding, so they depend on
    // this assignment having happened first.
    binding = ActivityGroupMemberCountUpgradeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setAgreement()

    binding.recyclerView.apply {
      // Vertical scrolling is turned off, so the grid does not scroll on its own and lays out
      // every card in the page.
      layoutManager =
              object : GridLayoutManager(context, SPAN_COUNT) {
                override fun canScrollVertically(): Boolean {
                  return false
                }
              }
      adapter = cardAdapter
      // Converts the 10dp gap to pixels for the current screen density before it is given to the
      // divider.
      addItemDecoration(RecycleGridDivider(DensityUtil.dp2px(context, 10.0f)))
    }
  }

  override fun initViewEvents() {
    binding.btnToolbarBack.setOnClickListener { finish() }
    binding.tvAgreement.setOnClickListener { onClickAgreement() }
    binding.ivAgreement.setOnClickListener { onClickAgreement() }
    binding.btnBuy.setOnClickListener { onClickBuyUpgradeCard() }

    // A card tap only refreshes the price label; which card counts as selected is tracked by the
    // adapter's selectedIndex.
    cardAdapter.setOnItemClickListener { _, item -> updateTotalPrice(item) }
  }

  override fun createPresenter(): GroupMemberCountUpgradePresenter {
    return GroupMemberCountUpgradePresenter()
  }

  override fun createStatusBarConfig(): ImmersionBar {
    return super.createStatusBarConfig()!!
            .titleBar(binding.clToolbar)
            .transparentBar()
  }

  /**
   * Builds the text "prefix《agreement》", where only the bracketed title is a link that opens
   * WebViewActivity on the buy-protocol URL, with the bracketed title as the page title.
   */
  private fun setAgreement() {
    val prefix = getString(R.string.group_member_count_upgrade_agreement_prefix)
    val agreement =
            "《${getString(R.string.group_member_count_upgrade_agreement)}》"
    val agreementSpan =
            object : ClickableSpan() {
              override fun onClick(widget: View) {
                val intent = Intent(this@GroupMemberCountUpgradeActivity, WebViewActivity::class.java)
                intent.putExtra("url", UrlConfig.getBuyProtocol())
                intent.putExtra("title", agreement)
                startActivity(intent)
              }

              override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the link in a fixed blue with no underline, in place of the default link
                // style.
                ds.color = Color.parseColor("#4A9BF8")
                ds.isUnderlineText = false
              }
            }
    binding.tvAgreement.apply {
      val spannableString = SpannableString(agreement)
      // The span covers the whole bracketed title, brackets included.
      spannableString.setSpan(agreementSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
      movementMethod = LinkMovementMethod.getInstance()
      // append adds to whatever text the view already holds, with the prefix first and the link
      // after it.
      append(prefix)
      append(spannableString)
    }
  }

  override fun showLoading() {
    ProgressDialogUtils.createLoadingDialog(this)
  }

  override fun hideLoading() {
    ProgressDialogUtils.cancelLoadingDialog()
  }

  /**
   * The checkbox state is kept only in the ImageView's isSelected flag, and the text and the image
   * both flip it.
   */
  private fun onClickAgreement() {
    binding.ivAgreement.isSelected = !binding.ivAgreement.isSelected
  }

  private fun onClickBuyUpgradeCard() {
    if (!binding.ivAgreement.isSelected) {
      val agreement =
              "《${getString(R.string.group_member_count_upgrade_agreement)}》"
      val message =
              getString(R.string.group_member_count_upgrade_agreement_not_selected, agreement)
      ToastUtils.show(this, message)
      return
    }
    // Returns silently when the adapter has no item at selectedIndex, for example before the card
    // list has loaded.
    val cardItem = cardAdapter.getItem(cardAdapter.selectedIndex)
            ?: return
    val supportPayTypeList = groupMemberCountUpgradeInfo?.payTypeList
    if (supportPayTypeList == null) {
      return
    }
    val dialog = PayDialogFragment.newInstance(cardItem.id, null, cardItem.coinPrice, supportPayTypeList)
    // The dialog hands back the card id it was given as level, and pay uses it as the plan id.
    dialog.setOnClickListener { level, payType ->
      dialog.dismiss()
      pay(level, payType)
    }
    dialog.show(supportFragmentManager, "PayDialogFragment")
  }

  private fun pay(planId: Long, payType: PayType) {
    // Only magic-coin payment can buy a card; any other type only shows the unsupported-type
    // toast.
    when(payType) {
      PayType.MAGIC_COIN -> {
        val payInfo = PayInfo.MagicCoinPayInfo.BuyGroupMemberCountUpgrade(groupId, planId)
        PayCenter.pay(this, payInfo, object : PayCallback {
          override fun onPayFinish(result: PayResult) {
            when (result.code) {
              PayResult.ResultCode.SUCCESS -> {
                ToastUtils.showToast(mContext, getString(R.string.group_member_count_upgrade_buy_success))
                // Reloads the upgrade info so the page shows the new current limit after a
                // purchase.
                presenter.getGroupMemberCountUpgradeInfo(groupId)
              }
              PayResult.ResultCode.CANCEL -> ToastUtils.showToast(mContext, "支付取消")
              PayResult.ResultCode.FAILED -> ToastUtils.showToast(mContext, result.errorMessage)
              else -> {}
            }
          }
        })
      }
      else -> {
        ToastUtils.showToast(this, getString(R.string.pay_type_not_support))
      }
    }
  }

  /**
   * The layout is set from the view binding in initView, not from this resource id.
   */
  override fun getLayoutResId(): Int {
    return 0
  }
  private fun updateTotalPrice(upgradeCard: GroupMemberCountUpgradeInfo.UpgradeCard) {
    // Shows the price without trailing zeros: 12.50 becomes "12.5", and 100.00 becomes "100",
    // because toPlainString keeps the "1E+2" that stripTrailingZeros produces from being shown.
    binding.tvPayPrice.text = upgradeCard.coinPrice.stripTrailingZeros().toPlainString()
  }

  override fun getGroupMemberCountUpgradeInfoSuccess(groupMemberCountUpgradeInfo: GroupMemberCountUpgradeInfo) {
    this.groupMemberCountUpgradeInfo = groupMemberCountUpgradeInfo
    // Takes the first two components of the info: the member-count config and the card list.
    val (memberNumConfig, upgradeCardList) = groupMemberCountUpgradeInfo

    // A vipType of 2 picks the SVIP label; any other value picks the VIP label.
    val vipName =
            if (memberNumConfig.vipType == 2) {
                getString(R.string.buy_vip_type_svip)
              } else {
                getString(R.string.buy_vip_type_vip)
              }
    binding.tvTitle.text =
            getString(R.string.group_member_count_upgrade_title, vipName, memberNumConfig.baseCountLimit)

    binding.tvSubtitle.text =
            getString(R.string.group_member_count_upgrade_subtitle, memberNumConfig.maxCountLimit)

    binding.tvCurrentMemberCountLabel.isVisible = true
    binding.tvCurrentMemberCount.text =
            getString(
                    R.string.group_member_count_upgrade_current_member_count,
                    memberNumConfig.currentCountLimit
                  )

    // After the list is replaced, the item at selectedIndex gives the price shown; if there is no
    // such item, the old price text stays as it was.
    cardAdapter.setItemList(upgradeCardList)
    val defaultItem = cardAdapter.getItem(cardAdapter.selectedIndex)
    if (defaultItem != null) {
      updateTotalPrice(defaultItem)
    }
  }

  /**
   * Recharge path: turns the server's pay bean into a PayInfo for the chosen type and, on success,
   * shows the recharge toast and asks for the coin balance.
   */
  override fun getPayMagicInfoSuccess(payType: PayType, payVipInfoBean: PayVipInfoBean) {
    val payInfo = payVipInfoBean.asPayInfo(payType)
    PayCenter.pay(this, payInfo, object : PayCallback {
      override fun onPayFinish(result: PayResult) {
        when (result.code) {
          PayResult.ResultCode.SUCCESS -> {
            ToastUtils.showToast(mContext, getString(R.string.wallet_recharge_success))
            updateCoinBalance()
          }
          PayResult.ResultCode.CANCEL -> ToastUtils.showToast(mContext, "支付取消")
          PayResult.ResultCode.FAILED -> ToastUtils.showToast(mContext, result.errorMessage)
          else -> {}
        }
      }
    })
  }


  private fun updateCoinBalance() {
    MagicCoinPayManager.getBalanceText {
      // The balance callback can arrive after the activity has started finishing, so it checks
      // isFinishing first.
      if (this@GroupMemberCountUpgradeActivity.isFinishing) {
        return@getBalanceText
      }
    }
  }
}
