package com.talbetor.mofangim.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.databinding.ItemCustomFaceManageBinding
import com.talbetor.mofangim.mvp.model.CustomFaceBean

/**
 * The user's custom faces behind an add cell at position 0. The screen owns the modify mode and
 * is asked for it through the delegate; in modify mode a tap selects or unselects a face and the
 * add cell does nothing.
 */
class CustomFaceManageAdapter(private val delegate: ModifyModeDelegate) :
    RecyclerView.Adapter<CustomFaceManageAdapter.ViewHolder>() {

    private val itemList = mutableListOf<CustomFaceBean>()

    /**
     * Ids of the selected faces, in the order they were selected.
     */
    private val selectedIdList = mutableListOf<String>()

    /**
     * The selected ids joined by commas, e.g. "3,7"; empty when nothing is selected.
     */
    val selectedIds: String
        get() = selectedIdList.joinToString(",")

    @SuppressLint("NotifyDataSetChanged")
    fun setItemList(itemList: List<CustomFaceBean>?) {
        this.itemList.clear()
        itemList?.let { this.itemList.addAll(it) }
        // Ids that are no longer listed cannot stay selected.
        selectedIdList.retainAll(this.itemList.mapNotNull { it.id }.toSet())
        delegate.updateSelectedCounts(selectedIdList.size)
        notifyDataSetChanged()
    }

    /**
     * Call after the delegate's modifying() has changed. Leaving modify mode drops the selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun changeModifyMode() {
        if (!delegate.modifying()) {
            selectedIdList.clear()
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetSelectedList() {
        selectedIdList.clear()
        delegate.updateSelectedCounts(0)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_ADD else TYPE_FACE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCustomFaceManageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return itemList.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            holder.bindAdd()
        } else {
            holder.bindFace(itemList[position - 1])
        }
    }

    interface ModifyModeDelegate {
        fun modifying(): Boolean

        fun updateSelectedCounts(counts: Int)

        fun onClickAdd()
    }

    inner class ViewHolder(private val binding: ItemCustomFaceManageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindAdd() {
            Glide.with(binding.ivFace).load(ADD_FACE_ASSET).into(binding.ivFace)
            binding.ivSelect.visibility = View.GONE
            binding.ivFace.alpha = if (delegate.modifying()) 0.3f else 1f
            itemView.setOnClickListener {
                if (!delegate.modifying()) {
                    delegate.onClickAdd()
                }
            }
        }

        fun bindFace(item: CustomFaceBean) {
            Glide.with(binding.ivFace).load(ImageUtils.getOssUrl(item.url)).into(binding.ivFace)
            binding.ivFace.alpha = 1f
            val selected = item.id != null && selectedIdList.contains(item.id)
            binding.ivSelect.visibility =
                if (delegate.modifying() && selected) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                val id = item.id ?: return@setOnClickListener
                if (!delegate.modifying()) {
                    return@setOnClickListener
                }
                if (selectedIdList.contains(id)) {
                    selectedIdList.remove(id)
                } else {
                    selectedIdList.add(id)
                }
                delegate.updateSelectedCounts(selectedIdList.size)
                notifyItemChanged(absoluteAdapterPosition)
            }
        }
    }

    companion object {
        private const val TYPE_ADD = 0
        private const val TYPE_FACE = 1
        private const val ADD_FACE_ASSET = "file:///android_asset/custom_face_add.png"
    }
}
