/*
 * Shows a bottom sheet of share targets and passes each tapped row to the caller's listener as a
 * PlatformType, together with the dialog itself. onCreate applies the sheet style, onStart fixes
 * the sheet height, and onCreateView builds the views and wires their clicks. The binding only
 * exists between onCreateView and onDestroyView.
 */
package com.pelsanix.share.view.dialog

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelsanix.share.PlatformType
import com.pelsanix.share.R
import com.pelsanix.share.databinding.DialogShareBottomMenuBinding

class ShareBottomMenuDialog : BottomSheetDialogFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the view tree after it is gone; the
     * binding getter throws if used outside that window.
     */
    private var _binding: DialogShareBottomMenuBinding? = null

    private val binding: DialogShareBottomMenuBinding
        get() = _binding!!

    /**
     * When null, taps on the platform rows do nothing. Picking a platform never dismisses the
     * sheet, so the listener receives the dialog to close it.
     */
    var onItemClickListener: OnItemClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.Share_Dialog_Bottom)
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            (findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.apply {
                // Converts 190dp with the system display metrics, not the fragment's own; at
                // density 3.0 this gives 570 pixels.
                val height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 190f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                // Only applied when the sheet container is found as a FrameLayout; otherwise the
                // default height stays.
                layoutParams.height = height
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogShareBottomMenuBinding.inflate(inflater, container, false).apply {
            // Listeners are attached on the new binding before its root is returned.
            initViewEvents()
        }
        return binding.root
    }

    private fun DialogShareBottomMenuBinding.initViewEvents() {
        ivClose.setOnClickListener {
            // Closing only dismisses and does not notify the listener.
            this@ShareBottomMenuDialog.dismiss()
        }
        clWechat.setOnClickListener {
            onItemClickListener?.onClickItem(
                this@ShareBottomMenuDialog,
                PlatformType.WECHAT
            )
        }
        clWechatCircle.setOnClickListener {
            onItemClickListener?.onClickItem(
                this@ShareBottomMenuDialog,
                PlatformType.WECHAT_CIRCLE
            )
        }
        clQq.setOnClickListener {
            onItemClickListener?.onClickItem(
                this@ShareBottomMenuDialog,
                PlatformType.QQ
            )
        }
        clQqZone.setOnClickListener {
            onItemClickListener?.onClickItem(
                this@ShareBottomMenuDialog,
                PlatformType.QQ_ZONE
            )
        }
        clSina.setOnClickListener {
            onItemClickListener?.onClickItem(
                this@ShareBottomMenuDialog,
                PlatformType.SINA_WEIBO
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Gives the fragment an empty arguments bundle.
         */
        internal fun newInstance(): ShareBottomMenuDialog {
            val args = Bundle()
            val fragment = ShareBottomMenuDialog()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Being a fun interface, the listener can be assigned as a lambda.
     */
    fun interface OnItemClickListener {
        fun onClickItem(dialog: ShareBottomMenuDialog, platformType: PlatformType)
    }

}
