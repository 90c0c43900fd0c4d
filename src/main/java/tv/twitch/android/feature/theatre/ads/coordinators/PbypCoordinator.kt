/*
 * Connects the Pbyp presenter to the player, to ad allocation and to ad event sources. A view
 * delegate is attached first. Then two ParseAdPlayerEventExperiment flags decide whether the
 * presenter's midroll observer goes to the ads player presenter, to multi-ad-format allocation, to
 * both or to neither. bind adds main player tracking, the stream model and viewer-level ad events.
 * inflateAndBindPbypForRxLive does the same work as the inflate-then-bind pair, except that it
 * never passes a stream model.
 */
package tv.twitch.android.feature.theatre.ads.coordinators

import io.reactivex.Flowable

import javax.inject.Inject

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.pbyp.AbstractPbypViewDelegate
import tv.twitch.android.feature.pbyp.PbypPresenter
import tv.twitch.android.feature.theatre.ads.LiveAdsAllocationPresenter
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewDelegate
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.provider.experiments.helpers.ParseAdPlayerEventExperiment
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.player.trackers.IPlayerPresenterTracker

@JvmSuppressWildcards
class PbypCoordinator @Inject constructor(
    private val pbypPresenter: PbypPresenter,
    private val parseAdPlayerEventExperiment: ParseAdPlayerEventExperiment,
    private val playerAdEventDataProvider: DataProvider<PlayerEvent.Ads>
) : BasePresenter() {

    init {
        registerInternalObjectForLifecycleEvents(pbypPresenter)
    }

    fun inflateAndBindPbyp(
        coordinatorViewDelegate: PlayerCoordinatorViewDelegate,
        streamPlayerPresenter: StreamPlayerPresenter,
        liveAdsAllocationPresenter: LiveAdsAllocationPresenter,
    ) {
        pbypPresenter.attachViewDelegate(coordinatorViewDelegate.pbypViewDelegate)
        // Because of the safe cast, a stream player presenter that is not an AdsPlayerPresenter
        // gets no client-ad midroll registration even when the flag is on.
        if (parseAdPlayerEventExperiment.shouldParseClientAdEvent()) {
            (streamPlayerPresenter as? AdsPlayerPresenter)?.registerPbypMidrolls(pbypPresenter.midrollObserver())
        }
        if (parseAdPlayerEventExperiment.shouldParseMAFAdEvent()) {
            // When both flags are on, the same midroll observer is given to two sources, so
            // midrolls can reach the Pbyp presenter by either path.
            liveAdsAllocationPresenter.bindMultiAdFormatAllocation(streamPlayerPresenter, pbypPresenter.midrollObserver())
        }
    }

    fun bind(playerTracker: IPlayerPresenterTracker, stream: StreamModel) {
        pbypPresenter.bindMainPlayerTracking(playerTracker)
        bindSurestreamPbyp(stream)
        // Viewer-level ad events come from the injected data provider, not from any player
        // presenter passed to this class.
        bindViewerLevelAdsPbyp(playerAdEventDataProvider.dataObserver())
    }

    fun inflateAndBindPbypForRxLive(
        pbypViewDelegateWrapper: AbstractPbypViewDelegate,
        adsPlayerPresenter: AdsPlayerPresenter,
        liveAdsAllocationPresenter: LiveAdsAllocationPresenter,
        playerTracker: IPlayerPresenterTracker,
    ) {
        // Here the ads player presenter is already typed, so no cast is needed and registration
        // happens whenever the client-ad flag is on.
        pbypPresenter.attachViewDelegate(pbypViewDelegateWrapper)
        if (parseAdPlayerEventExperiment.shouldParseClientAdEvent()) {
            adsPlayerPresenter.registerPbypMidrolls(pbypPresenter.midrollObserver())
        }
        if (parseAdPlayerEventExperiment.shouldParseMAFAdEvent()) {
            liveAdsAllocationPresenter.bindMultiAdFormatAllocation(adsPlayerPresenter, pbypPresenter.midrollObserver())
        }
        pbypPresenter.bindMainPlayerTracking(playerTracker)
        bindViewerLevelAdsPbyp(playerAdEventDataProvider.dataObserver())
    }

    private fun bindSurestreamPbyp(model: StreamModel) {
        pbypPresenter.bindPbyp(model)
    }

    private fun bindViewerLevelAdsPbyp(
        flowable: Flowable<PlayerEvent.Ads>,
    ) {
        pbypPresenter.bindPlayerMetadataForVLA(flowable)
    }
}
