/*
 * Lists contact labels, sets a label's name with a type, loads one label's details and deletes a
 * label. Every request except the list names its label by friendGroupId, and each reports to its
 * own view method.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.ContactLabelBean;
import com.talbetor.mofangim.mvp.model.ContactLabelDetailsBean;

import java.util.List;

public interface ContactLabelContract {
    interface Presenter {
        void getData();

        void getSetLabel(String friendGroupId, String name, int type);

        void getDetails(String friendGroupId);

        void getDelLabel(String friendGroupId);
    }

    interface View extends IBaseView {
        void getData(List<ContactLabelBean> list);

        void getSetLabel(Object result);

        void getDetails(ContactLabelDetailsBean bean);

        void getDelLabel(Object result);
    }
}
