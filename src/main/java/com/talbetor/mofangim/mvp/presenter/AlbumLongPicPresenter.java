/*
 * Turns an AlbumDetailEntity into the flat item list for a long-image view: one title header
 * followed by one image item per usable picture path. initData builds the whole list and hands it
 * to the view in a single call to initDataSucceed.
 */
package com.talbetor.mofangim.mvp.presenter;

import android.text.TextUtils;

import com.talbetor.commonhttp.base.Constants;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.mvp.contract.AlbumLongPicContract;
import com.talbetor.mofangim.mvp.model.AlbumDetailEntity;
import com.talbetor.mofangim.mvp.model.AlbumLongPicBean;

import java.util.ArrayList;
import java.util.List;

public class AlbumLongPicPresenter extends BasePresenter<AlbumLongPicContract.View> implements AlbumLongPicContract.Presenter {

    @Override
    public void initData(AlbumDetailEntity albumDetailEntity) {
        // A null entity returns without calling the view at all.
        if (albumDetailEntity == null) {
            return;
        }
        List<AlbumLongPicBean> listTemp = new ArrayList<>();
        // The header is type 0 and always comes first, even when there are no images.
        AlbumLongPicBean headBean = new AlbumLongPicBean();
        headBean.setType(0);
        headBean.setTitle(albumDetailEntity.getTitle());
        listTemp.add(headBean);
        listTemp.addAll(mergePicList(albumDetailEntity.getTu_images(), albumDetailEntity.getSp_fm()));
        getView().initDataSucceed(listTemp);
    }

    private List<AlbumLongPicBean> mergePicList(List<String> tu_images, List<String> sp_fm) {
        List<AlbumLongPicBean> listTemp = new ArrayList<>();
        if (tu_images != null && !tu_images.isEmpty()) {
            for (String pic : tu_images) {
                if (!TextUtils.isEmpty(pic)) {
                    AlbumLongPicBean bean = new AlbumLongPicBean();
                    bean.setType(1);
                    if (!pic.startsWith("https")) {
                        pic = Constants.OSS_URL + pic;
                    }
                    bean.setUrl(pic);
                    listTemp.add(bean);
                }
            }
        }
        if (sp_fm != null && !sp_fm.isEmpty()) {
            for (String pic : sp_fm) {
                if (!TextUtils.isEmpty(pic)) {
                    AlbumLongPicBean bean = new AlbumLongPicBean();
                    bean.setType(1);
                    if (!pic.startsWith("https")) {
                        pic = Constants.OSS_URL + pic;
                    }
                    bean.setUrl(pic);
                    listTemp.add(bean);
                }
            }
        }
        return listTemp;
    }
}
