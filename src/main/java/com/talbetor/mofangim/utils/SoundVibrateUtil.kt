/*
 * Plays a short alert sound and a 200 ms vibration for a new message, following the account's
 * sound and vibration settings and the device ringer mode. Each request is posted to one
 * background HandlerThread, created on first use. There a request is skipped while an earlier
 * player is still held or a vibration window is still open. mediaPlayer and isVibrating carry that
 * state from one request to the next, and the completion listener and a delayed post reset them.
 */
package com.talbetor.mofangim.utils

import android.app.Application
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.talbetor.commonhttp.base.BaseApplication
import com.talbetor.commonhttp.portals.AccountService
import com.talbetor.commonhttp.portals.PortalS
import com.talbetor.commonhttp.utils.AppConfig

object SoundVibrateUtil {

    private const val VIBRATE_DURATION = 200L
    private val appContext: Application by lazy {
        AppConfig.getContext()
    }
    private val vibrator: Vibrator by lazy {
        generateVibrator()
    }
    private val handler: Handler by lazy {
        generateHandler()
    }
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set when a vibration starts and cleared VIBRATE_DURATION later, so requests that arrive
     * inside that 200 ms window are dropped.
     */
    private var isVibrating = false

    /**
     * 执行提示音和震动提示
     *
     * @param resId 提示音资源
     */
    @JvmStatic
    fun playSoundAndVibrator(resId: Int) {
        // Only the posting is inside the try; the block itself runs later on the handler thread,
        // so exceptions it throws are not caught here.
        try {
            handler.post {
                // a player that has not yet completed is still held in mediaPlayer
                if (mediaPlayer?.isPlaying != null || isVibrating){
                    return@post
                }
                val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val enableMessageSound = PortalS.from(AccountService::class.java).isEnableMessageSound()
                // Sound plays only when the setting is on and the ringer is in normal mode, not in
                // vibrate or silent mode.
                if (enableMessageSound && audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    val player = MediaPlayer.create(BaseApplication.mContext, resId)
                    // Releasing the player and clearing the field on completion is what lets the
                    // next request pass the guard above.
                    player.setOnCompletionListener {
                        player.release()
                        mediaPlayer = null
                    }
                    player.start()
                    mediaPlayer = player
                }
                val enableMessageVibration = PortalS.from(AccountService::class.java).isEnableMessageVibration()
                // Ringer modes above silent are vibrate and normal, so the phone still vibrates
                // when vibrate mode suppresses the sound.
                if (enableMessageVibration && audioManager.ringerMode > AudioManager.RINGER_MODE_SILENT) {
                    if (vibrator.hasVibrator()) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                VIBRATE_DURATION,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else {
                        vibrator.vibrate(VIBRATE_DURATION)
                    }
                    isVibrating = true
                    handler.postDelayed({ isVibrating = false }, VIBRATE_DURATION)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun generateVibrator(): Vibrator {
        // VibratorManager exists from API 31; older versions get the Vibrator service directly.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                appContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }


    private fun generateHandler(): Handler {
        // A single dedicated thread runs the posted requests one at a time, in the order they were
        // posted, away from the caller's thread.
        val handlerThread = HandlerThread("Handler-MediaPlayer")
        handlerThread.start()
        return Handler(handlerThread.looper)
    }


}
