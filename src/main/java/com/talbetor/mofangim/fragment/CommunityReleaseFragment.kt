/*
 * Builds and submits a community post made of text, a set of images or a single video, a city and
 * a community, and the presenter does the network work. Picker results all go to one shared
 * callback, which switches the screen between an image grid and a video preview and keeps
 * selectedImageList, videoLocalPath and the adapter in step. City and community come back from
 * other activities through result launchers registered in initData. A post with media is sent in
 * two stages: the media is uploaded first, then the presenter's upload-success callbacks call
 * release with the returned URLs. A text-only post is released directly, and a successful release
 * broadcasts an event and resets every field.
 */
package com.talbetor.mofangim.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.talbetor.commonhttp.base.Constants
import com.talbetor.commonhttp.base.ToastUtils
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.commonhttp.utils.dealScrollConflict
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.commonhttp.utils.PictureSelectorUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.activity.CommunityAddMessageBoxActivity
import com.talbetor.mofangim.activity.ReleaseMomentsActivity
import com.talbetor.mofangim.activity.SelectCitySingleActivity
import com.talbetor.mofangim.activity.VideoScanActivity
import com.talbetor.mofangim.adapter.GridImageAdapter
import com.talbetor.mofangim.base.BaseMvpFragment
import com.talbetor.mofangim.databinding.FragmentCommunityReleaseBinding
import com.talbetor.mofangim.manager.FullyGridLayoutManager
import com.talbetor.mofangim.mvp.contract.CommunityHomepageContract
import com.talbetor.mofangim.mvp.model.UploadImage
import com.talbetor.mofangim.mvp.presenter.CommunityHomepagePresenter
import com.talbetor.commonhttp.utils.ProgressDialogUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Serves as the View of CommunityHomepageContract, so the presenter calls back into
 * uploadImageListSuccess, uploadVideoSuccess and releaseCommunitySuccess.
 */
