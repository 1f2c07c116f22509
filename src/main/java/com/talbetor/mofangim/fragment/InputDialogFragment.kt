/*
 * Shows a full-width dialog with a title and one text field, and passes the entered text to a
 * listener when confirm is pressed. Title, hint and button labels travel in the arguments bundle
 * that newInstance sets, and they are read lazily when onCreateView fills the views. Confirm
 * rejects blank input with a toast and keeps the dialog open. Cancel calls the listener, if one is
 * set, and dismisses. The binding is valid only between onCreateView and onDestroyView.
 */
package com.talbetor.mofangim.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.DialogFragmentInputBinding

class InputDialogFragment : DialogFragment() {

    /**
     * Empty when the key or the whole bundle is missing.
     */
    private val title by lazy {
        arguments?.getString(KEY_TITLE) ?: ""
    }

    private val hint by lazy {
        arguments?.getString(KEY_HINT) ?: ""
    }

    private val confirmText by lazy {
        arguments?.getString(KEY_CONFIRM_TEXT) ?: ""
    }

    private val cancelText by lazy {
        arguments?.getString(KEY_CANCEL_TEXT) ?: ""
    }

    private val binding: DialogFragmentInputBinding
        get() = _binding!!

    private var _binding: DialogFragmentInputBinding? = null

    /**
     * Public and not saved in arguments, so a recreated dialog has no listener and a valid confirm
     * only dismisses.
     */
    var onClickListener: OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentInputBinding.inflate(inflater)
        initViews()
        initViewEvents()

        return binding.root
    }

    private fun initViews() {
        binding.tvTitle.text = title
        // The hint also serves as the toast text shown on blank input.
        binding.etContent.hint = hint
        binding.tvConfirm.text = confirmText.ifEmpty {
            getString(R.string.sure1)
        }
        binding.tvCancel.text = cancelText.ifEmpty {
            getString(R.string.cancel)

        }
    }

    private fun initViewEvents() {
        binding.tvConfirm.let {
            it.setOnClickListener {
                val str = binding.etContent.text?.toString()
                // Whitespace-only input such as "  " counts as blank: a toast repeats the hint and
                // the dialog stays open. Past this check, str is known to be non-null.
                if (str.isNullOrBlank()) {
                    context?.let {
                        ToastUtils.showToast(it, hint)
                    }
                    return@setOnClickListener
                }
                // The text is passed on untrimmed, so " abc " arrives with its spaces.
                onClickListener?.onClickConfirm(str)
                dismissAllowingStateLoss()
            }
        }

        binding.tvCancel.let {
            it.setOnClickListener {
                onClickListener?.onClickCancel()
                // Dismisses even after the host state is saved, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
    }

    //弹出框
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Any exception from showing is swallowed, leaving the dialog unshown.
            super.show(manager, tag)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references because the fragment can outlive its view.
        _binding = null
    }

    interface OnClickListener {
        fun onClickConfirm(content: String)
        /**
         * The empty default body lets callers implement only onClickConfirm.
         */
        fun onClickCancel() {}
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_HINT = "hint"

        private const val KEY_CONFIRM_TEXT = "confirmText"
        private const val KEY_CANCEL_TEXT = "cancelText"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: String,
            hint: String,
            confirmText: String = "",
            cancelText: String = ""
        ): InputDialogFragment {
            return InputDialogFragment().apply {
                val bundle = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_HINT, hint)
                    putString(KEY_CONFIRM_TEXT, confirmText)
                    putString(KEY_CANCEL_TEXT, cancelText)
                }
                // Applied before the dialog is created, so the dialog picks up this style.
                setStyle(STYLE_NORMAL, R.style.Album_Qrcode_Dialog)
                arguments = bundle
            }
        }

    }

}
