/*
 * Fetches the user's personal data in a single request and passes the PersonalDataResult to the
 * view. Loading is shown in onStart and hidden in onComplete. onFail also hides it; onHttpError
 * only reports failure.
 */
package com.talbetor.mofangim.mvp.presenter;

import com.talbetor.mofangim.base.BaseObserver;
import com.talbetor.mofangim.base.BasePresenter;
import com.talbetor.mofangim.http.ApiService;
import com.talbetor.mofangim.mvp.contract.PersonalDataContract;
import com.talbetor.mofangim.mvp.model.PersonalDataResult;

public class PersonalDataPresenter extends BasePresenter<PersonalDataContract.View> implements PersonalDataContract.Presenter {

    @Override
    public void getData() {
        // If no view is attached, the request is not made.
        if (isViewAttached()) {
            addSubscribe(create(ApiService.class).getPersonalData(),
                    new BaseObserver<PersonalDataResult>() {
                        @Override
                        protected void onFail(int code, String msg) {
                            // The failure is reported first and loading is hidden second.
                            getView().onFail();
                            getView().hideLoading();
                        }

                        @Override
                        protected void onSuccess(PersonalDataResult personalDataResult, String msg) {
                            // This result is forwarded without checking attachment again.
                            getView().getData(personalDataResult);
                        }

                        @Override
                        protected void onHttpError() {
                            // Only failure is reported here; hideLoading is not called in this
                            // handler.
                            getView().onFail();
                        }

                        @Override
                        protected void onStart() {
                            super.onStart();
                            getView().showLoading();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            getView().hideLoading();
                        }
                    });
        }
    }
}
