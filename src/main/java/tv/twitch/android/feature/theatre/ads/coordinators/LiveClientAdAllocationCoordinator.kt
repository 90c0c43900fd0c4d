/*
 * Connects the client preroll allocator and the client video ad request allocator to the same
 * player presenter and forwards lifecycle events to both.
 */
package tv.twitch.android.feature.theatre.ads.coordinators

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.theatre.ads.allocation.ClientPrerollAllocator
import tv.twitch.android.feature.theatre.ads.allocation.ClientVideoAdRequestAllocator
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter

class LiveClientAdAllocationCoordinator @Inject constructor(
    private val clientPrerollAllocator: ClientPrerollAllocator,
    private val clientVideoAdRequestAllocator: ClientVideoAdRequestAllocator
) : BasePresenter() {

    init {
        registerSubPresentersForLifecycleEvents(clientPrerollAllocator, clientVideoAdRequestAllocator)
    }

    fun attachPlayerPresenter(playerPresenter: IAdPlayerPresenter) {
        // The preroll allocator calls requestAd on the request allocator when a manifest arrives,
        // so the request allocator is attached before the preroll allocator starts listening.
        clientVideoAdRequestAllocator.attachPlayerPresenter(playerPresenter)
        clientPrerollAllocator.attachPlayerPresenter(playerPresenter)
    }
}
