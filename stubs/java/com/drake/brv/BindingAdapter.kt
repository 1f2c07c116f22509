/* Stand-in for BRV (not served here): a RecyclerView adapter whose item layouts are chosen by model class and bound by lambdas. */
package com.drake.brv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.listener.ItemDifferCallback

/**
 * The view type of an item is the layout id registered for its model's class with addType.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Any?.(Int) -> Int>()

    private var data: MutableList<Any?>? = null
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private var payloadBlock: (BindingViewHolder.(MutableList<Any>) -> Unit)? = null
    private val clickBlocks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickBlocks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var itemDifferCallback: ItemDifferCallback = object : ItemDifferCallback {}

    /** Models of class M (or a subclass) show the given layout. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    /** Models of class M (or a subclass) show the layout the block returns for the model and its position. */
    @Suppress("UNCHECKED_CAST")
    inline fun <reified M> addType(noinline block: M.(position: Int) -> Int) {
        typePool[M::class.java] = block as Any?.(Int) -> Int
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    /** Called instead of onBind when an item is updated with payloads. */
    fun onPayload(block: BindingViewHolder.(payloads: MutableList<Any>) -> Unit) {
        payloadBlock = block
    }

    /** Clicks on the views with these ids (the item root included) call the block with the id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickBlocks[i] = block
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickBlocks[i] = block
    }

    fun setItemDifferCallback(callback: ItemDifferCallback) {
        itemDifferCallback = callback
    }

    /** The models shown, in order; null until first set. Setting copies the list and redraws everything. */
    @set:SuppressLint("NotifyDataSetChanged")
    var models: List<Any?>?
        get() = data
        set(value) {
            data = value?.let { ArrayList(it) }
            notifyDataSetChanged()
        }

    /** The models as a changeable list; changes need the matching notify call. */
    val mutable: MutableList<Any?>
        get() = data ?: ArrayList<Any?>().also { data = it }

    /** Appends models after the current ones. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = mutable
        val start = list.size
        list.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    /** Replaces the models, updating only what ItemDifferCallback reports as changed. */
    fun setDifferModels(newModels: List<Any?>?, detectMoves: Boolean = true) {
        val oldList: List<Any?> = data?.toList() ?: emptyList()
        val newList: MutableList<Any?> = newModels?.let { ArrayList(it) } ?: ArrayList()
        val callback = itemDifferCallback
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldList[oldItemPosition]
                val n = newList[newItemPosition]
                return if (o == null || n == null) o == null && n == null else callback.areItemsTheSame(o, n)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = oldList[oldItemPosition]
                val n = newList[newItemPosition]
                return if (o == null || n == null) o == null && n == null else callback.areContentsTheSame(o, n)
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val o = oldList[oldItemPosition] ?: return null
                val n = newList[newItemPosition] ?: return null
                return callback.getChangePayload(o, n)
            }
        }, detectMoves)
        data = newList
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = data?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = data?.get(position)
        val type: Class<*>? = model?.javaClass
        val block = type?.let { typePool[it] }
            ?: typePool.entries.firstOrNull { type != null && it.key.isAssignableFrom(type) }?.value
            ?: throw IllegalStateException("No addType for model class ${type?.name} at $position")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = BindingViewHolder(itemView)
        for ((id, block) in clickBlocks) {
            val target = itemView.findViewById<View>(id) ?: continue
            target.setOnClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
            }
        }
        for ((id, block) in longClickBlocks) {
            val target = itemView.findViewById<View>(id) ?: continue
            target.setOnLongClickListener {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.block(id)
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.boundModel = data?.get(position)
        bindBlock?.invoke(holder)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int, payloads: MutableList<Any>) {
        val block = payloadBlock
        if (payloads.isEmpty() || block == null) {
            onBindViewHolder(holder, position)
        } else {
            holder.boundModel = data?.get(position)
            holder.block(payloads)
        }
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var boundModel: Any? = null

        @PublishedApi
        internal var viewBinding: ViewBinding? = null

        /** Position of the model in the adapter's models. */
        val modelPosition: Int
            get() = layoutPosition

        /** The model bound to this item, cast to the type the caller expects. */
        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = boundModel as M

        /** The item's view binding of class B, made once with B.bind(itemView). */
        inline fun <reified B : ViewBinding> getBinding(): B {
            val cached = viewBinding
            if (cached is B) return cached
            val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B
            viewBinding = binding
            return binding
        }
    }
}
