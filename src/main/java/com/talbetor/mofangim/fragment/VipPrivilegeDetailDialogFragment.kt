/*
 * Shows a full-width dialog holding an image banner that does not auto-play and starts from a
 * caller-given position. newInstance stores the position and image list in arguments, and the lazy
 * properties read them back the first time onCreateView builds the banner. The view binding exists
 * only from onCreateView until onDestroyView.
 */
package com.talbetor.mofangim.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.DialogFragmentVipPrivilegeDetailBinding
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/**
 * Instances should come from newInstance, which puts the position and images in arguments so they
 * survive the fragment being re-created.
 */
class VipPrivilegeDetailDialogFragment : DialogFragment() {

    private var _binding: DialogFragmentVipPrivilegeDetailBinding? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, instead of
     * handing back null.
     */
    private val binding: DialogFragmentVipPrivilegeDetailBinding
        get() = checkNotNull(_binding)

    /**
     * getInt returns 0 when the key is absent, and the Elvis operator covers missing arguments, so
     * position falls back to 0 either way.
     */
    private val position by lazy { arguments?.getInt(KEY_POSITION) ?: 0 }
    private val imageList: List<String> by lazy {
        arguments?.getStringArrayList(KEY_IMAGE_LIST) ?: listOf()
    }

    companion object {
        private const val KEY_POSITION = "position"
        private const val KEY_IMAGE_LIST = "imageList"
        fun newInstance(position: Int, imageList: List<String>) =
            VipPrivilegeDetailDialogFragment().apply {
                // The style is set here, before the fragment is shown, so it is already in place
                // when the dialog is created.
                setStyle(STYLE_NORMAL, R.style.Album_Qrcode_Dialog)
                arguments = Bundle().apply {
                    putInt(KEY_POSITION, position)
                    // Bundle only stores ArrayList<String>, so the list is wrapped in one.
                    putStringArrayList(KEY_IMAGE_LIST, ArrayList(imageList))
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart because the dialog window exists by then. It sizes the window to
        // the full screen width and to the height of its content, and it does nothing if the
        // dialog or window is null.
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
        _binding = DialogFragmentVipPrivilegeDetailBinding.inflate(inflater)
        initViews()
        initViewEvents()
        return binding.root
    }


    private fun initViewEvents() {
        // Ties the banner to this fragment's lifecycle, turns off auto-play, and starts at
        // position + 1, so a caller passing 0 gives a start position of 1.
        binding.banner.addBannerLifecycleObserver(this)
            .isAutoLoop(false)
            .setIndicator(binding.indicator, false)
            .setStartPosition(position + 1)
            .setAdapter(object : BannerImageAdapter<String>(imageList) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: String?,
                    position: Int,
                    size: Int
                ) {
                    // A null holder loads nothing for that page.
                    holder?.let {
                        GlideEngine.loadImage(
                            it.imageView,
                            ImageUtils.getOssUrl(data)
                        )
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment does not keep the destroyed view, and any later
        // binding read fails fast.
        this._binding = null
    }

    private fun initViews() {

    }


}
