/*
 * An image part is uploaded, and the resulting UploadImage is handed to the view; addCustomFace
 * takes that same type. The View methods have no default bodies, so every view must implement all
 * three.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView
import com.talbetor.mofangim.mvp.model.UploadImage
import okhttp3.MultipartBody

interface CustomFaceManageContract {

    interface Presenter {

        fun uploadImage(image: MultipartBody.Part)

        fun addCustomFace(imagePath: UploadImage)

        fun deleteCustomFace(ids: String)

    }

    interface View : IBaseView {

        fun uploadImageSuccess(result: UploadImage)

        fun addCustomFaceSuccess()

        fun deleteCustomFaceSuccess()

    }

}
