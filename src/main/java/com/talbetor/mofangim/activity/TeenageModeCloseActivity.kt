/*
 * Lets the user turn teenage mode off by entering its password. A non-blank entry is sent to the
 * presenter, which drives the loading dialog through showLoading and hideLoading. The presenter
 * reports success through closeTeenageModeSuccess, which shows a toast and closes the screen.
 * Tapping find-password opens TeenageModeResetActivity through a result launcher, and a RESULT_OK
 * from it closes this screen as well.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityTeenageModeCloseBinding
import com.talbetor.mofangim.mvp.contract.TeenageModeContract
import com.talbetor.mofangim.mvp.presenter.TeenageModePresenter

class TeenageModeCloseActivity: BaseMvpActivity<TeenageModePresenter>(), TeenageModeContract.View {
    private lateinit var binding: ActivityTeenageModeCloseBinding
    private lateinit var toolbarBinding: BaseToolbarContentBinding

    /**
     * Declared lateinit and created in initData. initData must therefore have run before the
     * find-password link is tapped, or launch throws.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>;


    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {

        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

    }

    override fun initView() {
        binding = ActivityTeenageModeCloseBinding.inflate(layoutInflater)
        // The toolbar views live inside the same root, so a second binding is bound to that root
        // rather than inflated.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)



        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish();
        }
        binding.tvFindPassword.setOnClickListener {
            onCLickFindPassword();
        }
        binding.tvSubmit.setOnClickListener {
            onClickSubmit(binding.viewPassword.getEditContent())
        }
    }
    override fun createPresenter(): TeenageModePresenter {
        return TeenageModePresenter();
    }
    private fun onClickSubmit(password: String?) {
        // Null, empty and whitespace-only entries are stopped here with a toast and never reach
        // the presenter.
        if (password.isNullOrBlank()) {
            ToastUtils.showToast(this, getString(R.string.teenage_mode_password_empty));
            return;
        }
        presenter.closeTeenageMode(password);
    }
    private fun onCLickFindPassword() {
        val intent = Intent(this, TeenageModeResetActivity::class.java);
        launcher.launch(intent)
    }
    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this);
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog();
    }

    /**
     * Only called once the presenter reports the close succeeded. A failure leaves the screen open
     * for another try.
     */
    override fun closeTeenageModeSuccess() {
        ToastUtils.showToast(this, getString(R.string.teenage_mode_close_success));

        finish();
    }
}
