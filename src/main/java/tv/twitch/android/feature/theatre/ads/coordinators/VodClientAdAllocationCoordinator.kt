/*
 * Groups the VOD client ad allocators: the preroll, midroll and video-ad-request allocators all
 * follow this presenter's lifecycle, and attachPlayerPresenter hands the ad player to the request
 * and preroll allocators.
 */
package tv.twitch.android.feature.theatre.ads.coordinators

import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.theatre.ads.allocation.ClientPrerollAllocator
import tv.twitch.android.feature.theatre.ads.allocation.ClientVideoAdRequestAllocator
import tv.twitch.android.feature.theatre.ads.allocation.VodMidrollAllocator
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter

class VodClientAdAllocationCoordinator @Inject constructor(
    private val clientPrerollAllocator: ClientPrerollAllocator,
    vodMidrollAllocator: VodMidrollAllocator,
    private val clientVideoAdRequestAllocator: ClientVideoAdRequestAllocator
) : BasePresenter() {
    init {
        registerSubPresentersForLifecycleEvents(
            clientPrerollAllocator, vodMidrollAllocator, clientVideoAdRequestAllocator
        )
    }

    fun attachPlayerPresenter(playerPresenter: IAdPlayerPresenter) {
        // The midroll allocator is not given the player here, and the request allocator receives
        // it before the preroll allocator.
        clientVideoAdRequestAllocator.attachPlayerPresenter(playerPresenter)
        clientPrerollAllocator.attachPlayerPresenter(playerPresenter)
    }
}
