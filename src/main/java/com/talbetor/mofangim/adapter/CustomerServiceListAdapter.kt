/*
 * Shows customer service entries, each row giving a title and a description that is hidden when
 * null or blank, and passes row taps to one optional listener with the position and item. Lists go
 * through setItemList into an AsyncListDiffer, which compares them with the shown list off the
 * main thread and then applies the row changes. itemList, getItem and getItemCount all read the
 * differ's current list, so they see a new list only after its diff has been applied.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.model.CustomerServiceBean
import com.talbetor.mofangim.databinding.ItemCustomerServiceBinding

/**
 * The customer services to chat with: a title with its description below.
 */
class CustomerServiceListAdapter :
    RecyclerView.Adapter<CustomerServiceListAdapter.ViewHolder>() {

    /**
     * Created on first use, with this adapter receiving the differ's change notifications.
     */
    private val listDiffer: AsyncListDiffer<CustomerServiceBean> by lazy { generateListDiffer() }

    val itemList: List<CustomerServiceBean>
        get() = listDiffer.currentList

    private var onItemClickListener: ((position: Int, item: CustomerServiceBean) -> Unit)? = null

    private fun generateListDiffer(): AsyncListDiffer<CustomerServiceBean> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<CustomerServiceBean>() {
            override fun areItemsTheSame(
                oldItem: CustomerServiceBean,
                newItem: CustomerServiceBean
            ): Boolean {
                // An entry keeps its row across lists by id, so a reordered entry moves instead of
                // being removed and inserted again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CustomerServiceBean,
                newItem: CustomerServiceBean
            ): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: ((position: Int, item: CustomerServiceBean) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<CustomerServiceBean>?) {
        // The copy gives the differ a new list instance on each call, because submitting the
        // instance it already holds is ignored; null clears every row.
        listDiffer.submitList(itemList?.toMutableList())
    }

    fun getItem(position: Int): CustomerServiceBean {
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCustomerServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemCustomerServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CustomerServiceBean) {
            binding.tvTitle.text = item.title
            binding.tvDesc.text = item.description
            binding.tvDesc.visibility = if (item.description.isNullOrBlank()) View.GONE else View.VISIBLE
            itemView.setOnClickListener {
                // The position is read when tapped, so it follows moves since binding; it is
                // NO_POSITION (-1) if the row was removed and layout has not caught up.
                onItemClickListener?.invoke(absoluteAdapterPosition, item)
            }
        }
    }
}
