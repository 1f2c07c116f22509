/*
 * Resets teenage mode using a mobile number and a verification code. Each button tap checks its
 * fields for blanks and passes them to the presenter. The presenter's getVerifyCodeSuccess
 * callback starts a countdown that keeps the code button disabled, and resetTeenageModeSuccess
 * returns RESULT_OK to the caller and closes the screen. Both bindings are lateinit and set in
 * initView, so no click or callback may touch them before it runs.
 */
package com.talbetor.mofangim.activity

import androidx.lifecycle.lifecycleScope
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityTeenageModeResetBinding
import com.talbetor.mofangim.mvp.contract.TeenageModeContract
import com.talbetor.mofangim.mvp.presenter.TeenageModePresenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class TeenageModeResetActivity : BaseMvpActivity<TeenageModePresenter>(),
    TeenageModeContract.View {

    lateinit var binding: ActivityTeenageModeResetBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initView() {
        binding = ActivityTeenageModeResetBinding.inflate(layoutInflater)
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }

        binding.tvVerifyCode.setOnClickListener {
            onCLickVerifyCode(binding.etMobile.text.toString())
        }
        binding.tvSubmit.setOnClickListener {
            onClickSubmit(binding.etMobile.text.toString(), binding.etVerifyCode.text.toString())
        }
    }

    override fun initData() {
    }

    override fun createPresenter(): TeenageModePresenter {
        return TeenageModePresenter()
    }

    /**
     * The mobile is checked first, so when both fields are blank only the mobile hint is shown.
     */
    private fun onClickSubmit(mobile: String?, verifyCode: String?) {
        if (mobile.isNullOrBlank()) {
            ToastUtils.showToast(this, getString(R.string.teenage_mode_reset_mobile_hint))
            return
        }
        if (verifyCode.isNullOrBlank()) {
            ToastUtils.showToast(this, getString(R.string.teenage_mode_reset_verify_code_hint))
            return
        }
        presenter.resetTeenageMode(mobile, verifyCode)
    }

    /**
     * Only a non-blank mobile reaches the presenter; its format is not checked here.
     */
    private fun onCLickVerifyCode(mobile: String?) {
        if (mobile.isNullOrBlank()) {
            ToastUtils.showToast(this, getString(R.string.teenage_mode_reset_mobile_hint))
            return
        }
        presenter.getVerifyCode(mobile)
    }

    /**
     * Emits 59, 58, … 0, which is 60 values about one second apart over roughly 59 seconds. It
     * runs in lifecycleScope, so the countdown is cancelled when the activity is destroyed.
     */
    private fun startCountDown() {
        lifecycleScope.launch {
            flow {
                (COUNT_DOWN_START downTo COUNT_DOWN_END).forEach { second ->
                    if (second != COUNT_DOWN_START) {
                        // The first value is emitted at once, so the label changes as soon as the
                        // code request succeeds.
                        delay(1000)
                    }
                    emit(second)
                }
            }.onStart {
                binding.tvVerifyCode.isEnabled = false
            }.onCompletion {
                // onCompletion runs on normal end, on error and on cancellation, so the button is
                // re-enabled and its label restored in every case.
                binding.tvVerifyCode.isEnabled = true
                binding.tvVerifyCode.text = getString(R.string.teenage_mode_reset_verify_code)
            }.catch {
                binding.tvVerifyCode.isEnabled = true
            }.collect { second ->
                binding.tvVerifyCode.text =
                    getString(R.string.teenage_mode_reset_verify_code_countdown, second)
            }
        }
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun resetTeenageModeSuccess() {
        ToastUtils.showToast(this, getString(R.string.teenage_mode_reset_success))
        // RESULT_OK tells the launching screen that the reset succeeded.
        setResult(RESULT_OK)
        finish()
    }

    override fun getVerifyCodeSuccess() {
        startCountDown()
    }

    companion object {
        /**
         * The countdown includes both ends, from 59 down to 0.
         */
        private const val COUNT_DOWN_START = 59
        private const val COUNT_DOWN_END = 0
    }
}
