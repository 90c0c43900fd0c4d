/*
 * Groups the client ad tracking presenter and the ad tracker under one presenter so that both
 * receive its lifecycle events; it holds no other state or logic.
 */
package tv.twitch.android.feature.theatre.ads.coordinators

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.ads.tracking.AdTracker
import tv.twitch.android.shared.ads.tracking.ClientAdTrackingPresenter

class ClientAdTrackingCoordinator @Inject constructor(
    clientAdTrackingPresenter: ClientAdTrackingPresenter,
    adTracker: AdTracker
) : BasePresenter() {

    init {
        registerSubPresentersForLifecycleEvents(clientAdTrackingPresenter, adTracker)
    }
}
