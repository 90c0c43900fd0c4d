/*
 * Implements both the updater and consumer sides over one StateObserver, so each value passed to
 * pushUpdate reaches subscribers of stateObserver(). The GamecastingServiceScope annotation makes
 * Dagger share one instance within that scope, linking producers and consumers.
 */
package tv.twitch.android.broadcast.gamebroadcast.observables

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.broadcast.ScreenCaptureParams
import tv.twitch.android.broadcast.dagger.GamecastingServiceScope
import tv.twitch.android.core.mvp.presenter.StateObserver

@GamecastingServiceScope
class ScreenCaptureParamsCoordinator @Inject constructor() : ScreenCaptureParamsUpdater,
    ScreenCaptureParamsConsumer {
    private val screenCaptureParamsObserver = StateObserver<ScreenCaptureParams>()

    override fun pushUpdate(update: ScreenCaptureParams) {
        screenCaptureParamsObserver.pushState(update)
    }

    override fun stateObserver(): Flowable<ScreenCaptureParams> = screenCaptureParamsObserver.stateObserver()
}
