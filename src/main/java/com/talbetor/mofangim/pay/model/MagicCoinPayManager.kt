/*
 * Pays for items with the user's magic coin balance and keeps a cached copy of that balance. pay
 * picks one of four request methods by the MagicCoinPayInfo subtype. Each method enqueues a
 * Retrofit call whose response goes to onPayRequestSuccess and whose failure goes to
 * onPayRequestFailure, so every purchase reports through the same pair of callbacks. Balance reads
 * go through getBalanceInternal, which fetches from the server and stores the value in the shared
 * _balance before running the caller's callback. showMagicCoinNotEnoughDialog offers a way to the
 * recharge screen when coins run short.
 */
package com.talbetor.mofangim.pay.model

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.MyApplication
import com.talbetor.commonhttp.base.Constants
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.activity.WalletRechargeActivity
import com.talbetor.mofangim.base.BaseJson
import com.talbetor.mofangim.datamodel.request.RequestBuyGroupMemberCountUpgrade
import com.talbetor.mofangim.datamodel.request.RequestBuyOrRentNiceAccountWithMagicCoin
import com.talbetor.mofangim.datamodel.request.RequestBuyRemindWords
import com.talbetor.mofangim.datamodel.request.RequestBuyVipWithMagicCoin
import com.talbetor.mofangim.fragment.ConfirmDialogFragment
import com.talbetor.mofangim.http.ApiException
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.http.RetrofitClient
import com.talbetor.mofangim.mvp.model.MagicCoinBalanceBean
import com.talbetor.mofangim.pay.model.PayInfo.MagicCoinPayInfo
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object MagicCoinPayManager {

    /**
     * The cached balance is zero until the first successful fetch. It is written from network
     * callbacks and read through balance and balanceText from any thread, so volatile makes the
     * latest write visible to all readers.
     */
    @Volatile
    private var _balance = BigDecimal.valueOf(0)

    /**
     * Returns the cached value without a network call, so it may be stale, or zero before any
     * fetch has succeeded.
     */
    val balance: BigDecimal
        get() = _balance

    /**
     * Refreshes from the server and then passes the new cached value. On any failure the callback
     * is not called and a toast is shown instead.
     */
    fun getBalance(callback: (BigDecimal) -> Unit) {
        getBalanceInternal { callback(balance) }
    }

    /**
     * Gives a plain decimal without trailing zeros. For example, 12.500 becomes "12.5", and 100.00
     * (1E+2 after stripping) becomes "100", so no scientific notation reaches the UI.
     */
    val balanceText: String
        get() = _balance.stripTrailingZeros().toPlainString()

    /**
     * Does the same refresh as getBalance, but the callback receives the formatted text.
     */
    fun getBalanceText(callback: (String) -> Unit) {
        getBalanceInternal { callback(balanceText) }
    }

    /**
     * Sets _balance before invoking callback, so a callback that reads balance or balanceText sees
     * the fresh value.
     */
    private fun getBalanceInternal(callback: () -> Unit) {
        val client = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        client.magicCoinBalance.enqueue(object : Callback<BaseJson<MagicCoinBalanceBean>> {
            override fun onResponse(
                call: Call<BaseJson<MagicCoinBalanceBean>>,
                response: Response<BaseJson<MagicCoinBalanceBean>>
            ) {
                // An HTTP error, a body code other than 1 and missing data are all treated alike
                // as failure. Each is routed to onFailure, so all three show the same toast.
                if (!response.isSuccessful || response.body()?.code != 1 || response.body()?.data == null) {
                    onFailure(call, Throwable())
                    return
                }

                // data was checked non-null above, so on this path the balance is always updated
                // before the callback runs.
                response.body()?.data?.let {
                    _balance = it.mfCoin.toBigDecimal()
                    callback()
                }
            }

            // Failures only show the magic_coin_error toast; the thrown value is ignored. The
            // caller's callback is never run, so a caller waiting on it gets no signal.
            override fun onFailure(
                call: Call<BaseJson<MagicCoinBalanceBean>>,
                t: Throwable
            ) = ToastUtils.showToast(
                MyApplication.getContext(),
                MyApplication.getContext().getString(R.string.magic_coin_error)
            )
        })
    }

    /**
     * Starts the purchase that matches payInfo. When the request completes, one of the two
     * callbacks is called. Success requires both an HTTP success and a body code of 1.
     */
    fun pay(
        payInfo: MagicCoinPayInfo,
        successCallback: () -> Unit,
        failedCallback: (code: Int?, msg: String) -> Unit
    ) {
        // Each branch maps payInfo fields onto the parameter names its request method expects; for
        // example, cardId becomes upgradeCardId.
        when (payInfo) {
            is MagicCoinPayInfo.BuyVip -> buyVip(
                vipCardId = payInfo.id,
                successCallback,
                failedCallback
            )
            is MagicCoinPayInfo.BuyOrRentNiceAccount -> buyOrRentNiceAccount(
                niceAccountId = payInfo.niceAccountId,
                month = payInfo.month,
                successCallback,
                failedCallback
            )
            is MagicCoinPayInfo.BuyGroupMemberCountUpgrade -> buyGroupMemberCountUpgrade(
                groupId = payInfo.groupId,
                upgradeCardId = payInfo.cardId,
                successCallback,
                failedCallback
            )
            is MagicCoinPayInfo.BuyRemindWords -> buyRemindWords(
                remindWordsId = payInfo.remindWordsId,
                count = payInfo.count,
                month = payInfo.month,
                remindWordsType = payInfo.remindWordsType,
                successCallback,
                failedCallback
            )
        }
    }

    /**
     * Asks the user to recharge when the balance is too low. Confirming opens
     * WalletRechargeActivity, and cancelling does nothing beyond the dialog's own handling.
     */
    fun showMagicCoinNotEnoughDialog(activity: FragmentActivity) {
        // Returns without showing anything for an activity that is already finishing, since no one
        // would see the dialog.
        if (activity.isFinishing) return
        ConfirmDialogFragment
            .newInstance(
                content = activity.getString(R.string.magic_coin_not_enough),
                confirmText = activity.getString(R.string.magic_coin_buy)
            )
            .apply {
                setOnClickListener(object : ConfirmDialogFragment.OnClickListener {
                    override fun onClickConfirm() {
                        activity.startActivity(Intent(activity, WalletRechargeActivity::class.java))
                    }

                    override fun onClickCancel() = Unit
                })
            }
            .show(activity.supportFragmentManager, "ConfirmDialogFragment")
    }

    /**
     * Buys a VIP card by its id. The response and failure handling is shared with the other
     * purchase methods.
     */
    private fun buyVip(
        vipCardId: Long,
        successCallback: () -> Unit,
        failedCallback: (code: Int?, msg: String) -> Unit
    ) {
        val client = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        client.buyVipWithMagicCoin(RequestBuyVipWithMagicCoin(vipCardId))
            .enqueue(object : Callback<BaseJson<Any>> {
                override fun onResponse(
                    call: Call<BaseJson<Any>>,
                    response: Response<BaseJson<Any>>
                ) {
                    onPayRequestSuccess(
                        response = response,
                        successCallback = successCallback,
                        failedCallback = failedCallback
                    )
                }

                override fun onFailure(call: Call<BaseJson<Any>>, t: Throwable) {
                    onPayRequestFailure(
                        throwable = t,
                        failedCallback = failedCallback
                    )
                }
            })
    }

    /**
     * month is nullable and passed through unchanged. The account id is sent in the request field
     * named luckyNumberId.
     */
    private fun buyOrRentNiceAccount(
        niceAccountId: Long,
        month: Int?,
        successCallback: () -> Unit,
        failedCallback: (code: Int?, msg: String) -> Unit
    ) {
        val client = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        client.buyOrRentNiceAccountWithMagicCoin(
            RequestBuyOrRentNiceAccountWithMagicCoin(
                luckyNumberId = niceAccountId,
                month = month
            )
        ).enqueue(object : Callback<BaseJson<Any>> {
            override fun onResponse(call: Call<BaseJson<Any>>, response: Response<BaseJson<Any>>) {
                onPayRequestSuccess(
                    response = response,
                    successCallback = successCallback,
                    failedCallback = failedCallback
                )
            }

            override fun onFailure(call: Call<BaseJson<Any>>, t: Throwable) {
                onPayRequestFailure(
                    throwable = t,
                    failedCallback = failedCallback
                )
            }
        })
    }

    /**
     * The group id is a String while the card id is a Long. The card id is sent as upgradeId.
     */
    private fun buyGroupMemberCountUpgrade(
        groupId: String,
        upgradeCardId: Long,
        successCallback: () -> Unit,
        failedCallback: (code: Int?, msg: String) -> Unit
    ) {
        val client = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        client.buyGroupMemberCountUpgrade(
            RequestBuyGroupMemberCountUpgrade(
                groupId = groupId,
                upgradeId = upgradeCardId
            )
        ).enqueue(object : Callback<BaseJson<Any>> {
            override fun onResponse(call: Call<BaseJson<Any>>, response: Response<BaseJson<Any>>) {
                onPayRequestSuccess(
                    response = response,
                    successCallback = successCallback,
                    failedCallback = failedCallback
                )
            }

            override fun onFailure(call: Call<BaseJson<Any>>, t: Throwable) {
                onPayRequestFailure(
                    throwable = t,
                    failedCallback = failedCallback
                )
            }
        })
    }

    /**
     * remindWordsId and count may be null, while month and remindWordsType are required. month is
     * sent as monthCount and count as remindCount.
     */
    private fun buyRemindWords(
        remindWordsId: Long?,
        count: Int?,
        month: Int,
        remindWordsType: Int,
        successCallback: () -> Unit,
        failedCallback: (code: Int?, msg: String) -> Unit
    ) {
        val client = RetrofitClient.getInstance().retrofit.create(ApiService::class.java)
        client.buyRemindWords(
            RequestBuyRemindWords(
                monthCount = month,
                remindCount = count,
                remindId = remindWordsId,
                remindType = remindWordsType
            )
        ).enqueue(object : Callback<BaseJson<Any>> {
            override fun onResponse(call: Call<BaseJson<Any>>, response: Response<BaseJson<Any>>) {
                onPayRequestSuccess(
                    response = response,
                    successCallback = successCallback,
                    failedCallback = failedCallback
                )
            }

            override fun onFailure(call: Call<BaseJson<Any>>, t: Throwable) {
                onPayRequestFailure(
                    throwable = t,
                    failedCallback = failedCallback
                )
            }
        })
    }

    /**
     * Handles every response that arrived, including rejected ones. Success requires both an HTTP
     * 2xx status and a body code of 1; anything else goes to failedCallback.
     */
    private fun onPayRequestSuccess(
        response: Response<BaseJson<Any>>,
        successCallback: () -> Unit,
        failedCallback: (code: Int?, msg: String) -> Unit
    ) {
        if (!response.isSuccessful || response.body()?.code != 1) {
            // Uses the body code when a body exists, and Constants.FAIL otherwise. The message is
            // the HTTP status text, not any text in the body. For example, HTTP 200 with body code
            // 0 passes code 0 together with the status text.
            failedCallback(response.body()?.code ?: Constants.FAIL, response.message())
            return
        }

        successCallback()
    }

    /**
     * Turns a failure reported by Retrofit's onFailure into a code and message for failedCallback.
     */
    private fun onPayRequestFailure(
        throwable: Throwable,
        failedCallback: (code: Int?, msg: String) -> Unit
    ) {
        // Takes errcode from either of the two ApiException classes, which share a simple name but
        // live in different packages. Any other throwable gets Constants.FAIL, and a null message
        // becomes an empty string.
        failedCallback(
            when (throwable) {
                is ApiException -> throwable.errcode
                is com.talbetor.commonhttp.http.ApiException -> throwable.errcode
                else -> Constants.FAIL
            },
            throwable.message.orEmpty()
        )
    }
}
