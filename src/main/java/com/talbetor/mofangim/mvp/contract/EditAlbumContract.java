/*
 * Saves an album's name, logo, source, link, music choice and sort order in one request, with
 * every value sent as a string. The view learns only that the save succeeded.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

public interface EditAlbumContract {
    interface Presenter {
        void editAlbum(String albumName, String albumLogo, String albumSource, String albumUrl, String musicListId, String musicType, String musicId, String musicPath, String sort, String albumId);
    }

    interface View extends IBaseView {
        void editSuccess(Object result);
    }
}
