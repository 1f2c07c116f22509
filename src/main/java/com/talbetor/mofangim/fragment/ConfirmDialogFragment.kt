/*
 * Shows a full-width confirmation dialog whose message, button labels and button visibility come
 * from the arguments bundle that newInstance builds. onCreateView inflates the binding, fills the
 * views from lazily read arguments and wires both buttons. A click calls the listener, if one is
 * set, and then dismisses. The binding exists only between onCreateView and onDestroyView, so
 * views may be touched only in that window.
 */
package com.talbetor.mofangim.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.DialogFragmentConfirmBinding

/**
 * Callers create it only through newInstance, so every instance carries its arguments bundle and
 * dialog style.
 */
class ConfirmDialogFragment : DialogFragment() {

    /**
     * Read from arguments on first use; a missing key or an absent bundle yields an empty message.
     */
    private val content by lazy {
        arguments?.getString(KEY_CONTENT) ?: ""
    }

    /**
     * getBoolean returns false for a missing key, so the true fallback applies only when arguments
     * itself is null; showCancel behaves the same way.
     */
    private val showConfirm by lazy {
        arguments?.getBoolean(KEY_SHOW_CONFIRM) ?: true
    }

    private val confirmText by lazy {
        arguments?.getString(KEY_CONFIRM_TEXT) ?: ""
    }

    private val showCancel by lazy {
        arguments?.getBoolean(KEY_SHOW_CANCEL) ?: true
    }

    private val cancelText by lazy {
        arguments?.getString(KEY_CANCEL_TEXT) ?: ""
    }

    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding: DialogFragmentConfirmBinding
        get() = _binding!!

    private var _binding: DialogFragmentConfirmBinding? = null

    /**
     * Held only in memory, not in the bundle, so after the fragment is recreated it is null and
     * clicks just dismiss until a caller sets it again.
     */
    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // Sizing is done here because the dialog window exists by onStart; it gives screen width
        // and content height.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentConfirmBinding.inflate(inflater)
        initViews()
        initViewEvents()

        return binding.root
    }

    private fun initViews() {
        binding.tvContent.text = content
        // An empty label, such as the default confirmText "", falls back to the string resource.
        binding.tvConfirm.text = confirmText.ifEmpty {
            getString(R.string.sure1)
        }
        binding.tvCancel.text = cancelText.ifEmpty {
            getString(R.string.cancel)

        }
        binding.tvConfirm.visibility = if(showConfirm) View.VISIBLE else View.GONE
        binding.tvCancel.visibility = if(showCancel) View.VISIBLE else View.GONE
    }

    private fun initViewEvents() {
        binding.tvConfirm.let {
            it.setOnClickListener {
                onClickListener?.onClickConfirm()
                // Dismisses even after the host state is saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }

        binding.tvCancel.let {
            it.setOnClickListener {
                onClickListener?.onClickCancel()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any exception from showing, for example committing after state is saved, is
            // swallowed and the dialog is simply not shown.
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references because the fragment can outlive its view.
        _binding = null
    }

    interface OnClickListener {
        fun onClickConfirm()
        /**
         * The empty default body lets callers implement only onClickConfirm.
         */
        fun onClickCancel() {}
    }

    companion object {
        private const val KEY_CONTENT = "content"
        private const val KEY_SHOW_CONFIRM = "showConfirm"
        private const val KEY_CONFIRM_TEXT = "confirmText"
        private const val KEY_SHOW_CANCEL = "showCancel"
        private const val KEY_CANCEL_TEXT = "cancelText"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            content: String,
            showConfirm: Boolean = true,
            showCancel: Boolean = true,
            confirmText: String = "",
            cancelText: String = ""
        ): ConfirmDialogFragment {
            return ConfirmDialogFragment().apply {
                val bundle = Bundle().apply {
                    putString(KEY_CONTENT, content)
                    putBoolean(KEY_SHOW_CONFIRM, showConfirm)
                    putString(KEY_CONFIRM_TEXT, confirmText)
                    putBoolean(KEY_SHOW_CANCEL, showCancel)
                    putString(KEY_CANCEL_TEXT, cancelText)
                }
                // The style is set here because the dialog is only created later in the lifecycle,
                // and that dialog uses this style.
                setStyle(STYLE_NORMAL, R.style.Album_Qrcode_Dialog)
                arguments = bundle
            }
        }

    }

}
