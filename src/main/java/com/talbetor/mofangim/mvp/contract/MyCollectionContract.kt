/*
 * Lists collections by page, type and keyword, pins or unpins an item, and deletes either one item
 * by position or several by id list. Single-item callbacks return the list position and the batch
 * callback returns the ids; every View method here must be implemented.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.commonhttp.model.MyCollectionBean
import com.talbetor.mofangim.base.IBaseView

interface MyCollectionContract {

    interface Presenter {
        fun getCollectionList(page: Int, type: Int, keywords: String)
        fun topCollection(id: Long, position: Int)
        fun cancelTopCollection(id: Long, position: Int)
        /**
         * Marked deprecated at the default warning level, so calls still compile but are flagged.
         */
        @Deprecated("")
        fun deleteCollection(id: Long, position: Int)
        fun deleteCollectionList(ids: List<Long>)
    }

    interface View : IBaseView {
        fun getCollectionListSuccess(myCollection: MyCollectionBean?)
        fun getCollectionListFailed()
        fun topCollectionSuccess(position: Int)
        fun cancelTopCollectionSuccess(position: Int)
        fun deleteCollectionSuccess(position: Int)
        fun deleteCollectionListSuccess(ids: List<Long>)
    }
}
