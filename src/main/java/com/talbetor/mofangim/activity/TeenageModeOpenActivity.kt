/*
 * Turns on teenage mode with a password. initView inflates the layout and wires the back and
 * submit buttons, and a submit with a non-blank password goes to the presenter. The presenter then
 * calls back through showLoading, hideLoading and openTeenageModeSuccess. Both bindings are
 * lateinit and set in initView, so no click or callback may use them before it runs.
 */
package com.talbetor.mofangim.activity

import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityTeenageModeOpenBinding
import com.talbetor.mofangim.mvp.contract.TeenageModeContract
import com.talbetor.mofangim.mvp.presenter.TeenageModePresenter

class TeenageModeOpenActivity : BaseMvpActivity<TeenageModePresenter>(),
    TeenageModeContract.View {

    private lateinit var binding: ActivityTeenageModeOpenBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initView() {
        binding = ActivityTeenageModeOpenBinding.inflate(layoutInflater)
        // Binds the toolbar views from the same root, so the toolbar layout must be part of this
        // screen's layout.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)

        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }

        binding.tvSubmit.setOnClickListener {
            onClickSubmit(binding.viewPassword.getEditContent())
        }
    }

    override fun initData() {
    }

    override fun createPresenter(): TeenageModePresenter {
        return TeenageModePresenter()
    }

    /**
     * Null, empty or whitespace-only input, e.g. "   ", stops here with a toast and never reaches
     * the presenter.
     */
    private fun onClickSubmit(password: String?) {
        if (password.isNullOrBlank()) {
            ToastUtils.showToast(this, getString(R.string.teenage_mode_password_empty))
            return
        }
        presenter.openTeenageMode(password)
    }

    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * Shows a toast and closes the screen without setting a result for the caller.
     */
    override fun openTeenageModeSuccess() {
        ToastUtils.showToast(this, getString(R.string.teenage_mode_open_success))
        finish()
    }
}
