/*
 * Loads the whole contact list in one request without paging and hands it to the view as a
 * ContactListBean.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.ContactListBean;

public interface ContactsListContract {
    interface Presenter {
        void getData();
    }

    interface View extends IBaseView {
        void getData(ContactListBean data);
    }
}
