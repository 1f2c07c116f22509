/* Stand-in for BRV (not served here): how setDifferModels compares old and new models. */
package com.drake.brv.listener

interface ItemDifferCallback {

    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

    /** Payload passed to onPayload for a changed item; null rebinds it fully with onBind. */
    fun getChangePayload(oldItem: Any, newItem: Any): Any? = null
}
