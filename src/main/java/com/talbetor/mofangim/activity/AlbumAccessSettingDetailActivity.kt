/*
 * Lets the user edit one album access rule, chosen by the integer type in the launching Intent: a
 * question and answer, a six-digit password, or a web link password. initView builds the screen,
 * sets the title and shows only the matching input block, filling its hints with the current
 * values from the Intent. Submit checks the visible fields and hands an AlbumAccessTypeBean.Info
 * to AlbumPresenter. When the presenter reports success through setAlbumAccessTypeSuccess, that
 * Info goes back to the caller as a RESULT_OK result and the screen closes.
 */
package com.talbetor.mofangim.activity

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import com.example.commonhttp.databinding.BaseToolbarContentBinding
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityAlbumAccessSettingDetailBinding
import com.talbetor.mofangim.mvp.contract.AlbumContract
import com.talbetor.mofangim.mvp.model.AlbumAccessTypeBean
import com.talbetor.mofangim.mvp.presenter.AlbumPresenter

class AlbumAccessSettingDetailActivity : BaseMvpActivity<AlbumPresenter>(), AlbumContract.View {

    /**
     * Intent extra keys the caller must use to pass in the current access settings.
     */
    companion object {
        const val KEY_ACCESS_TYPE = "type"
        const val KEY_ACCESS_QUESTION = "accessQuestion"
        const val KEY_ACCESS_ANSWER = "accessAnswer"
        const val KEY_ACCESS_PASSWORD = "accessPassword"
        const val KEY_FORWARD_PASSWORD = "forwardPassword"
    }

    private lateinit var binding: ActivityAlbumAccessSettingDetailBinding

    private lateinit var toolbarBinding: BaseToolbarContentBinding
    /**
     * Read lazily on first use, so the Intent is first consulted when initView runs. The type
     * travels as a Serializable, and a missing or non-Int extra yields null. Null matches no case:
     * the title is empty, all three input blocks are hidden and submit does nothing.
     */
    private val accessType by lazy {
        intent?.getSerializableExtra(KEY_ACCESS_TYPE) as? Int
    }
    /**
     * The current values are used only as input hints, and each is null when the caller did not
     * send it.
     */
    private val accessQuestion: String? by lazy {
        intent?.getStringExtra(KEY_ACCESS_QUESTION)
    }
    private val accessAnswer: String? by lazy {
        intent?.getStringExtra(KEY_ACCESS_ANSWER)
    }
    private val accessPassword: String? by lazy {
        intent?.getStringExtra(KEY_ACCESS_PASSWORD)
    }
    private val forwardPassword: String? by lazy {
        intent?.getStringExtra(KEY_FORWARD_PASSWORD)
    }

    override fun initView() {
        binding = ActivityAlbumAccessSettingDetailBinding.inflate(layoutInflater)
        // The toolbar views sit inside the inflated root, so they are bound from it rather than
        // inflated on their own.
        toolbarBinding = BaseToolbarContentBinding.bind(binding.root)
        setContentView(binding.root)
        // 2 = question access, 3 = password access
        toolbarBinding.tvToolbarTitle.text = when (accessType) {
            2 -> "需要正确回答问题"
            3 -> "需要输入6位数密码"
            AlbumAccessTypeBean.ACCESS_TYPE_WEB -> "相册主页web端链接密码"
            else -> ""
        }

        updateAccessType()
    }

    override fun initViewEvents() {
        toolbarBinding.btnToolbarBack.setOnClickListener {
            finish()
        }
        binding.tvSubmit.setOnClickListener {
            onClickSubmit()
        }
    }

    override fun createPresenter(): AlbumPresenter {
        return AlbumPresenter()
    }

