/*
 * Loads the account cancellation notice as an HTML string and submits the cancellation, and each
 * step has its own view callback.
 */
package com.talbetor.mofangim.mvp.contract;

import com.talbetor.mofangim.base.IBaseView;

public interface CancellationContract {
    interface Presenter {
        void getCancellationHtml();

        void cancellation();
    }

    interface View extends IBaseView {
        void getCancellationHtmlSuccess(String data);

        void cancellationSuccess(Object result);
    }
}
