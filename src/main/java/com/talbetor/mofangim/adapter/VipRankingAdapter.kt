/*
 * Shows a ranked list of VIP entries in a RecyclerView, one row per entry with avatar, rank, name,
 * user id and points. Content flows through an AsyncListDiffer: setItemList replaces the list,
 * addItemList appends to it, and the differ computes changes off the main thread before
 * committing. Item count and binding both read the differ's committed list.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemVipRankingBinding
import com.talbetor.mofangim.datamodel.VipRankingDetail
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

class VipRankingAdapter : RecyclerView.Adapter<VipRankingAdapter.ViewHolder>() {
    /**
     * Lazy, because the differ is built around this adapter instance and is only needed on first
     * use.
     */
    private val listDiffer: AsyncListDiffer<VipRankingDetail> by lazy { generateListDiffer() }

    private fun generateListDiffer(): AsyncListDiffer<VipRankingDetail> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<VipRankingDetail>() {
            override fun areItemsTheSame(
                oldItem: VipRankingDetail,
                newItem: VipRankingDetail
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: VipRankingDetail,
                newItem: VipRankingDetail
            ): Boolean {
                return false
            }
        })
    }

    fun setItemList(itemList: List<VipRankingDetail>?) {
        // A null list clears the rows; the copy keeps later changes to the caller's list out of
        // the differ.
        listDiffer.submitList(itemList?.toMutableList())
    }

    fun addItemList(itemList: List<VipRankingDetail>?, callback: () -> Unit) {
        // Null input does nothing, and the callback is then never called; otherwise it runs once
        // the appended list is committed.
        itemList?.run { listDiffer.submitList(listDiffer.currentList + this) { callback() } }
    }

    fun getItemList() = listDiffer.currentList

    /**
     * Throws for a position outside the committed list.
     */
    fun getItem(position: Int) = listDiffer.currentList[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemVipRankingBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Counts only the committed list, not a submission still being diffed.
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemVipRankingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: VipRankingDetail) {
            GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(item.userAvatar))
            binding.tvRanking.text = item.ranking.toString()
            binding.tvName.text = item.userName
            binding.tvUserId.text =
                itemView.context.getString(R.string.wallet_recharge_user_id, item.userId)
            binding.tvPoint.text = item.point.toString()
        }
    }
}
