package com.talbetor.mofangim.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A list of cards with exactly one selected. The selection is a position, and its changes are sent
 * as partial payloads rather than full rebinds. Subclasses inflate a card and fill it in.
 */
abstract class SelectableCardAdapter<T : Any, B : ViewBinding>(
    private val sameItem: (T, T) -> Boolean
) : RecyclerView.Adapter<SelectableCardAdapter<T, B>.ViewHolder>() {

    private val listDiffer: AsyncListDiffer<T> by lazy {
        AsyncListDiffer(this, object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = sameItem(oldItem, newItem)

            override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
        })
    }

    val itemList: List<T>
        get() = listDiffer.currentList

    /**
     * Starts at 0, so the first card is selected by default.
     */
    var selectedIndex = 0
        private set

    private var onItemClickListener: ((position: Int, item: T) -> Unit)? = null

    protected abstract fun inflate(parent: ViewGroup): B

    protected abstract fun bindCard(binding: B, item: T)

    fun setOnItemClickListener(onItemClickListener: ((position: Int, item: T) -> Unit)?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<T>?) {
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Returns null for any position outside the current list.
     */
    fun getItem(position: Int): T? {
        return listDiffer.currentList.getOrNull(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflate(parent))
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && PAYLOAD_UPDATE_SELECTED == payloads[0]) {
            holder.updateSelected(position == selectedIndex)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    inner class ViewHolder(private val binding: B) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: T) {
            bindCard(binding, item)
            updateSelected(absoluteAdapterPosition == selectedIndex)
            itemView.setOnClickListener {
                // Tapping the selected card again changes nothing and reports nothing.
                if (selectedIndex != absoluteAdapterPosition) {
                    selectedIndex = absoluteAdapterPosition
                    notifyItemRangeChanged(0, itemCount, PAYLOAD_UPDATE_SELECTED)
                    onItemClickListener?.invoke(absoluteAdapterPosition, item)
                }
            }
        }

        fun updateSelected(selected: Boolean) {
            itemView.isSelected = selected
        }
    }

    companion object {
        private const val PAYLOAD_UPDATE_SELECTED = "updateSelected"
    }
}
