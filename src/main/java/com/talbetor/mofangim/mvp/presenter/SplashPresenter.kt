/*
 * Fetches a list of candidate API base addresses at startup, probes them one at a time, and stores
 * the first that answers in the shared Constants before letting the view continue. getBaseUrl
 * requests the list, and checkBaseUrlSequentially walks it by index through checkBaseUrlAvailable,
 * moving to the next entry only after the previous one reports failure. checkBaseUrlFinish writes
 * the non-blank values and resets both Retrofit clients. Once the list request is sent, every
 * outcome ends in view getBaseUrlFinish.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.commonhttp.base.Constants
import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.http.RetrofitClient
import com.talbetor.mofangim.mvp.contract.SplashContract
import com.talbetor.mofangim.mvp.model.BaseUrlBean
import com.talbetor.mofangim.mvp.model.VersionResult

/**
 * 启动页获取url
 */
class SplashPresenter : BasePresenter<SplashContract.View>(), SplashContract.Presenter {

    /**
     * Nothing is requested when no view is attached, and in that case getBaseUrlFinish is never
     * called.
     */
    override fun getBaseUrl() {
        if (isViewAttached) {
            addSubscribe(
                create(ApiService::class.java).getBaseUrl(),
                object : BaseObserver<BaseUrlBean>() {
                    override fun onSuccess(data: BaseUrlBean?, message: String) {
                        // A null body skips probing altogether, so Constants and the Retrofit
                        // clients stay as they were.
                        if (data != null) {
                            //顺序检查 url 地址
                            checkBaseUrlSequentially(data, 0)
                        } else view?.getBaseUrlFinish()
                    }

                    override fun onFail(code: Int, errorMsg: String) {
                        //获取失败
                        view?.getBaseUrlFinish()
                    }

                    override fun onHttpError() {
                        //获取失败
                        view?.getBaseUrlFinish()
                    }
                })
        }
    }

    /**
     * 顺序尝试每个 baseUrl，使用第一个可用的
     */
    private fun checkBaseUrlSequentially(data: BaseUrlBean, index: Int) {
        // The stop case also covers an empty list at index 0. Passing an empty baseUrl leaves
        // Constants.IP unchanged, while the image and web URLs from the response are still
        // applied.
        if (index >= data.baseUrlList.size) {
            // 全部返回失败，baseUrl 不变，结束流程
            checkBaseUrlFinish("", data.baseUrlImg, data.baseWebUrl)
            return
        }
        val baseUrl = data.baseUrlList[index]
        // Example: with list [A, B, C], A fails and B answers. A is probed at index 0, onFailed
        // recurses with index 1, and B succeeds and finishes the flow. C is never probed.
        checkBaseUrlAvailable(baseUrl, onSuccess = {
            // 成功：用与之对应的 baseUrlImg 与 baseWebUrl
            checkBaseUrlFinish(it, data.baseUrlImg, data.baseWebUrl)
        }, onFailed = {
            // 失败：继续尝试下一个
            checkBaseUrlSequentially(data, index + 1)
        })
    }

    /**
     * The path is appended with no separator, so an entry such as "x/" is probed at
     * "x/api/index/banben". Any onSuccess counts as reachable whatever the body holds, and both
     * onFail and onHttpError count as unreachable.
     */
    private fun checkBaseUrlAvailable(
        url: String,
        onSuccess: (baseUrl: String) -> Unit,
        onFailed: () -> Unit
    ) {
        addSubscribe(
            create(ApiService::class.java).checkBaseUrl(url + "api/index/banben"),
            object : BaseObserver<VersionResult>() {
                override fun onSuccess(data: VersionResult?, message: String) {
                    // 该域名 OK，返回它
                    onSuccess.invoke(url)
                }

                override fun onFail(code: Int, errorMsg: String) {
                    onFailed.invoke()
                }

                override fun onHttpError() {
                    onFailed.invoke()
                }
            })
    }

    /**
     * Each constant is overwritten only by a non-blank value, so blank fields keep the previous
     * address.
     */
    private fun checkBaseUrlFinish(baseUrl: String, baseOssUrl: String, baseWebUrl: String) {
        if (baseUrl.isNotBlank()) {
            Constants.IP = baseUrl
        }
        if (baseOssUrl.isNotBlank()) {
            Constants.OSS_URL = baseOssUrl
        }
        if (baseWebUrl.isNotBlank()) {
            Constants.BASE_WEB_URL = baseWebUrl
        }
        //清除原有的 retrofit 实例
        RetrofitClient.destroyInstance()
        // Both the app's own RetrofitClient and the commonhttp one are reset, even when none of
        // the constants changed.
        com.talbetor.commonhttp.http.RetrofitClient.destroyInstance()
        // The view is notified last, so it only proceeds after the constants and clients have been
        // updated.
        view?.getBaseUrlFinish()
    }
}
