/*
 * Presenter with no behavior of its own, binding EmptyContract.View to BasePresenter.
 */
package com.talbetor.mofangim.mvp.presenter

import com.talbetor.mofangim.base.BasePresenter
import com.talbetor.mofangim.mvp.contract.EmptyContract

class EmptyPresenter : BasePresenter<EmptyContract.View>(), EmptyContract.Presenter
