/*
 * Loads album lists for a group, for the current user and for one group member, and adds or
 * removes albums in a group by an id list. Paged reads take an optional search key. Group-wide
 * results arrive as GroupAlbumListResult, while self and member lists both arrive as AlbumEntity.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.commonhttp.model.AlbumEntity
import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.mvp.model.GroupAlbumListResult

interface GroupAlbumContract {

    interface Presenter {

        fun getGroupAlbumList(groupId: String, page: Int, key: String?)

        fun getSelfAlbumList(page: Int, key: String?)

        /**
         * albumIds is a list of String ids; upload and delete report only success, with no failure
         * callback.
         */
        fun uploadGroupAlbumList(groupId: String, albumIds: List<String>)

        fun deleteGroupMemberAlbumList(groupId: String, albumIds: List<String>)

        fun getGroupMemberAlbumList(
            groupId: String,
            userId: String,
            page: Int,
            key: String?
        )

    }

    interface View : IBaseView {

        fun getGroupAlbumListSuccess(result: GroupAlbumListResult) {}

        fun getGroupAlbumListFailed() {}

        fun getSelfAlbumListSuccess(result: AlbumEntity) {}

        fun getSelfAlbumListFailed() {}

        fun uploadGroupAlbumListSuccess() {}

        fun deleteGroupAlbumListSuccess() {}

        fun getGroupMemberAlbumListSuccess(result: AlbumEntity) {}

        fun getGroupMemberAlbumListFailed() {}

    }

}
