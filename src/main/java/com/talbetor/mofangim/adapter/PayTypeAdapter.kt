/*
 * Shows a list of payment methods where one row is selected at a time, each with a logo, a title
 * and a balance subtitle that appears only for magic-coin methods. Lists come in through
 * setItemList and are diffed off the main thread by an AsyncListDiffer, whose currentList backs
 * the item count and every lookup. Selection is held in selectedIndex and changes only when a row
 * is clicked; the click then sends a selection payload so rows redraw just their check mark, and
 * afterwards tells the listener. The public PAYLOAD_UPDATE_MAGIC_COIN_BALANCE payload lets a
 * notify refresh only the subtitle, with the balance read again from
 * MagicCoinPayManager.balanceText.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemPayTypeBinding
import com.talbetor.mofangim.datamodel.PayTypeInfo
import com.talbetor.mofangim.pay.model.MagicCoinPayManager

class PayTypeAdapter : RecyclerView.Adapter<PayTypeAdapter.ViewHolder>() {

    /**
     * Built lazily on first use and tied to this adapter, so diff results reach RecyclerView as
     * item-level notifications.
     */
    private val listDiffer: AsyncListDiffer<PayTypeInfo> by lazy { generateListDiffer() }
    private fun generateListDiffer(): AsyncListDiffer<PayTypeInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<PayTypeInfo>() {

            override fun areItemsTheSame(oldItem: PayTypeInfo, newItem: PayTypeInfo): Boolean {
                // Rows are matched by payType alone, so two entries with the same payType count as
                // one row.
                return oldItem.payType == newItem.payType
            }

            // Only title and image count as content, so a change to any other field of a matched
            // row does not cause a rebind.
            override fun areContentsTheSame(oldItem: PayTypeInfo, newItem: PayTypeInfo): Boolean {
                return oldItem.title == newItem.title
                        && oldItem.image == newItem.image
            }
        })
    }

    fun setItemList(itemList: List<PayTypeInfo>?) {
        // A fresh copy is submitted because the differ ignores a list that is the same object as
        // its current one. Passing null empties the adapter. The diff finishes later, so
        // currentList has not changed yet when this returns.
        listDiffer.submitList(itemList?.toMutableList())
    }

    fun getItemList(): List<PayTypeInfo> {
        return listDiffer.currentList
    }

    fun getItem(position: Int): PayTypeInfo? {
        // A position at or past the end returns null instead of throwing, so the bind paths skip
        // it.
        if (position >= itemCount) return null
        return listDiffer.currentList[position]
    }

    /**
     * Starts at 0, so the first row shows as selected before any click.
     */
    var selectedIndex = 0
        private set

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPayTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) holder.bind(item)
    }

    /**
     * Only the first payload is checked. A selection payload redraws just the check mark and a
     * balance payload just the subtitle. Anything else, including an empty payload list, falls
     * through to super, which runs the full bind.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty().not()) {
            if (PAYLOAD_UPDATE_SELECTED == payloads[0]) {
                holder.updateSelected(position == selectedIndex)
                return
            } else if (PAYLOAD_UPDATE_MAGIC_COIN_BALANCE == payloads[0]) {
                getItem(position)?.let {
                    holder.updateMagicCoinBalance(it, MagicCoinPayManager.balanceText)
                }
                return
            }
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    fun interface OnItemClickListener {
        fun onItemClick(position: Int, item: PayTypeInfo)
    }

    inner class ViewHolder(private val binding: ItemPayTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PayTypeInfo) {
            binding.apply {
                tvTitle.text = item.title
                // The subtitle shows the current balance and is refreshed by a balance payload.
                updateMagicCoinBalance(item, MagicCoinPayManager.balanceText)
                Glide.with(ivLogo.context).load(item.image).into(ivLogo)
            }
            // The row is marked only when its own position equals selectedIndex; for example, a
            // selectedIndex of 2 marks the third row.
            updateSelected(absoluteAdapterPosition == selectedIndex)

            itemView.setOnClickListener {
                // Clicking the row that is already selected does nothing, so the listener fires
                // only when the selection changes.
                if (selectedIndex != absoluteAdapterPosition) {
                    selectedIndex = absoluteAdapterPosition
                    getItemList().forEachIndexed { index, payTypeInfo ->
                        notifyItemRangeChanged(0, itemCount, PAYLOAD_UPDATE_SELECTED)
                    }
                    // The listener runs after selectedIndex is updated, so it already sees the new
                    // value.
                    onItemClickListener?.onItemClick(absoluteAdapterPosition, item)
                }
            }
        }

        fun updateSelected(selected: Boolean) {
            binding.ivSelected.isSelected = selected
        }

        fun updateMagicCoinBalance(item: PayTypeInfo, balance: String) {
            // Other pay types hide the subtitle with GONE so it takes no space. Because holders
            // are reused, this branch also clears a subtitle left over from a previous magic-coin
            // item.
            if (item.payType.isMagicCoin) {
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvSubtitle.text =
                    itemView.context.getString(R.string.magic_coin_balance, balance)
            } else {
                binding.tvSubtitle.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Only the click handler sends this payload. The payload bind recognises it by string
         * equality.
         */
        private const val PAYLOAD_UPDATE_SELECTED = "updateSelected"
        const val PAYLOAD_UPDATE_MAGIC_COIN_BALANCE = "updateMagicCoinBalance"
    }
}
