/*
 * Holds one bill entry: its id, state type, title, time value and BigDecimal amount.
 */
package com.talbetor.mofangim.datamodel

import com.talbetor.mofangim.adapter.BillDetailStateAdapter
import java.math.BigDecimal

data class BillDetail(
    val id: Long,
    val type: BillDetailStateAdapter.Type,
    val title: String,
    val time: Long,
    val amount: BigDecimal
)
