/*
 * Toggles five notification settings, each through its own enable call. Every finish callback gets
 * both success and the requested enable value. With success=false and enable=true, for example,
 * the view can set the switch back to off.
 */
package com.talbetor.mofangim.mvp.contract

import com.talbetor.mofangim.base.IBaseView

interface NoticeSetContract {

    interface Presenter {

        fun setMessagePushEnable(enable: Boolean)

        fun setMessageSoundEnable(enable: Boolean)

        fun setMessageVibrationEnable(enable: Boolean)

        fun setMessageBoxVibrationEnable(enable: Boolean)

        fun setMessageBoxSoundEnable(enable: Boolean)

    }

    interface View : IBaseView {

        fun setMessagePushEnableFinish(success: Boolean, enable: Boolean) {}

        fun setMessageSoundEnableFinish(success: Boolean, enable: Boolean) {}

        fun setMessageVibrationEnableFinish(success: Boolean, enable: Boolean) {}

        fun setMessageBoxVibrationEnableFinish(success: Boolean, enable: Boolean) {}

        fun setMessageBoxSoundEnableFinish(success: Boolean, enable: Boolean) {}

    }

}
