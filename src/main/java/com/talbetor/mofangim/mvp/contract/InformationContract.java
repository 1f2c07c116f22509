/*
 * Defines a paged request: the Presenter takes an int page number and the View receives that page
 * as a List of InformationResult items.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;
import com.talbetor.mofangim.mvp.model.InformationResult;

import java.util.List;

public interface InformationContract {

    interface Presenter {
        void getData(int page);
    }

    interface View extends IBaseView {
        void getData(List<InformationResult> list);
    }
}
