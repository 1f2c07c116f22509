/*
 * A dialog that shows how many points a daily sign-in earned and closes when its content is
 * tapped. newInstance stores the point count in the arguments and sets the dialog style. The count
 * is read lazily and formatted into a string resource, and onStart stretches the window to full
 * width.
 */
package com.talbetor.mofangim.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.DialogFragmentVipDailySignSuccessBinding

/**
 * vip 每日签到成功的弹窗
 */
class VipDailySuccessDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentVipDailySignSuccessBinding? = null

    /**
     * Defaults to 0 when there are no arguments.
     */
    private val point: Int by lazy {
        arguments?.getInt(KEY_POINT) ?: 0
    }

    private val binding get() = _binding!!

    companion object {

        private const val KEY_POINT = "point"

        fun newInstance(point: Int): VipDailySuccessDialogFragment {
            val args = Bundle()
            return VipDailySuccessDialogFragment().apply {
                setStyle(STYLE_NORMAL, R.style.Album_Qrcode_Dialog)
                // Both the style and the arguments are set before the fragment is shown.
                args.putInt(KEY_POINT, point)
                arguments = args
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the width can be set there: full width, with
        // height wrapping the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFragmentVipDailySignSuccessBinding.inflate(inflater)
        initViews()
        initViewEvents()
        return binding.root
    }

    private fun initViews() {
        // The count is passed as the format argument of the string resource.
        binding.tvPoint.text = getString(R.string.vip_daily_sign_success_point, point)
    }

    private fun initViewEvents() {
        // A tap anywhere on the content closes the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed views are not kept referenced.
        _binding = null
    }

}
