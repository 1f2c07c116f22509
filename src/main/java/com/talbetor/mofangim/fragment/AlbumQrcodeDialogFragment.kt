/*
 * Shows a dialog card with a name, an avatar and a QR code generated from `qrcodeUrl`. The user
 * can save the rendered card as an image or copy the URL. newInstance puts every value into the
 * arguments bundle, and lazy properties read them back on first use. The binding exists only
 * between onCreateView and onDestroyView, and every view method in between relies on it.
 */
package com.talbetor.mofangim.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talbetor.commonhttp.base.Constants
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.getPx
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.DialogFragmentAlbumQrcodeBinding
import com.talbetor.mofangim.utils.CommonUtils
import com.talbetor.mofangim.utils.QRCodeUtil
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

class AlbumQrcodeDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_AVATAR = "avatar"
        private const val KEY_QRCODE_URL = "qrcodeUrl"
        private const val KEY_DOWNLOAD_URL = "downloadUrl"
        fun newInstance(
            name: String,
            avatar: String,
            qrcodeUrl: String,
            downloadUrl: String
        ): AlbumQrcodeDialogFragment {
            return AlbumQrcodeDialogFragment().apply {
                // The dialog style is set here on the new instance, before the dialog is shown.
                setStyle(STYLE_NORMAL, R.style.Album_Qrcode_Dialog)
                val args = Bundle()
                args.putString(KEY_NAME, name)
                args.putString(KEY_AVATAR, avatar)
                args.putString(KEY_QRCODE_URL, qrcodeUrl)
                args.putString(KEY_DOWNLOAD_URL, downloadUrl)
                arguments = args
            }
        }
    }

    /**
     * A missing argument becomes an empty string, so the views never receive null.
     */
    private val name by lazy { arguments?.getString(KEY_NAME) ?: "" }
    private val avatar by lazy { arguments?.getString(KEY_AVATAR) ?: "" }
    private val qrcodeUrl by lazy { arguments?.getString(KEY_QRCODE_URL) ?: "" }
    private val downloadUrl by lazy { arguments?.getString(KEY_DOWNLOAD_URL) ?: Constants.IP }

    private var _binding: DialogFragmentAlbumQrcodeBinding? = null
    /**
     * Throws if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, when the dialog window exists. It stretches the window to full width
        // and lets its height wrap the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before initViews and initViewEvents, since both read it.
        _binding = DialogFragmentAlbumQrcodeBinding.inflate(inflater)
        initViews()
        initViewEvents()
        return binding.root
    }

    private fun initViews() {
        binding.tvName.text = name
        // The link text shows `qrcodeUrl`, the same value that is encoded in the QR code and
        // copied on tap.
        binding.tvDownloadUrl.text = qrcodeUrl
        GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(avatar))
        // The QR bitmap is generated locally from `qrcodeUrl` and uses getPx(200) for both width
        // and height.
        GlideEngine.loadUserIcon(
            binding.ivQrcode,
            QRCodeUtil.createQRCodeBitmap(qrcodeUrl, getPx(200).toInt(), getPx(200).toInt())
        )
    }

    private fun initViewEvents() {
        binding.tvSave.setOnClickListener {
            saveQrcode()
        }
        binding.tvDownloadUrl.setOnClickListener {
            context?.let {
                CommonUtils.getCopyText(it, qrcodeUrl)
            }
        }
    }

    private fun saveQrcode() {
        context?.let {
            // The bitmap takes the container's current laid-out size, and draw() renders the name,
            // the avatar and the QR code into it.
            val bitmap = Bitmap.createBitmap(
                binding.clContainer.width,
                binding.clContainer.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            binding.clContainer.draw(canvas)
            ImageUtils.saveImage(it, bitmap)
            // The bitmap is recycled right after saveImage returns, so saveImage must finish using
            // it before then.
            bitmap.recycle()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the reference so the fragment does not keep the destroyed views.
        _binding = null
    }
}
