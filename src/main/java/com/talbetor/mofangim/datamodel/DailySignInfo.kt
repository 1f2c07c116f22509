/*
 * Bundles one day's sign entry: its position, date, whether it is today, points, status and a
 * placeholder flag.
 */
package com.talbetor.mofangim.datamodel

import java.time.LocalDate

data class DailySignInfo(
        val index:Int,val date:LocalDate, val isToday:Boolean,val point:Int,val status: SignStatus,val isPlaceHolder:Boolean) {
    enum class SignStatus{
        NONE,UN_SIGN,WAIT_SING,SIGNED
    }
}