class CommunityReleaseFragment : BaseMvpFragment<CommunityHomepagePresenter>(),
    CommunityHomepageContract.View {

    companion object {
        private const val TAG = "CommunityReleaseFragmen"
        /**
         * Attaches an empty Bundle, so arguments is non-null but holds nothing.
         */
        fun newInstance(): CommunityReleaseFragment {
            val bundle = Bundle()
            val fragment = CommunityReleaseFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentCommunityReleaseBinding? = null
    /**
     * Only valid between getViewBinding and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * These are lateinit, so launching one before initData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var locationActivityResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var communityActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Both stay null until the user picks a value, and onClickRelease refuses to post while either
     * is needed and still null.
     */
    private var selectedCommunityId: Long? = null
    private var selectedLocationId: Int? = null
    private var videoLocalPath: String? = null
    /**
     * Lazy, so mContext is first read when the adapter is first used rather than when the fragment
     * is constructed.
     */
    private val adapter: GridImageAdapter by lazy {
        val adapter = GridImageAdapter(mContext, 1)
        adapter.setImage(R.mipmap.ic_add_image_one)
        adapter.setSelectMax(Constants.selectMax)
        adapter
    }
    /**
     * Holds the chosen images and is passed back to the picker as the current selection, while the
     * adapter holds only the path strings mapped from it.
     */
    private val selectedImageList = ArrayList<LocalMedia>()
    /**
     * Empty whenever no video is selected; onClickRelease passes it to getVideoBody together with
     * the path.
     */
    private var videoName: String = ""
    /**
     * One callback instance is shared by both picker calls, so image and video results go through
     * the same state switch.
     */
    private val pictureSelectCallback by lazy { generatePictureSelectCallback() }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        videoActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Any result code other than RESULT_CANCELED clears the video, so returning from
            // VideoScanActivity with any non-cancel code drops the current video.
            if (it.resultCode != Activity.RESULT_CANCELED) {
                onClickRemoveVideo()
            }
        }
        locationActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Only Constants.RESULT_CODE is accepted, and a missing city_id reads as 0, which the
            // greater-than-zero check rejects together with a null name.
            if (it.resultCode == Constants.RESULT_CODE) {
                val intent = it.data
                if (intent == null) {
                    return@registerForActivityResult
                }
                val locationId = intent.getIntExtra("city_id", 0)
                val locationName = intent.getStringExtra("city")
                if (locationId > 0 && locationName != null) {
                    onLocationSelected(locationId, locationName)
                }
            }
        }
        communityActivityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == Activity.RESULT_OK) {
                val intent = it.data
                if (intent == null) {
                    return@registerForActivityResult
                }
                // A missing communityId defaults to 0L, so the check below ignores results that
                // lack either the id or the name.
                val communityId = intent.getLongExtra("communityId", 0L)
                val communityName = intent.getStringExtra("communityName")
                val enableReleaseAllCity = intent.getBooleanExtra("enableReleaseAllCity", false)
                if (communityId > 0 && communityName != null) {
                    onCommunitySelected(communityId, communityName, enableReleaseAllCity)
                }
            }
        }
    }

    override fun initView(rootView: View) {
        binding.rlImage.apply {
            layoutManager = FullyGridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
            adapter = this@CommunityReleaseFragment.adapter
        }
    }

    override fun initViewEvents() {
        binding.etContent.apply {
            dealScrollConflict(this)
        }

        // When the adapter list is empty, the add tile opens the picker that also offers video;
        // once any image is shown, it opens the image-only picker.
        adapter.setLookMoreListener {
            onClickChoosePicOrVideo(adapter.list == null || adapter.list!!.isEmpty(),
                selectedImageList)
        }

        // Removes the tapped position from selectedImageList, and the index guard in
        // onClickRemoveImage ignores any position outside the list.
        adapter.setOnItemClickListener { position, _ ->
            onClickRemoveImage(position, selectedImageList)
        }

        // Does nothing unless a video is currently selected.
        binding.ivVideoBg.setOnClickListener { _ ->
            videoLocalPath?.let { onClickVideo(it) }
        }

        binding.llVideoDel.setOnClickListener { _ ->
            onClickRemoveVideo()
        }

        binding.llLocation.setOnClickListener { _ ->
            onClickSelectLocation()
        }

        binding.llCommunity.setOnClickListener { _ ->
            onClickSelectCommunity()
        }

        binding.tvRelease.setOnClickListener { _ ->
            onClickRelease()
        }
    }

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // Kept in _binding so the binding getter works until onDestroyView clears it.
        _binding = FragmentCommunityReleaseBinding.inflate(layoutInflater, container, false)
        return _binding!!
    }

    override fun createPresenter(): CommunityHomepagePresenter {
        return CommunityHomepagePresenter()
    }

    override fun showLoading() {
        // The loading dialog is created only while the fragment is attached to an activity.
        activity?.let {
            ProgressDialogUtils.createLoadingDialog(it)
        }
    }

    override fun hideLoading() {
        ProgressDialogUtils.cancelLoadingDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    // A video may only be chosen while no images are selected yet
    private fun onClickChoosePicOrVideo(chooseVideo: Boolean, selectedImageList: List<LocalMedia>) {
        // Both branches pass the current selection and Constants.selectMax and report to
        // pictureSelectCallback; getAll takes one extra argument that getPic does not.
        if (chooseVideo) {
            PictureSelectorUtils.getAll(
                mContext as FragmentActivity,
                selectedImageList,
                Constants.selectMax,
                2,
                1,
                1,
                false,
                0,
                pictureSelectCallback
            )
        } else {
            PictureSelectorUtils.getPic(
                mContext as FragmentActivity,
                selectedImageList,
                Constants.selectMax,
                2,
                1,
                1,
                false,
                pictureSelectCallback
            )
        }
    }

    private fun generatePictureSelectCallback() = object :
        OnResultCallbackListener<LocalMedia> {
        @SuppressLint("NotifyDataSetChanged")
        override fun onResult(result: ArrayList<LocalMedia>?) {
            // Ignores results that arrive after the host activity is gone or finishing.
            if (activity == null || activity!!.isFinishing)
                return
            // An empty result resets to the empty image grid only if nothing was showing; an
            // existing selection is kept as it was.
            if (result.isNullOrEmpty()) {
                if (adapter.list == null || adapter.list!!.isEmpty()) {
                    binding.rlImage.visibility = View.VISIBLE
                    binding.frameVideo.visibility = View.GONE
                    selectedImageList.clear()
                    adapter.setList(emptyList())
                    adapter.notifyDataSetChanged()
                }
                return
            }
            // Only a result of exactly one video switches to the preview. A mixed result goes to
            // the image branch below, where non-image entries are dropped: picking two images and
            // one video gives size 3, and only the two images are kept.
            if (result.size == 1 && result[0].mimeType.contains("video")) {
                val media = result[0]
                videoLocalPath = ImageUtils.getPathFromLocalMedia(media)
                videoName = media.fileName
                val bitmap =
                    MediaMetadataRetriever().run {
                        try {
                            setDataSource(videoLocalPath)
                            this.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                        } finally {
                            release()
                        }
                    }
                binding.rlImage.visibility = View.GONE
                binding.frameVideo.visibility = View.VISIBLE
                binding.llVideoDel.visibility = View.VISIBLE
                binding.ivVideoBg.setImageBitmap(bitmap)
                // Clears the images so a video and images are never selected at the same time.
                selectedImageList.clear()
                adapter.setList(emptyList())
                adapter.notifyDataSetChanged()
                return
            }
            ArrayList<LocalMedia>(result.size).let { list ->
                result.forEach { media ->
                    if (media.mimeType.contains("image"))
                        list.add(media)
                }
                // Picking images discards any video state, which mirrors the video branch above.
                videoLocalPath = null
                videoName = ""
                binding.rlImage.visibility = View.VISIBLE
                binding.frameVideo.visibility = View.GONE
                binding.llVideoDel.visibility = View.GONE
                binding.ivVideoBg.setImageBitmap(null)
                selectedImageList.clear()
                // Replaces the previous selection instead of appending to it, because the picker
                // was given that selection and returns the full set.
                selectedImageList.addAll(list)
                // The adapter receives file paths, one per LocalMedia, in the same order as
                // selectedImageList.
                adapter.setList(selectedImageList.mapTo(ArrayList(selectedImageList.size)) { newMedia ->
                    ImageUtils.getPathFromLocalMedia(newMedia)
                })
                adapter.notifyDataSetChanged()
            }
        }

        // A cancelled picker leaves the current selection unchanged.
        override fun onCancel() {

        }
    }

    private fun onClickRemoveImage(position: Int, selectedImageList: MutableList<LocalMedia>) {
        if (position in selectedImageList.indices)
            selectedImageList.removeAt(position)
    }

    private fun onClickVideo(videoPath: String) {
        context?.let {
            val intent = Intent(it, VideoScanActivity::class.java)
            intent.putExtra("path", videoPath)
            intent.putExtra("release", true)
            videoActivityResultLauncher.launch(intent)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onClickRemoveVideo() {
        videoLocalPath = null
        videoName = ""
        binding.rlImage.visibility = View.VISIBLE
        binding.frameVideo.visibility = View.GONE
        binding.llVideoDel.visibility = View.GONE
        binding.ivVideoBg.setImageBitmap(null)
        selectedImageList.clear()
        adapter.setList(emptyList())
        adapter.notifyDataSetChanged()
    }

    private fun onClickSelectLocation() {
        context?.let {
            val intent = Intent(it, SelectCitySingleActivity::class.java)
            intent.putExtra("tag", "release")
            intent.putExtra("isSingle", true)
            locationActivityResultLauncher.launch(intent)
        }
    }

    private fun onLocationSelected(locationId: Int, locationName: String) {
        binding.tvLocation.text = locationName
        binding.tvLocation.isSelected = true
        selectedLocationId = locationId
    }

    private fun onClickSelectCommunity() {
        context?.let {
            val intent = Intent(it, CommunityAddMessageBoxActivity::class.java)
            communityActivityResultLauncher.launch(intent)
        }
    }

    private fun onCommunitySelected(
        communityId: Long, communityName: String, enableReleaseAllCity: Boolean
    ) {
        // The all-city switch is shown only for communities that allow it and is always unchecked
        // here, so a checked state never carries over to a newly chosen community.
        binding.llAllLocation.visibility = if (enableReleaseAllCity) View.VISIBLE else View.GONE
        binding.sbAllLocation.setChecked(false, false)
        binding.tvCommunity.text = communityName
        binding.tvCommunity.isSelected = true
        selectedCommunityId = communityId
    }

    private fun onClickRelease() {
        // Checks run in order: content or media, then city, then community. With the all-city
        // switch checked, requestLocationId is 0, so the city check passes even when no city was
        // picked.
        val content = binding.etContent.text?.toString()
        val videoLocalPath = videoLocalPath
        val requestCommunityId = selectedCommunityId
        val requestLocationId =
            if (binding.sbAllLocation.isChecked) 0 else selectedLocationId
        if ((content.isNullOrBlank()) &&
            selectedImageList.isEmpty() && videoLocalPath == null
        ) {
            ToastUtils.showToast(mContext, "请输入内容或上传图片、视频")
            return
        }
        if (requestLocationId == null) {
            ToastUtils.showToast(mContext, "请选择城市")
            return
        }
        if (requestCommunityId == null) {
            ToastUtils.showToast(mContext, "请选择社区")
            return
        }
        // Video takes precedence over images, and images over text. Media branches only upload
        // here; the release happens later in the upload-success callbacks, which also send the
        // typed text.
        if (videoLocalPath != null) {
            val videoBody = ReleaseMomentsActivity.getVideoBody(
                videoLocalPath,
                videoName
            )
            presenter.uploadVideo(
                videoBody, videoLocalPath
            )
        } else if (selectedImageList.isNotEmpty()) {
            presenter.uploadImageList(selectedImageList)
        } else if (!content.isNullOrBlank()) {
            release(
                requestCommunityId, requestLocationId, content, null, null
            )
        }
    }

    /**
     * imageUrlList is a single comma-joined string, and at most one of imageUrlList and videoUrl
     * is non-null in the calls made here.
     */
    private fun release(
        communityId: Long, locationId: Int,
        content: String?, imageUrlList: String?, videoUrl: String?
    ) {
        presenter.releaseCommunity(
            communityId, locationId,
            content, imageUrlList, videoUrl
        )
    }

    /**
     * Runs after a successful release and returns every field, label and list to its initial
     * state, including the typed text.
     */
    private fun reset() {
        selectedCommunityId = null
        selectedLocationId = null
        videoLocalPath = null
        videoName = ""
        selectedImageList.clear()
        binding.rlImage.visibility = View.VISIBLE
        binding.frameVideo.visibility = View.GONE
        binding.llVideoDel.visibility = View.GONE
        binding.ivVideoBg.setImageBitmap(null)
        binding.llAllLocation.visibility = View.GONE
        binding.sbAllLocation.setChecked(false, false)
        binding.tvLocation.setText(R.string.community_release_location_label)
        binding.tvLocation.isSelected = false
        binding.tvCommunity.setText(R.string.community_release_community_label)
        binding.tvCommunity.isSelected = false
        binding.etContent.setText(null)
        adapter.setList(emptyList())
        adapter.notifyDataSetChanged()
    }

    override fun uploadImageListSuccess(
        imageMediaList: List<LocalMedia>,
        imageUrlList: List<String>
    ) {
        // An empty URL list releases nothing, so the post is silently not sent.
        if (imageUrlList.isEmpty()) return
        // The location is read again from the switch at callback time, so toggling the switch
        // during the upload changes what is sent.
        val locationId =
            if (binding.sbAllLocation.isChecked) 0 else selectedLocationId
        // For example, the URLs "a" and "b" become "a,b".
        val imageUrlSb = imageUrlList.joinToString(",")
        if (selectedCommunityId != null && locationId != null) {
            release(
                selectedCommunityId!!, locationId, binding.etContent.text?.toString(),
                imageUrlSb, null
            )
        }
    }

    override fun uploadVideoSuccess(result: UploadImage, localPath: String) {
        // A null URL ends the flow without releasing.
        result.url ?: return
        val locationId =
            if (binding.sbAllLocation.isChecked) 0 else selectedLocationId
        if (selectedCommunityId != null && locationId != null) {
            release(
                selectedCommunityId!!, locationId, binding.etContent.text?.toString(),
                null, result.url
            )
        }
    }

    override fun releaseCommunitySuccess() {
        context?.let { ToastUtils.showToast(it, "发布成功") }
        // The event is sent before reset, so listeners are notified of the post while this screen
        // still shows its content.
        Portal.send(Channel.COMMUNITY_MESSAGE_RELEASE_SUCCESS)
        reset()
    }
}
