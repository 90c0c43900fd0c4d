/*
 * Turns a full-screen mode on and off for one activity, choosing the path by SDK level. From
 * Android R, the window's insets controller hides or shows the system bars and switches their
 * behaviour, which isImmersiveModeAndroidR later reads back. Below R, the companion methods pass
 * layout and visibility flag masks to Utility and are static for Java callers. Starting does
 * nothing while UI tests run, but stopping always runs.
 */
package tv.twitch.android.shared.ui.elements.util

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import androidx.annotation.RequiresApi

import javax.inject.Inject

import tv.twitch.android.app.core.Utility
import tv.twitch.android.util.UiTestUtil

/**
 * Hides and shows the system bars, using the WindowInsetsController on Android R and above
 * and the system UI flags below.
 */
class ImmersiveMode @Inject constructor(private val activity: Activity) {
    fun stop(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            stopForAndroidR(activity)
        } else {
            // Resolves to the companion's stop(activity), since the instance overload takes no
            // argument.
            stop(activity)
        }
    }

    fun start(){
        // Under UI tests nothing changes, so the bars stay visible.
        if (!UiTestUtil.isRunningUiTests(activity)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForAndroidR(activity)
            } else {
                // Companion start, which repeats the UI test check.
                start(activity)
            }
        }
    }

    /**
     * True if the pre-R fullscreen flag is set, or, on R and above, if the bar behaviour is the
     * transient one that startForAndroidR sets; the flag check runs on every version.
     */
    fun isImmersiveMode(): Boolean {
        return Utility.isSystemUIFlagToggled(activity, View.SYSTEM_UI_FLAG_FULLSCREEN) ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isImmersiveModeAndroidR()
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun startForAndroidR(activity: Activity){
        // A null controller makes this a no-op.
        activity.window.insetsController?.apply {
            hide(WindowInsets.Type.systemBars())
            // Bars swiped into view hide again after a moment, and this value is what
            // isImmersiveModeAndroidR reads as the mode marker.
            systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    @RequiresApi(Build.VERSION_CODES.R)
    private fun stopForAndroidR(activity: Activity){
        activity.window.insetsController?.show(WindowInsets.Type.systemBars())
        activity.window.insetsController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_SWIPE
    }

    /**
     * Reads only the bar behaviour, not whether the bars are hidden now. stopForAndroidR resets
     * the behaviour, so this returns false after a stop. A null controller gives
     * false.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    fun isImmersiveModeAndroidR(): Boolean {
        return activity.window.insetsController?.systemBarsBehavior ==
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    companion object {
        /**
         * Layout flags let content lay out as if the bars were gone; start sets them before hiding
         * the bars.
         */
        private fun setupUIForHiding(activity: Activity) {
            Utility.SetSystemUIFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        private fun tearDownUIForHiding(activity: Activity) {
            Utility.ClearSystemUIFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        @JvmStatic
        fun start(activity: Activity) {
            if (!UiTestUtil.isRunningUiTests(activity)){
                setupUIForHiding(activity)
                startInternal(activity)
            }
        }

        private fun startInternal(activity: Activity) {
            Utility.SetSystemUIFlags(activity,
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }

        @JvmStatic
        fun stop(activity: Activity) {
            // Clears the visibility flags before the layout flags, the reverse of start.
            stopInternal(activity)
            tearDownUIForHiding(activity)
        }

        private fun stopInternal(activity: Activity) {
            Utility.ClearSystemUIFlags(activity,
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }
}
