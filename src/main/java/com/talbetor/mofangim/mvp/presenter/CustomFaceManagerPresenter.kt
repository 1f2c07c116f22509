/*
 * Uploads an image, registers it as a custom face on the server and deletes custom faces, keeping
 * the local CustomFaceManager in step with each server result. A caller runs uploadImage first and
 * passes the UploadImage it gets back to addCustomFace, which sends the url to the server and
 * stores the fullurl locally. Every request shows loading when it starts, and both failure paths
 * call the view's onFail before hiding loading.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.mofangim.base.BaseObserver
import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.http.ApiService
import com.talbetor.mofangim.mvp.contract.CustomFaceManageContract
import com.talbetor.mofangim.mvp.model.CustomFaceBean
import com.talbetor.mofangim.mvp.model.UploadImage
import com.talbetor.mofangim.utils.CustomFaceManager

import okhttp3.MultipartBody

class CustomFaceManagerPresenter : BasePresenter<CustomFaceManageContract.View>(), CustomFaceManageContract.Presenter {

    /**
     * Sends the multipart image part as given; on success the UploadImage goes back to the view
     * only while a view is attached.
     */
    override fun uploadImage(image: MultipartBody.Part) {
        addSubscribe(create(ApiService::class.java).uploadImage(image), object : BaseObserver<UploadImage>() {
            override fun onSuccess(data: UploadImage, message: String?) {
                if (isViewAttached) {
                    view.uploadImageSuccess(data)
                }
            }

            override fun onStart() {
                view.showLoading()
            }

            override fun onComplete() {
                view.hideLoading()
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                view.onFail()
                view.hideLoading()
            }
        })
    }

    override fun addCustomFace(image: UploadImage) {
        addSubscribe(create(ApiService::class.java).addCustomFace(image.url), object : BaseObserver<CustomFaceBean>() {
            override fun onSuccess(data: CustomFaceBean, message: String?) {
                // A reply without an id updates neither the local store nor the view, so no
                // success callback is sent.
                if (data.id != null) {
                    // Pairs the server's id with image.fullurl rather than the url that went out
                    // in the request.
                    CustomFaceManager.addCustomFace(data.id!!, image.fullurl)
                    if (isViewAttached) {
                        view.addCustomFaceSuccess()
                    }
                }
            }

            override fun onStart() {
                view.showLoading()
            }

            override fun onComplete() {
                view.hideLoading()
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                view.onFail()
                view.hideLoading()
            }
        })
    }

    override fun deleteCustomFace(ids: String) {
        addSubscribe(create(ApiService::class.java).deleteCustomFace(ids), object : BaseObserver<Any>() {
            override fun onSuccess(data: Any?, message: String?) {
                // The local entry is removed only after the server confirms, and the same ids
                // string is passed to both.
                CustomFaceManager.deleteCustomFace(ids)
                if (isViewAttached) {
                    view.deleteCustomFaceSuccess()
                }
            }

            override fun onStart() {
                view.showLoading()
            }

            override fun onComplete() {
                view.hideLoading()
            }

            override fun onHttpError() {
                view.onFail()
                view.hideLoading()
            }

            override fun onFail(code: Int, errorMsg: String) {
                view.onFail()
                view.hideLoading()
            }
        })
    }
}
