/*
 * Pairs a paged, keyword-filtered collection listing narrowed by an int collectionType with a
 * delete request; results come back as MyCollectionBean and an untyped Object.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.commonhttp.model.MyCollectionBean;
import com.talbetor.mofangim.base.IBaseView;

public interface MyCollectionListContract {

    interface Presenter {
        void getData(int page, String keyword, int collectionType);

        void getDelCollection(long userId);
    }

    interface View extends IBaseView {
        void getData(MyCollectionBean result);

        void getDelCollection(Object result);
    }

}
