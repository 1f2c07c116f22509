/*
 * Shows one group member's join source and formatted join time, taken from a parcelable intent
 * extra, under a toolbar whose back arrow closes the screen. initData reads the lateinit binding,
 * so it can only run after initView has assigned it.
 */
package com.talbetor.mofangim.activity

import com.talbetor.commonhttp.model.UserGroupInfoBean
import com.talbetor.mofangim.utils.CommonUtils
import com.talbetor.mofangim.base.BaseMvpActivity
import com.talbetor.mofangim.databinding.ActivityUserGroupInfoBinding
import com.talbetor.mofangim.mvp.contract.EmptyContract
import com.talbetor.mofangim.mvp.presenter.EmptyPresenter

class UserGroupInfoActivity : BaseMvpActivity<EmptyPresenter>(), EmptyContract.View {

    private lateinit var binding: ActivityUserGroupInfoBinding

    /**
     * Read from the intent on first access only; if the extra is absent this stays null and
     * initData leaves both text fields unset.
     */
    private val userGroupInfo: UserGroupInfoBean.Group? by lazy {
        intent?.getParcelableExtra("userGroupInfo")
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter()
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun initData() {
        userGroupInfo?.let {
            binding.tvJoinType.text = it.source
            binding.tvJoinTime.text = CommonUtils.getStrTime7(it.createTime?.toString())
        }
    }

    override fun initView() {
        // The layout comes from this binding rather than from a resource id.
        binding = ActivityUserGroupInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.head.toolbarTitle.text = "群成员信息"
        binding.head.toolbar.setNavigationOnClickListener { finish() }
    }
}
