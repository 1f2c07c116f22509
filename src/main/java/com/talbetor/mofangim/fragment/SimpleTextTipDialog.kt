/*
 * A dialog that shows a title and a styled text body, with a close icon and a confirm button. The
 * confirm button notifies an optional listener and then dismisses. Both texts go into the
 * arguments bundle in newInstance and are read lazily; the body is kept as a CharSequence, and
 * LinkMovementMethod lets clickable spans in it respond to taps.
 */
package com.talbetor.mofangim.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.DialogSimpleTextTipBinding

class SimpleTextTipDialog : DialogFragment() {

    private var _binding: DialogSimpleTextTipBinding? = null

    private var onClickListener: OnClickListener? = null

    fun setOnClickListener(onClickListener: OnClickListener?) {
        this.onClickListener = onClickListener
    }

    /**
     * Both texts default to empty when there are no arguments.
     */
    private val title: String by lazy {
        arguments?.getString(KEY_TITLE) ?: ""
    }
    private val content: CharSequence by lazy {
        arguments?.getCharSequence(KEY_CONTENT) ?: ""
    }

    private val binding get() = _binding!!

    companion object {

        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"

        fun newInstance(title: String, content: CharSequence): SimpleTextTipDialog {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putCharSequence(KEY_CONTENT, content)
            return SimpleTextTipDialog().apply {
                // The style is set on the new instance before it is shown, so it is in place
                // before the dialog is created.
                setStyle(STYLE_NORMAL, R.style.Album_Qrcode_Dialog)
                arguments = args
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets back presses and outside taps dismiss the dialog.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root's layout params come from the dialog window.
        _binding = DialogSimpleTextTipBinding.inflate(inflater)
        initViews()
        initViewEvents()
        return binding.root
    }

    private fun initViews() {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // A transparent highlight keeps a tapped link from leaving a colored box behind.
        binding.tvContent.highlightColor = Color.TRANSPARENT
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initViewEvents() {
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The listener runs before dismiss; with no listener, the button only dismisses.
        binding.btnConfirm.setOnClickListener {
            onClickListener?.onClickConfirm()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * A plain interface rather than a fun interface, so Kotlin callers pass an object expression.
     */
    interface OnClickListener {

        fun onClickConfirm()

    }

}
