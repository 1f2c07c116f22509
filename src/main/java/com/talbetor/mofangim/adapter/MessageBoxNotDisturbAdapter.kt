/*
 * Shows users excluded from the message box. Each row starts with the raw user id and the app
 * logo, then is filled in from the IM SDK profile lookup that every bind starts. Lists come in
 * through setItemList or are extended by addItemList, both feeding one AsyncListDiffer whose
 * current list backs itemList, getItem and getItemCount. The view holder remembers which user it
 * last bound, so a profile that arrives late for another user is dropped. Remove taps go to the
 * one listener with the position at tap time.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemMessageBoxNotDisturbBinding
import com.talbetor.mofangim.mvp.model.MessageBoxNotDisturbListResult.UserInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

/**
 * The users kept out of the message box, each with a remove button. The list only carries user
 * ids, so every row shows the id until the IM profile of that user arrives.
 */
class MessageBoxNotDisturbAdapter :
    RecyclerView.Adapter<MessageBoxNotDisturbAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<UserInfo> by lazy { generateListDiffer() }

    val itemList: List<UserInfo>
        get() = listDiffer.currentList

    private var onItemClickListener: OnItemClickListener? = null

    private fun generateListDiffer(): AsyncListDiffer<UserInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<UserInfo>() {
            override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                // Users are matched across lists by id, so an appended or removed user only
                // touches their own row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<UserInfo>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Appends to the rows shown. A null list submits nothing.
     */
    fun addItemList(itemList: List<UserInfo>?) {
        if (itemList != null) {
            // Builds on the differ's current list; a later setItemList replaces all rows, appended
            // ones included.
            listDiffer.submitList(this.itemList + itemList)
        }
    }

    fun getItem(position: Int): UserInfo {
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMessageBoxNotDisturbBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnItemClickListener {
        fun onClickRemove(position: Int, item: UserInfo)
    }

    inner class ViewHolder(private val binding: ItemMessageBoxNotDisturbBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Written at the start of each bind and compared in the profile callback, so only the
         * newest bind of this holder can change its views.
         */
        private var boundUserId: String? = null

        fun bind(item: UserInfo) {
            val userId = item.id.toString()
            boundUserId = userId
            binding.tvName.text = userId
            // The logo is loaded before the lookup, so a recycled row never keeps showing the
            // previous user's avatar while it waits.
            GlideEngine.loadUserIcon(binding.ivAvatar, R.drawable.ic_app_logo)
            // Every bind starts one lookup, so a row that scrolls back into view asks for the
            // profile again.
            V2TIMManager.getInstance().getUsersInfo(
                listOf(userId),
                object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                    override fun onSuccess(result: List<V2TIMUserFullInfo>?) {
                        // The row may have been recycled for another user while the profile
                        // was loading.
                        if (boundUserId != userId) return
                        // A null or empty result leaves the id and logo in place.
                        val profile = result?.firstOrNull() ?: return
                        // Each field is applied only when not empty, so a profile with no nickname
                        // keeps the id as the name and one with no face URL keeps the logo.
                        if (!profile.nickName.isNullOrEmpty()) {
                            binding.tvName.text = profile.nickName
                        }
                        if (!profile.faceUrl.isNullOrEmpty()) {
                            GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(profile.faceUrl))
                        }
                    }

                    // Errors are ignored, and the row keeps showing the id and logo.
                    override fun onError(code: Int, desc: String?) {
                    }
                })
            binding.btnRemove.setOnClickListener {
                onItemClickListener?.onClickRemove(absoluteAdapterPosition, item)
            }
        }
    }
}
