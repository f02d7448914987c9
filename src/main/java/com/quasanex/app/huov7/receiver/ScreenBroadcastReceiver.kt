/*
 * Turns screen broadcasts into pause and resume events on the default EventBus. Screen-off posts a
 * pause event (first argument true) and user-present posts a resume event (false), and each event
 * carries GameVideoFragment.currentTab and MainActivity.currentTab as they are at that moment.
 */
package com.quasanex.app.huov7.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.quasanex.app.huov7.ui.MainActivity
import com.quasanex.app.huov7.video.model.VideoAndDanmakuPauseOrResumeEvent
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment

import org.greenrobot.eventbus.EventBus

class ScreenBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
            // Screen-on only logs. Resuming waits for ACTION_USER_PRESENT, which is sent once the
            // keyguard is gone, so a lit but still locked screen posts nothing.
            Intent.ACTION_SCREEN_ON -> {
                Log.e("ScreenBroadcastReceiver", "解锁")
            }
            Intent.ACTION_SCREEN_OFF -> {
                Log.e("ScreenBroadcastReceiver", "锁屏")
                val pauseEvent = VideoAndDanmakuPauseOrResumeEvent(true,
                        GameVideoFragment.currentTab,
                        MainActivity.currentTab)
                EventBus.getDefault().post(pauseEvent)
            }
            Intent.ACTION_USER_PRESENT -> {
                Log.e("ScreenBroadcastReceiver", "开屏")
                val resumeEvent = VideoAndDanmakuPauseOrResumeEvent(false,
                        GameVideoFragment.currentTab,
                        MainActivity.currentTab)
                EventBus.getDefault().post(resumeEvent)
            }
        }
    }
}
