/*
 * Connects the app-install presenter to ad tracking and to the screen containers its views are
 * placed in. On construction it forwards lifecycle events to the presenter and subscribes to the
 * presenter's tracking stream. Banner impressions and close-ad taps from that stream are reported
 * to the ad tracker. Callers then pick one of two attach methods: separate landscape and portrait
 * containers, or a single Rx container. Both attach methods also hand over the bottom sheet
 * interface.
 */
package tv.twitch.android.feature.app.install

import android.view.ViewGroup
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.shared.ads.tracking.IAdTracker
import tv.twitch.android.shared.player.BottomSheetInterface

class AppInstallCoordinator @Inject constructor(
    private val appInstallPresenter: AppInstallPresenter,
    private val adTracker: IAdTracker
) : BasePresenter() {

    init {
        // Keeps the presenter's lifecycle in step with this coordinator's, so it attaches and
        // detaches along with it.
        registerSubPresenterForLifecycleEvents(appInstallPresenter)
        // Each emission pairs the triggering event with the ad metadata it concerns, so tracking
        // calls use that ad's request info and creative id.
        directSubscribe(appInstallPresenter.trackingEventObservable()) { trackingModel ->
            val adMetadata = trackingModel.second
            when (trackingModel.first) {
                // Install and overflow taps are deliberately left without tracking here, as is any
                // event matched by the else branch.
                AppInstallPresenter.Event.InstallClicked -> {}
                AppInstallPresenter.Event.OverflowClicked -> {}
                is AppInstallPresenter.Event.TrackAdBannerImpression -> {
                    adTracker.trackAdBannerImpression(
                        adRequestInfo = adMetadata.adRequestInfo,
                        creativeId = adMetadata.creativeId
                    )
                }
                is AppInstallPresenter.Event.CloseAdClicked -> {
                    adTracker.trackAdBannerDismiss(
                        adRequestInfo = adMetadata.adRequestInfo,
                        creativeId = adMetadata.creativeId
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * The portrait container and bottom sheet interface may be null; the landscape container is
     * required.
     */
    fun attachAppInstallComponents(landscapeContainer: ViewGroup, portraitContainer: ViewGroup?, bottomSheetInterface: BottomSheetInterface?) {
        appInstallPresenter.setViewDelegateContainers(landscapeContainer, portraitContainer)
        appInstallPresenter.attachBottomSheetInterface(bottomSheetInterface)
    }

    /**
     * Used when a single Rx live container replaces the landscape and portrait pair.
     */
    fun attachAppInstallComponentsForRx(rxLiveContainer: ViewGroup, bottomSheetInterface: BottomSheetInterface) {
        appInstallPresenter.setRxViewDelegateContainer(rxLiveContainer)
        appInstallPresenter.attachBottomSheetInterface(bottomSheetInterface)
    }
}
