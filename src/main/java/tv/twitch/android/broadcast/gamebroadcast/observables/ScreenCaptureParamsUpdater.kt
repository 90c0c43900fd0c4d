/*
 * Write side for screen capture parameters; callers push each new value here.
 */
package tv.twitch.android.broadcast.gamebroadcast.observables

import tv.twitch.android.app.broadcast.ScreenCaptureParams

interface ScreenCaptureParamsUpdater {
    fun pushUpdate(update: ScreenCaptureParams)
}
