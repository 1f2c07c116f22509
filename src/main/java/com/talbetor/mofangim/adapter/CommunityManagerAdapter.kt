/*
 * Lists a community's managers through an AsyncListDiffer whose rows are matched by id and
 * compared by equality. Every row shows the avatar, the name and the manager tag, whatever the
 * member's own role value is. The setting icon appears only when the viewer's role passed in is 2.
 * Taps on the row and on the icon go to the two methods of OnItemClickListener, with the position
 * read at tap time.
 */
package com.talbetor.mofangim.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talbetor.commonhttp.utils.ImageUtils
import com.talbetor.mofangim.R
import com.talbetor.mofangim.databinding.ItemCommunityMemberInfoBinding
import com.talbetor.mofangim.datamodel.CommunityMemberInfo
import com.tencent.qcloud.tuikit.timcommon.component.impl.GlideEngine

/**
 * The managers of a community. selfRole is the viewer's role (2 creator, 1 manager, 0 member):
 * only the creator gets the setting entry that opens a manager's permissions.
 */
class CommunityManagerAdapter(private val selfRole: Int) :
    RecyclerView.Adapter<CommunityManagerAdapter.ViewHolder>() {

    /**
     * Created on first use, once the adapter exists, because the differ posts its updates to this
     * adapter.
     */
    private val listDiffer: AsyncListDiffer<CommunityMemberInfo> by lazy { generateListDiffer() }

    val itemList: List<CommunityMemberInfo>
        get() = listDiffer.currentList

    private var onItemClickListener: OnItemClickListener? = null

    private fun generateListDiffer(): AsyncListDiffer<CommunityMemberInfo> {
        return AsyncListDiffer(this, object : DiffUtil.ItemCallback<CommunityMemberInfo>() {
            override fun areItemsTheSame(
                oldItem: CommunityMemberInfo,
                newItem: CommunityMemberInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CommunityMemberInfo,
                newItem: CommunityMemberInfo
            ): Boolean {
                return oldItem == newItem
            }
        })
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    fun setItemList(itemList: List<CommunityMemberInfo>?) {
        // Replaces all rows with a copy of the list; null removes them.
        listDiffer.submitList(itemList?.toMutableList())
    }

    /**
     * Throws for a position outside currentList.
     */
    fun getItem(position: Int): CommunityMemberInfo {
        return listDiffer.currentList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemCommunityMemberInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnItemClickListener {
        fun onUserClick(position: Int, item: CommunityMemberInfo)

        /**
         * Called from the setting icon, which only a viewer of role 2 can see.
         */
        fun onSettingClick(position: Int, item: CommunityMemberInfo)
    }

    inner class ViewHolder(private val binding: ItemCommunityMemberInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommunityMemberInfo) {
            GlideEngine.loadUserIcon(binding.ivAvatar, ImageUtils.getOssUrl(item.avatar))
            binding.tvName.text = item.username
            binding.tvRole.visibility = View.VISIBLE
            // The tag text is the manager string on every row; item.role is not read here.
            binding.tvRole.text = itemView.context.getString(R.string.community_member_role_manager)
            // Only selfRole 2 shows the icon: a viewer passed 1 or 0 sees it on no row.
            binding.ivSetting.visibility = if (selfRole == 2) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                onItemClickListener?.onUserClick(absoluteAdapterPosition, item)
            }
            // A GONE view takes no clicks, so for viewers other than the creator this listener
            // never fires.
            binding.ivSetting.setOnClickListener {
                onItemClickListener?.onSettingClick(absoluteAdapterPosition, item)
            }
        }
    }
}
