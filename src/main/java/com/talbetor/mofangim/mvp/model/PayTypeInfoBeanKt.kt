/*
 * Maps a PayTypeInfoBean to a PayTypeInfo, turning a null image or title into an empty string.
 */
@file:JvmName("PayTypeInfoBeanKt")

package com.talbetor.mofangim.mvp.model

import com.talbetor.mofangim.datamodel.PayTypeInfo
import com.talbetor.mofangim.pay.model.PayType

fun PayTypeInfoBean.toPayTypeInfo(): PayTypeInfo? {
    // A null from fromType ends the mapping with null.
    val type = PayType.fromType(type) ?: return null
    return PayTypeInfo(
        payType = type,
        image = image.orEmpty(),
        title = title.orEmpty(),
    )
}
