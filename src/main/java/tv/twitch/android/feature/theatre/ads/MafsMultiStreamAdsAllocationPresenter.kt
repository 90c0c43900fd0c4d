/*
 * Sets up multi-stream ad allocation. It forwards lifecycle events to the
 * AdEdgeAllocationPresenter and the AudioAdsForegroundPresenter it owns. It exposes the tracker,
 * the client allocator and the experiment as public fields, which the show-ad handler reads. Until
 * bindMultiAdFormatAllocation runs, adsPlayerPresenter stays null.
 */
package tv.twitch.android.feature.theatre.ads

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.foreground.audio.ads.foreground.AudioAdsForegroundPresenter
import tv.twitch.android.feature.theatre.ads.allocation.ClientAdRequestAllocatorExperiment
import tv.twitch.android.feature.theatre.ads.allocation.ClientVideoAdRequestAllocator
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.ads.tracking.AdTracker

class MafsMultiStreamAdsAllocationPresenter @Inject constructor(
    private val adEdgeAllocationPresenter: AdEdgeAllocationPresenter,
    val audioAdsForegroundPresenter: AudioAdsForegroundPresenter,
    val adTracker: AdTracker,
    val clientVideoAdRequestAllocator: ClientVideoAdRequestAllocator,
    val clientAdRequestAllocatorExperiment: ClientAdRequestAllocatorExperiment
) : BasePresenter() {

    /**
     * Null until bindMultiAdFormatAllocation runs, so each reader must handle the unbound case.
     */
    var adsPlayerPresenter: AdsPlayerPresenter? = null

    init {
        registerSubPresentersForLifecycleEvents(
            adEdgeAllocationPresenter,
            audioAdsForegroundPresenter
        )

        showAdFormats()
    }

    private fun showAdFormats() {
    }

    fun bindMultiAdFormatAllocation(adsPlayerPresenter: AdsPlayerPresenter) {
        this@MafsMultiStreamAdsAllocationPresenter.adsPlayerPresenter = adsPlayerPresenter
        // An empty Flowable completes without emitting, so this call gives the edge allocation
        // presenter no allocation items.
        adEdgeAllocationPresenter.bindMultiAdFormatAllocation(Flowable.empty())
    }
}