    /**
     * Visibility is set for all three blocks before any early return, so a missing current value
     * only skips the hint and never leaves the wrong block shown.
     */
    private fun updateAccessType() {
        binding.groupAccessTypeQuestion.visibility =
            if (accessType == 2) {
                View.VISIBLE

            } else {
                View.GONE
            }
        binding.clAccessTypePassword.visibility =
            if (accessType == 3) {
                View.VISIBLE

            } else {
                View.GONE
            }
        binding.clAccessTypeWeb.visibility =
            if (accessType == AlbumAccessTypeBean.ACCESS_TYPE_WEB) {
                View.VISIBLE

            } else {
                View.GONE
            }

        when (accessType) {
            2 -> {
                // Hints are set only when both question and answer are present; if either is
                // blank, both fields keep their layout hints.
                if (accessQuestion.isNullOrBlank() || accessAnswer.isNullOrBlank()) {
                    return
                }
                binding.etAccessTypeQuestion.hint = "当前问题: $accessQuestion"
                binding.etAccessTypeQuestionAnswer.hint = "当前答案: $accessAnswer"
            }
            3 -> {
                if (accessPassword.isNullOrBlank()) {
                    return
                }
                binding.etAccessTypePassword.hint = "当前密码: $accessPassword"
            }
            AlbumAccessTypeBean.ACCESS_TYPE_WEB -> {
                if (forwardPassword.isNullOrBlank()) {
                    return
                }
                binding.etAccessTypeWeb.hint = "当前密码: $forwardPassword"
            }
        }
    }

    /**
     * Any type other than the three handled ones falls through with no action.
     */
    private fun onClickSubmit() {
        when (accessType) {
            2 -> {
                submitQuestion()
            }
            3 -> {
                submitPassword()
            }
            AlbumAccessTypeBean.ACCESS_TYPE_WEB -> {
                submitWeb()
            }
        }
    }

    /**
     * Blank or whitespace-only input stops with a toast before the presenter is called. The
     * question is checked first, so with both fields empty only the question toast appears.
     */
    private fun submitQuestion() {
        val question = binding.etAccessTypeQuestion.text?.toString()
        val answer = binding.etAccessTypeQuestionAnswer.text?.toString()
        if (question.isNullOrBlank()) {
            ToastUtils.showToast(this, "请输入问题")
            return
        }
        if (answer.isNullOrBlank()) {
            ToastUtils.showToast(this, "请输入答案")
            return
        }
        // Only the question, answer and type are filled in. The outcome arrives later through
        // setAlbumAccessTypeSuccess.
        presenter.setAlbumAccessType(
            AlbumAccessTypeBean.Info(
                accessAnswer = answer,
                accessQuestion = question,
                accessType = accessType
            )
        )
    }

    /**
     * Uses the same blank check as submitQuestion; only accessPassword and the type go into the
     * Info.
     */
    private fun submitPassword() {
        val password = binding.etAccessTypePassword.text?.toString()
        if (password.isNullOrBlank()) {
            ToastUtils.showToast(this, "请输入密码")
            return
        }

        presenter.setAlbumAccessType(
            AlbumAccessTypeBean.Info(
                accessPassword = password,
                accessType = accessType
            )
        )
    }
    private fun submitWeb(){
        val password = binding.etAccessTypeWeb.text?.toString()
        if (password.isNullOrBlank()) {
            ToastUtils.showToast(this, "请输入密码")
            return
        }

        // The web link password is sent with the web access type and only forwardPassword set.
        presenter.setAlbumAccessType(
            AlbumAccessTypeBean.Info(
                accessType = accessType,
                forwardPassword = password,
            )
        )
    }

    override fun initData() {

    }

    /**
     * These View callbacks show and cancel a loading dialog through ProgressDialogUtils, and
     * nothing in this class calls them directly.
     */
    override fun showLoading() {
        ProgressDialogUtils.createLoadingDialog(this)
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    /**
     * Returns 0 because initView inflates and sets the content view itself through view binding.
     */
    override fun getLayoutResId(): Int {
        return 0
    }

    /**
     * The saved Info goes under the key accessInfo as a Parcelable, so the launching screen reads
     * it from the result Intent on RESULT_OK. The editor closes only after the presenter reports
     * success.
     */
    override fun setAlbumAccessTypeSuccess(accessInfo: AlbumAccessTypeBean.Info) {
        val intent = Intent()
        intent.putExtra("accessInfo", accessInfo as Parcelable)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
