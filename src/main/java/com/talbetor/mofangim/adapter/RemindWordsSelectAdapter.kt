/*
 * Keeps its rows in a private list of beans and shows each bean's name with a check icon that is
 * visible only while the bean is selected. Rows come in through the itemList setter or
 * addItemList. The selection lives in the beans, not in the adapter, so several rows can be
 * selected at once and a rebind shows whatever flag the bean holds.
 */
package com.talbetor.mofangim.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.mofangim.databinding.ItemRemindWordsSelectBinding
import com.talbetor.mofangim.mvp.model.RemindWordsSelectBean

/**
 * Groups or remind words to pick from. A tap flips the item's own selected flag, so the screen
 * reads the choice back from itemList.
 */
class RemindWordsSelectAdapter : RecyclerView.Adapter<RemindWordsSelectAdapter.ViewHolder>() {

    /**
     * Only the setter and addItemList change this list. The getter hands out a copy of it, but the
     * beans in that copy are the same objects the rows toggle.
     */
    private val items = mutableListOf<RemindWordsSelectBean>()

    /**
     * Setting it replaces every row with the given items.
     */
    var itemList: List<RemindWordsSelectBean>
        get() = items.toList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            items.clear()
            items.addAll(value)
            notifyDataSetChanged()
        }

    fun addItemList(itemList: List<RemindWordsSelectBean>?) {
        if (itemList.isNullOrEmpty()) return
        // Read before addAll: with 3 rows and 2 new ones, positions 3 and 4 are reported as
        // inserted.
        val start = items.size
        items.addAll(itemList)
        notifyItemRangeInserted(start, itemList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemRemindWordsSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(private val binding: ItemRemindWordsSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RemindWordsSelectBean) {
            binding.tvName.text = item.name
            binding.ivSelect.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            // Set on every bind, so a recycled holder toggles the bean it now shows. The icon is
            // updated directly, with no adapter notification or rebind.
            itemView.setOnClickListener {
                item.selected = !item.selected
                binding.ivSelect.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            }
        }
    }
}
