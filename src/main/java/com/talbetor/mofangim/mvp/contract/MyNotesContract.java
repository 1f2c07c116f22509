/*
 * Covers creating, reading, editing and deleting a note, plus image upload; add and edit send the
 * note as a json string.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.commonhttp.model.NotesDetailBean;
import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.UploadImage;

import okhttp3.MultipartBody;

public interface MyNotesContract {

    interface Presenter {
        void getAddNotes(String json);

        void getNotesDetail(long collectionId);

        /**
         * Takes collectionId as a String, while getNotesDetail and getDelCollection take it as a
         * long.
         */
        void getEditNotes(String collectionId, String json);

        void getDelCollection(long collectionId);

        void uploadImage(MultipartBody.Part part, String imgLeng);
    }

    interface View extends IBaseView {
        void getAddNotes(Object result);

        void getNotesDetailSuccess(NotesDetailBean result);

        void getEditNotes(Object result);

        void getDelCollection(Object result);

        /**
         * Receives an imgLeng string alongside the UploadImage, the same parameter the presenter's
         * uploadImage takes.
         */
        void uploadImage(UploadImage result, String imgLeng);
    }

}
