/*
 * Keeps the user's custom stickers in memory and mirrors them into face group 1 of the TUI
 * FaceManager, with an "add" placeholder always first. Adds and deletes build a new bean list,
 * rebuild the group through resetCustomFaceList, and then broadcast UPDATE_CUSTOM_FACE so panels
 * refresh. Adds can also arrive through the ADD_CUSTOM_FACE channel.
 */
package com.talbetor.mofangim.utils

import android.os.Bundle
import com.talbetor.commonhttp.portal.Channel
import com.talbetor.commonhttp.utils.DensityUtil
import com.talbetor.commonhttp.portal.Portal
import com.talbetor.mofangim.MyApplication
import com.talbetor.mofangim.mvp.model.CustomFaceBean
import com.talbetor.mofangim.mvp.model.toTuiCustomFace
import com.tencent.qcloud.tuikit.timcommon.component.face.CustomFace
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceGroup
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

object CustomFaceManager {
    private const val GROUP_ID = 1
    private const val COLUMN_COUNT = 5
    private const val ROW_COUNT = 2

    /**
     * Runs on first access to the object, so ADD_CUSTOM_FACE messages are handled only after
     * something has touched CustomFaceManager; messages missing id or url are ignored.
     */
    init {
        Portal.subscribe(Channel.ADD_CUSTOM_FACE) { _, parameter ->
            val id: String = parameter.getString("id") ?: return@subscribe
            val url: String = parameter.getString("url") ?: return@subscribe
            addCustomFace(id, url)
        }
    }

    private val faceWidth by lazy {
        getCustomFaceWidth()
    }

    private val defaultCustomFace by lazy {
        CustomFace().apply {
            faceKey = "0"
            assetPath = "custom_face_add.png"
            width = faceWidth
            height = faceWidth
        }
    }
    private val _customFaceList = mutableListOf<CustomFaceBean>()
    /**
     * Returns the backing list itself rather than a copy, so it reflects every later reset.
     */
    fun getCustomFaceList(): List<CustomFaceBean> = _customFaceList

    /**
     * 重设置自定义表情列表：过滤掉缺少id或url的表情，同时添加默认表情
     */
    @JvmStatic
    fun resetCustomFaceList(customFaceList: List<CustomFaceBean>?) {
        // Because the list is cleared first, the argument must be a separate list; addCustomFace
        // and deleteCustomFace both pass fresh copies.
        _customFaceList.clear()
        var customFaceGroup: FaceGroup? = FaceManager.getFaceGroupList().firstOrNull {
            return@firstOrNull it.groupID == GROUP_ID
        }
        if (customFaceGroup == null) {
            customFaceGroup = FaceGroup().apply {
                pageColumnCount = COLUMN_COUNT
                pageRowCount = ROW_COUNT
                faceGroupIconUrl = "file:///android_asset/custom_group_face_icon.png"
            }
        }
        // An existing group is reused and emptied, then the placeholder with key 0 goes in first,
        // ahead of the stored faces in list order.
        customFaceGroup.resetFaces()
        customFaceGroup.addFace(defaultCustomFace.faceKey, defaultCustomFace)
        customFaceList
            ?.filter { it.url != null && it.id != null }
            ?.map {
                // Only beans that passed the filter are stored, which keeps the stored list and
                // the group in step.
                _customFaceList.add(it)
                return@map it.toTuiCustomFace(faceWidth, faceWidth)
            }
            ?.forEach {
                customFaceGroup.addFace(it.faceKey, it)
            }
        FaceManager.addFaceGroup(GROUP_ID, customFaceGroup)
    }

    fun addCustomFace(id: String, url: String) {
        val newCustomFaceBean = CustomFaceBean(id, url)
        val newList = _customFaceList.toMutableList().apply {
            add(0, newCustomFaceBean)
        }
        resetCustomFaceList(newList)
        // 通知详情页面刷新表情面板
        Portal.send(Channel.UPDATE_CUSTOM_FACE, Bundle())
    }

    fun deleteCustomFace(ids: String) {
        if (ids.isEmpty()) {
            return
        }
        // Each comma-separated part must match an id exactly; e.g. "a,b" removes beans with id a
        // or id b.
        val comparedList = ids.split(",")
        val newList = mutableListOf<CustomFaceBean>()
        _customFaceList.toList().forEach {
            if (!comparedList.contains(it.id)) {
                newList.add(it)
            }
        }
        resetCustomFaceList(newList)
        // 通知详情页面刷新表情面板
        Portal.send(Channel.UPDATE_CUSTOM_FACE, Bundle())
    }

    private fun getCustomFaceWidth(): Int {
        // Screen width minus six 18dp gaps, split over five columns, less 1; e.g. 1080px wide with
        // 18dp as 54px gives (1080 - 324) / 5 - 1 = 151 - 1 = 150.
        return (DensityUtil.getWith() - 6 * DensityUtil.dp2px(MyApplication.getContext(), 3 * 6f)) / COLUMN_COUNT - 1
    }
}
