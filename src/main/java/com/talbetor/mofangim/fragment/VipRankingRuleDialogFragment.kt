/*
 * Shows a full-width, cancelable rules dialog whose only wired interaction is a close icon that
 * dismisses it. Its binding lives from onCreateView until onDestroyView, and the window is sized
 * in onStart once the dialog exists.
 */
package com.talbetor.mofangim.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.DialogFragmentVipRankingRuleBinding

/**
 * Instances should come from newInstance, which attaches an empty arguments bundle.
 */
class VipRankingRuleDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentVipRankingRuleBinding? = null

    /**
     * Fails with IllegalStateException when no view exists, for example after onDestroyView.
     */
    private val binding: DialogFragmentVipRankingRuleBinding
        get() = checkNotNull(_binding)

    companion object {
        fun newInstance() =
            VipRankingRuleDialogFragment().apply {
                setStyle(STYLE_NORMAL, R.style.Album_Qrcode_Dialog)
                // The bundle is empty, so arguments is non-null even though nothing is read from
                // it.
                arguments = Bundle()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentVipRankingRuleBinding.inflate(inflater)
        initViews()
        initViewEvents()
        return binding.root
    }


    private fun initViewEvents() {
        // Closes the dialog. Back and outside taps also close it, because onCreate sets
        // isCancelable.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
    }

    private fun initViews() {

    }


}
