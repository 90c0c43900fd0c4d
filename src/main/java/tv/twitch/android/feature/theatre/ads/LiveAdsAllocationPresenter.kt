/*
 * Connects the ad edge allocation presenter to the commercial id provider and holds the player
 * presenter that video ads are requested through. Both sub-presenters are registered for lifecycle
 * events, so the provider's receiver registration follows this presenter's active and inactive
 * states. Every commercial id the provider emits is forwarded to the allocation presenter as the
 * last commercial id. Until bindMultiAdFormatAllocation runs, adsPlayerPresenter stays null.
 */
package tv.twitch.android.feature.theatre.ads

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.foreground.audio.ads.foreground.AudioAdsForegroundPresenter
import tv.twitch.android.feature.theatre.ads.allocation.ClientAdRequestAllocatorExperiment
import tv.twitch.android.feature.theatre.ads.allocation.ClientVideoAdRequestAllocator
import tv.twitch.android.models.ads.PbypMidrollRequest
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.display.ads.theatre.StreamDisplayAdsPresenter
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter

/**
 * This guy handles the live ads allocation for the different formats (display ads, video ads and audio ads).
 */
class LiveAdsAllocationPresenter @Inject constructor(
    private val adEdgeAllocationPresenter: AdEdgeAllocationPresenter,
    internal val streamDisplayAdsPresenter: StreamDisplayAdsPresenter,
    internal val audioAdsForegroundPresenter: AudioAdsForegroundPresenter,
    private val lastCommercialIdProvider: LastCommercialIdProvider,
    internal val clientVideoAdRequestAllocator: ClientVideoAdRequestAllocator,
    internal val clientAdRequestAllocatorExperiment: ClientAdRequestAllocatorExperiment
) : BasePresenter() {

    /**
     * ShowAdFormatsHandler reads this when it routes video ads outside the client allocator
     * experiment.
     */
    internal var adsPlayerPresenter: AdsPlayerPresenter? = null

    init {
        registerSubPresentersForLifecycleEvents(
            adEdgeAllocationPresenter,
            lastCommercialIdProvider
        )

        showAdFormats()
        directSubscribe(
            lastCommercialIdProvider.observeLastCommercialId(),
            onNext = { lastCommercialId ->
                adEdgeAllocationPresenter.setLastCommercialId(lastCommercialId)
            }
        )
    }

    private fun showAdFormats() {
    }

    fun bindMultiAdFormatAllocation(streamPlayerPresenter: StreamPlayerPresenter, midrollRequestFlowable: Flowable<PbypMidrollRequest>) {
        // The safe cast sets the field to null instead of throwing when the player is not an
        // AdsPlayerPresenter. In that case video requests end in the non-fatal crash log in
        // ShowAdFormatsHandler.
        adsPlayerPresenter = streamPlayerPresenter as? AdsPlayerPresenter
        // Only the midroll request stream is handed to the allocation presenter, and the player
        // reference is kept here.
        adEdgeAllocationPresenter.bindMultiAdFormatAllocation(midrollRequestFlowable)
    }
}
