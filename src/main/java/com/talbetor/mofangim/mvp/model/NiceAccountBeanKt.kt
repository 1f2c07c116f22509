/*
 * Maps a NiceAccountBean to NiceAccountInfo: the Android and coin price strings become BigDecimal,
 * and isFollow and isExpire become true only when 1.
 */
package com.talbetor.mofangim.mvp.model

import com.talbetor.mofangim.datamodel.NiceAccountInfo

import java.math.BigDecimal

fun NiceAccountBean.toNiceAccountInfo() = NiceAccountInfo(
    this.id,
    this.luckyNumber,
    this.numberType,
    BigDecimal(this.androidPrice),
    BigDecimal(this.androidLeasePrice),
    BigDecimal(this.coinPrice),
    BigDecimal(this.coinLeasePrice),
    this.isFollow == 1,
    this.leaseExpireTime,
    this.isExpire == 1,
    this.expireDays
)
