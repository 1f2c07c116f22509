/*
 * Starts a payment for one of three PayInfo kinds and reports the outcome to one PayCallback. The
 * outcome is a PayResult of SUCCESS, CANCEL or FAILED, tagged with the PayType. pay dispatches on
 * the PayInfo subtype. WeChat pay sends a request through the WeChat SDK and waits for a result
 * Bundle on the Portal WECHAT_PAY_RESULT channel; Alipay runs PayTask.payV2 off the main thread
 * and maps its status; magic-coin pay hands off to MagicCoinPayManager while a loading dialog is
 * shown. The notify helpers are internal, so other code in the same module can report results in
 * this shape too.
 */
package com.talbetor.mofangim.pay

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.talbetor.commonhttp.base.Constants
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.mofangim.pay.interfaces.PayCallback
import com.talbetor.mofangim.pay.model.AliPayResult
import com.talbetor.mofangim.pay.model.MagicCoinPayManager
import com.talbetor.mofangim.pay.model.PayInfo
import com.talbetor.mofangim.pay.model.PayResult
import com.talbetor.mofangim.pay.model.PayType
import com.talbetor.mofangim.pay.model.WeChatPayResult
import com.talbetor.mofangim.pay.model.asPayReq
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PayCenter {

    /**
     * A PayInfo of any other subtype falls through every branch, and the callback is never
     * invoked.
     */
    fun pay(activity: FragmentActivity, payInfo: PayInfo, payCallback: PayCallback) {
        if (payInfo is PayInfo.WeChatPayInfo) {
            payWechat(activity, payInfo, payCallback)
        } else if (payInfo is PayInfo.AliPayInfo) {
            payAli(activity, payInfo, payCallback)
        } else if (payInfo is PayInfo.MagicCoinPayInfo) {
            payMagicCoin(activity, payInfo, payCallback)
        }
    }

    private fun payWechat(activity: FragmentActivity, payInfo: PayInfo.WeChatPayInfo, payCallback: PayCallback) {
        val iwxapi = WXAPIFactory.createWXAPI(activity, payInfo.appId)
        // The check comes before subscribing, so a missing client fails at once and leaves no
        // listener behind.
        if (!iwxapi.isWXAppInstalled) {
            notifyPayFailed(payInfo.payType, "未安装微信客户端", payCallback)
            return
        }
        // Any earlier listener is removed first, so only the newest PayCallback can receive a
        // WeChat result.
        Portal.unsubscribe(Channel.WECHAT_PAY_RESULT)
        // The listener unsubscribes itself after the first result it handles, so it fires at most
        // once.
        Portal.subscribe(Channel.WECHAT_PAY_RESULT) { channel: Channel, bundle: Bundle ->
            handleWeChatCallBack(bundle, payCallback)
            Portal.unsubscribe(channel)
        }
        // The listener is already subscribed when sendReq is called, so it is in place before any
        // result can be published.
        iwxapi.registerApp(payInfo.appId)
        val result = iwxapi.sendReq(payInfo.asPayReq())
        // When sendReq returns false, the payment is reported as failed and the listener is
        // removed, since this attempt is already over.
        if (!result) {
            notifyPayFailed(payInfo.payType, "微信支付调用失败,请重试", payCallback)
            Portal.unsubscribe(Channel.WECHAT_PAY_RESULT)
        }
    }

    private fun payAli(activity: FragmentActivity, payInfo: PayInfo.AliPayInfo, payCallback: PayCallback) {
        val aliPay = PayTask(activity)
        // payV2 is a blocking call, so it runs on Schedulers.single(), and the result is switched
        // back to the main thread before the callback is told.
        Observable.just(payInfo.orderInfo)
                .observeOn(Schedulers.single())
                .map { aliPay.payV2(it, true) }
                .map { AliPayResult.transfer(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result: AliPayResult ->
                    val resultStatus = result.resultStatus
                    // 9000 支付成功，6001 用户取消
                    if ("9000" == resultStatus) {
                        notifyPaySuccess(PayType.ALI, payCallback)
                    } else if ("6001" == resultStatus) {
                        notifyPayCancel(PayType.ALI, payCallback)
                    } else {
                        // Any other status, including an empty one, counts as a failure, and the
                        // message includes the whole result's string form.
                        notifyPayFailed(PayType.ALI, "支付失败：$result", payCallback)
                    }
                }
    }

    private fun payMagicCoin(activity: FragmentActivity, payInfo: PayInfo.MagicCoinPayInfo, payCallback: PayCallback) {
        // The dialog is closed in both the success and the error callback, before the outcome is
        // handled.
        ProgressDialogUtils.createLoadingDialog(activity)
        MagicCoinPayManager.pay(payInfo, {
            ProgressDialogUtils.cancelLoadingDialog()
            notifyPaySuccess(PayType.MAGIC_COIN, payCallback)
        }, { code: Int?, errMsg: String ->
            ProgressDialogUtils.cancelLoadingDialog()
            // When the balance is too low, showMagicCoinNotEnoughDialog is shown instead, and
            // payCallback is not called for this attempt.
            if (code == Constants.MAGIC_COIN_NOT_ENOUGH) {
                MagicCoinPayManager.showMagicCoinNotEnoughDialog(activity)
            } else {
                notifyPayFailed(PayType.MAGIC_COIN, "支付失败：$errMsg", payCallback)
            }
        })
    }

    private fun handleWeChatCallBack(bundle: Bundle, payCallback: PayCallback) {
        val weChatPayResult: WeChatPayResult?
        weChatPayResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("key_wechat_pay_result", WeChatPayResult::class.java)
        } else {
            bundle.getParcelable("key_wechat_pay_result")
        }
        // A bundle without a WeChatPayResult is ignored, so payCallback gets no outcome in that
        // case.
        if (weChatPayResult != null) {
            // 0 支付成功，-2 用户取消
            when (weChatPayResult.status) {
                0 -> {
                    notifyPaySuccess(PayType.WECHAT, payCallback)
                }
                -2 -> {
                    notifyPayCancel(PayType.WECHAT, payCallback)
                }
                else -> {
                    // A null errorMsg leaves only the prefix; for example, any status other than 0
                    // or -2 with no message reports just "支付失败：".
                    notifyPayFailed(PayType.WECHAT, "支付失败：" + if (weChatPayResult.errorMsg == null) "" else weChatPayResult.errorMsg, payCallback)
                }
            }
        }
    }

    // 通知支付成功
    internal fun notifyPaySuccess(payType: PayType, payCallback: PayCallback) {
        payCallback.onPayFinish(PayResult(PayResult.ResultCode.SUCCESS, payType))
    }

    // 通知支付取消
    internal fun notifyPayCancel(payType: PayType, payCallback: PayCallback) {
        payCallback.onPayFinish(PayResult(PayResult.ResultCode.CANCEL, payType))
    }

    /**
     * Only the failure result carries an error message; success and cancel results are built
     * without one.
     */
    internal fun notifyPayFailed(payType: PayType, errorMsg: String, payCallback: PayCallback) {
        payCallback.onPayFinish(PayResult(PayResult.ResultCode.FAILED, payType, errorMsg))
    }
}
