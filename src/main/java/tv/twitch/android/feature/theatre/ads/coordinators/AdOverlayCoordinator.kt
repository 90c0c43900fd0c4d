/*
 * Places the video ad overlay presenter's view inside a player's ad overlay frame and forwards
 * this presenter's lifecycle events to it. Each call hands the presenter a new container that
 * wraps the given frame.
 */
package tv.twitch.android.feature.theatre.ads.coordinators

import android.view.ViewGroup

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.feature.theatre.ads.VideoAdOverlayPresenter
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate

class AdOverlayCoordinator @Inject constructor(
    private val adOverlayPresenter: VideoAdOverlayPresenter
) : BasePresenter() {
    
    init {
        registerSubPresentersForLifecycleEvents(adOverlayPresenter)
    }

    fun attachAdOverlay(playerViewDelegate: PlayerViewDelegate) {
        attachOrReparentAdOverlayViewDelegate(playerViewDelegate.adOverlayFrame)
    }

    fun attachOrReparentAdOverlayViewDelegate(adOverlayFrame: ViewGroup) {
        adOverlayPresenter.setViewDelegateContainer(ViewDelegateContainer(adOverlayFrame))
    }
}
