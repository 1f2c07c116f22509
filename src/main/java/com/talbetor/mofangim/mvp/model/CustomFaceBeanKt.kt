@file:JvmName("CustomFaceBeanKt")

package com.talbetor.mofangim.mvp.model

import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace

/**
 * 服务器表情数据对象转换
 *
 * @param width 表情宽度
 * @param height 表情高度
 * @return 表情vo
 */
fun CustomFaceBean.toTuiCustomFace(width: Int, height: Int): CustomFace {
    // id becomes faceKey and url becomes faceUrl. Width and height come from the caller, not from
    // the bean.
    return CustomFace().apply {
        this.faceKey = this@toTuiCustomFace.id
        this.faceUrl = this@toTuiCustomFace.url
        this.width = width
        this.height = height
    }
}
