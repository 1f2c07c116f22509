/*
 * Lists invite code slots in a RecyclerView through an AsyncListDiffer. setItemList replaces the
 * slots with a copy of the given list. Each row gets a numbered label and either the entered code
 * with a check mark or the input hint. A tap reports the slot's current position and the value the
 * row was bound with, which may be null.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemCommunityInputInviteCodeBinding

/**
 * The invite code slots of a community: a code the user already entered, or null for a slot still
 * to fill, which shows the input hint instead.
 */
class CommunityInviteCodeAdapter :
    RecyclerView.Adapter<CommunityInviteCodeAdapter.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<String?> by lazy { generateListDiffer() }

    val itemList: List<String?>
        get() = listDiffer.currentList

    /**
     * Receives the position and the bound code, which is null for an empty slot.
     */
    private var onItemClickListener: ((position: Int, item: String?) -> Unit)? = null

    private fun generateListDiffer(): AsyncListDiffer<String?> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<String?>() {
            // Slots have no identity of their own, so they are matched by position only through
            // their content: equal codes (or two empty slots) count as the same row.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: ((position: Int, item: String?) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<String?>?) {
        // Null clears every slot; a list of nulls shows that many empty slots.
        listDiffer.submitList(itemList?.toMutableList())
    }

    fun getItem(position: Int): String? {
        // Returns null for an empty slot and throws for a position outside the list.
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCommunityInputInviteCodeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, getItem(position))
    }

    inner class ViewHolder(private val binding: ItemCommunityInputInviteCodeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, item: String?) {
            // Slots are numbered from 1: the first row reads "邀请码1".
            binding.tvInviteCodeLabel.text =
                itemView.context.getString(R.string.community_invite_code_label, position + 1)
            // An empty string is treated like null, so "" shows the hint rather than a blank code.
            if (item.isNullOrEmpty()) {
                // Visibility is set in both branches because rows are recycled: a row that showed
                // a code can next be bound to an empty slot.
                binding.tvInviteCode.visibility = View.GONE
                binding.ivInviteCodeValid.visibility = View.GONE
                binding.tvInviteCodeHint.visibility = View.VISIBLE
                binding.tvInviteCodeHint.text =
                    itemView.context.getString(R.string.community_join_invite_code_hint)
            } else {
                binding.tvInviteCode.visibility = View.VISIBLE
                binding.tvInviteCode.text = item
                binding.ivInviteCodeValid.visibility = View.VISIBLE
                // The check mark is set on every filled bind rather than left to the layout.
                binding.ivInviteCodeValid.setImageResource(R.drawable.check_box_selected)
                binding.tvInviteCodeHint.visibility = View.GONE
            }
            itemView.setOnClickListener {
                // The item passed is the value captured at bind time, while the position is read
                // at the moment of the tap.
                onItemClickListener?.invoke(absoluteAdapterPosition, item)
            }
        }
    }
}
