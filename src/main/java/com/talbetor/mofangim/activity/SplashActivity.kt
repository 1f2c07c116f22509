/*
 * Runs the app's launch screen. It styles the system bars and asks the presenter for a base URL.
 * When getBaseUrlFinish comes back, it makes sure the privacy protocol is agreed, showing the
 * dialog if needed, before initialising the libraries. Initialisation ends in start(), which the
 * loadAdFinished flag lets run once. start() keeps the splash up long enough, then routes by the
 * stored uid either to the login screen or, after a successful login, to the main screen.
 */
package com.talbetor.mofangim.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo
import com.chad.library.adapter.base.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.talbetor.commonhttp.utils.AppConfig
import com.talbetor.mofangim.MainActivity
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivitySplashBinding
import com.talbetor.mofangim.jpush.LibJPush
import com.talbetor.mofangim.mvp.contract.SplashContract
import com.talbetor.mofangim.mvp.presenter.SplashPresenter
import com.talbetor.mofangim.utils.AgreementDialogUtils
import com.talbetor.commonhttp.utils.DensityUtil
import com.talbetor.mofangim.utils.LibCsj
import com.talbetor.mofangim.utils.LibInitUtil
import com.talbetor.mofangim.utils.LoginUtil
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.util.ToastUtil
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class SplashActivity : BaseMvpActivity<SplashPresenter>(), SplashContract.View {
    private lateinit var binding: ActivitySplashBinding

    var splashAd: CSJSplashAd? = null

    /**
     * Set in onStop once privacy is agreed. Once the libraries are initialised, onResume then calls
     * start(), so coming back from the background moves on instead of staying on the splash.
     */
    private var mForceGoMain = false

    /**
     * Set only at the end of initLib. onResume checks it together with mForceGoMain, so returning
     * to the screen never calls start() before LibInitUtil and LoginUtil are ready.
     */
    private var mLibInited = false

    /**
     * Taken when the activity object is constructed. start() subtracts it from the current time to
     * learn how long the splash has been visible.
     */
    private val startTime = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS)

    /**
     * The content view is set in initView through view binding instead of through a layout id.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()

        if (mForceGoMain && mLibInited) {
            start()
        }

    }

    /**
     * The flag is only set when the protocol is already agreed, so a stop while the agreement
     * dialog is still open leaves it false.
     */
    override fun onStop() {
        super.onStop()

        if (AppConfig.isAgreeAppPrivacyProtocol(this)) {
            mForceGoMain = true
        }
    }

    override fun initView() {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false, 0.9f)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true, 0.7f).init()

        // Close a duplicate splash started from the launcher while the app is already running
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == action
                ) {
                    // finish() only closes this extra instance. Execution still continues to
                    // getBaseUrl below for it.
                    finish()
                }
            }
        }
        // Starts the chain: the presenter answers through getBaseUrlFinish, which leads on to the
        // protocol check and then initLib.
        getBaseUrl()
    }

    override fun initData() {

    }
    override fun initViewEvents() {

    }
    override fun createPresenter(): SplashPresenter {
        return SplashPresenter()
    }

    /**
     * The agreement is saved before block runs. Later launches then pass the check in
     * getBaseUrlFinish, and onStop can set mForceGoMain.
     */
    private fun showProtocolDialog(block: () -> Unit) {
        AgreementDialogUtils.getInstance().showSettingDialog(this) {
            AppConfig.setAgreeAppPrivacyProtocol(applicationContext, true)
            it.dismiss()
            block.invoke()
        }
    }

    /**
     * Both init calls finish before mLibInited is set. This ordering means onResume's start() can
     * only fire once LoginUtil is ready for the login in internalStart.
     */
    private fun initLib() {
        LibInitUtil.init(application)

        LoginUtil.init(application)

        mLibInited = true

        checkLoadAd()
    }

    private fun checkLoadAd() {
        start()
    }

    private fun loadAd() {
        LibCsj.start {
            if (it) {
                TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(
                    buildSplashAdslot(),
                    object : TTAdNative.CSJSplashAdListener {
                        override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {
                            Log.e(TAG, "onSplashLoadSuccess: ")
                        }

                        override fun onSplashLoadFail(csjAdError: CSJAdError) {
                            Log.e(
                                TAG,
                                "onSplashLoadFail: " + csjAdError.code + "----" + csjAdError.msg
                            )
                            start()
                        }

                        override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                            Log.e(TAG, "onSplashRenderSuccess: ")
                            splashAd = csjSplashAd
                            showSplashAd(splashAd, binding.splashContainer)
                        }

                        override fun onSplashRenderFail(
                            csjSplashAd: CSJSplashAd,
                            csjAdError: CSJAdError
                        ) {
                            Log.e(TAG, "onSplashRenderFail: ")
                            start()
                        }
                    },
                    3500
                )
            } else {
                start()
            }
        }
    }

    private fun buildSplashAdslot(): AdSlot {
        val width = DensityUtil.getWith()
        val height = DensityUtil.getScreenHeight(this) + DensityUtil.getStatusBarHeight(this)
        val mediationAdSlot = MediationAdSlot.Builder().setMediationSplashRequestInfo(
            object : MediationSplashRequestInfo("pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", "") {}
        ).build()
        return AdSlot.Builder().setCodeId("YOUR_SPLASH_CODE_ID").setImageAcceptedSize(width, height).setMediationAdSlot(mediationAdSlot).build()
    }

    /**
     * If either argument is null it moves on at once. Otherwise navigation waits for the ad's
     * close callback, which calls start().
     */
    fun showSplashAd(splashAd: CSJSplashAd?, container: FrameLayout?) {
        if (splashAd == null || container == null) {
            start()
            return
        }

        splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                start()
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {

            }

            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {

            }
        })

        splashAd.showSplashView(container)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The ?. calls skip this when no ad was ever rendered; otherwise the ad's mediation
        // manager is destroyed along with the activity.
        splashAd?.mediationManager?.destroy()
    }

    /**
     * One-shot guard. It is set before the coroutine launches, so any later call from onResume or
     * the ad callbacks returns at once and internalStart runs at most once.
     */
    private var loadAdFinished = false

    fun start() {
        if (loadAdFinished) return

        Log.e(TAG, "start: ")

        loadAdFinished = true

        // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
        // during the delay; internalStart then never runs.
        lifecycleScope.launch {
            val endTime = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS) - startTime

            // Go on at once if the splash has been up for over a second, otherwise wait a second first
            if (endTime.inWholeSeconds > 1) {
                internalStart()
            } else {
                delay(1000L)

                internalStart()
            }
        }
    }

    private fun getBaseUrl() {
        presenter.getBaseUrl()
    }

    /**
     * Called back from the presenter once its base URL request is done. On a fresh install the
     * protocol dialog appears, and initLib waits until the user agrees.
     */
    override fun getBaseUrlFinish() {
        if (AppConfig.isAgreeAppPrivacyProtocol(this)) {
            initLib()
        } else {
            showProtocolDialog {
                initLib()
            }
        }
    }
    /**
     * Routes by the uid kept in SPUtils. Prefixing "" turns the stored value into a String for the
     * emptiness check.
     */
    private fun internalStart() {
        if (TextUtils.isEmpty(
                "" + SPUtils.get(
                    this,
                    "uid",
                    ""
                )
            )
        ) {
            // No stored uid means no session, so the push alias is cleared before the login screen
            // opens.
            LibJPush.setAlias(null)

            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            val uid = "" + SPUtils.get(this, "uid", "")
            // Relies on LoginUtil.init having run in initLib. The alias is only set to the uid
            // after the login succeeds.
            LoginUtil.login(uid, object : TUICallback() {
                override fun onSuccess() {
                    LibJPush.setAlias(uid);
                    val intent =
                        Intent(this@SplashActivity, MainActivity::class.java)
                    // Extras of the intent that opened the splash are passed on unchanged, so
                    // MainActivity receives them.
                    if (this@SplashActivity.intent != null && this@SplashActivity.intent.extras != null) {
                        val extras: Bundle? = this@SplashActivity.intent.extras
                        intent.putExtras(extras!!)
                    }
                    startActivity(intent)
                    finish()
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    // The error path switches to the UI thread before showing the toast and
                    // navigating. It falls back to the login screen with the push alias cleared.
                    runOnUiThread {
                        LibJPush.setAlias(null)

                        ToastUtil.toastLongMessage("登录失败, errCode = " + errorCode + ", errInfo = " + errorMessage)
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                LoginActivity::class.java
                            )
                        )
                        finish()
                    }
                }
            })

        }

    }

    companion object {
        private const val TAG = "SplashActivity"
    }

}
