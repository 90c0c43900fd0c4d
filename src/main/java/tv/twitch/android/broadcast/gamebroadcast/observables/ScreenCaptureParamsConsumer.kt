/*
 * Read side for screen capture parameters, exposed as an RxJava Flowable.
 */
package tv.twitch.android.broadcast.gamebroadcast.observables

import io.reactivex.Flowable
import tv.twitch.android.app.broadcast.ScreenCaptureParams

interface ScreenCaptureParamsConsumer {
    fun stateObserver(): Flowable<ScreenCaptureParams>
}
