/*
 * Supplies a View and Presenter pair that declares nothing beyond IBaseView.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView

/**
 * 空的Contract
 * */
interface EmptyContract {

    interface View : IBaseView

    interface Presenter
}
