/*
 * Turns VOD playback signals into client-side midroll ad requests through a single state machine.
 * The init block subscribes to four streams: VOD model changes, the ad-active flag, one-second
 * ticks while playing, and player metadata. It converts each emission into an Event. The event
 * handler derives the next State and at most one Action. The action coordinator either fetches
 * channel metadata, which feeds back in as new ad properties, or hands a request to
 * ClientVideoAdRequestAllocator. Until ad properties arrive the state stays Init, so ticks,
 * ad-state changes and Id3 requests before then are dropped.
 */
package tv.twitch.android.feature.theatre.ads.allocation

import androidx.annotation.VisibleForTesting
import io.reactivex.Flowable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.models.ads.AdBreakPosition
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.graphql.AdProperties
import tv.twitch.android.models.player.PlayerEvent
import tv.twitch.android.models.videos.VodMidrollType
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ads.AdsVodPlayerPresenter
import tv.twitch.android.shared.ads.models.AdRequest
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.player.models.PlayerPresenterState

/**
 * Client-side midroll ad call allocator. Midrolls are requested in two ways: from Id3 tags, and time-frequency
 * based for archive VODs with inserted midrolls.
 */
class VodMidrollAllocator @Inject constructor(
    private val clientVideoAdRequestAllocator: ClientVideoAdRequestAllocator,
    experiment: ClientAdRequestAllocatorExperiment,
    vodModelProvider: DataProvider<VodModel>,
    private val channelApi: IChannelApi,
    theatreAdsStateProvider: TheatreAdsStateProvider,
    vodPlayerPresenter: AdsVodPlayerPresenter,
    @Named("MainThreadScheduler") private val mainThreadScheduler: Scheduler
) : RxPresenter<VodMidrollAllocator.State, BaseViewDelegate>() {

    /**
     * Init means no ad properties have been received yet; Active carries the properties, the VOD
     * they belong to and the counter of non-ad playback seconds since the last reset.
     */
    sealed class State : PresenterState {
        data class Active(
            val isVideoAdActive: Boolean = false,
            val progressSinceLastAdSeconds: Int = 0,
            val adProperties: AdProperties,
            val vod: VodModel
        ) : State() {
            /**
             * Time-based requests depend on this being true, which needs both an archive VOD and
             * an INSERTED midroll type; any other combination leaves only Id3-driven midrolls.
             */
            val hasInsertedMidrolls: Boolean
                get() {
                    return vod.isArchive && adProperties.vodArchiveMidrollType == VodMidrollType.INSERTED
                }
        }

        object Init : State()
    }

    /**
     * Events are pushed on the threads of their source streams, except progress ticks, which are
     * moved to the main-thread scheduler.
     */
    sealed class Event : StateUpdateEvent {
        data class VodUpdated(val vod: VodModel) : Event()
        data class AdPropertiesUpdated(val adProperties: AdProperties, val vod: VodModel) : Event()
        data class Id3MetadataAdRequested(val request: ClientAdRequestMetadata.ClientMidrollMetadata) : Event()
        data class OnAdPlaybackStateChanged(val isVideoAdActive: Boolean) : Event()
        data class OnVodProgressUpdate(val progressSeconds: Long) : Event()
    }

    sealed class Action : PresenterAction {
        data class RefreshAdProperties(val vod: VodModel, val channel: ChannelModel) : Action()
        data class RequestInsertedMidroll(val timeBreakSeconds: Int) : Action()
        data class RequestId3Midroll(val request: ClientAdRequestMetadata.ClientMidrollMetadata) : Action()
    }

    /**
     * Reached from the RefreshAdProperties coordinator once channel metadata is fetched; the
     * resulting event replaces the whole state with a fresh Active, so the counter and ad flag
     * start from zero.
     */
    @VisibleForTesting
    fun updateAdProperties(model: VodModel, properties: AdProperties) {
        stateMachine.pushEvent(Event.AdPropertiesUpdated(properties, model))
    }

    private val stateMachine =
        StateMachine<State, Event, Action>(
            initialState = State.Init,
            eventToAction = { state, event ->
                when (event) {
                    is Event.VodUpdated -> {
                        // The state is kept as it is here, so a later VOD leaves the previous
                        // Active state in place until its own properties arrive.
                        val channel = event.vod.channel
                        // With the experiment off or no channel on the VOD, no refresh runs and
                        // the state never becomes Active through this path.
                        state + (if (experiment.shouldUseClientAdAllocators() && channel != null) {
                            Action.RefreshAdProperties(event.vod, channel)
                        } else null)
                    }
                    is Event.AdPropertiesUpdated -> State.Active(adProperties = event.adProperties, vod = event.vod).noAction()
                    is Event.Id3MetadataAdRequested -> {
                        when (state) {
                            is State.Active -> state + Action.RequestId3Midroll(event.request)
                            is State.Init -> state.noAction()
                        }
                    }
                    is Event.OnAdPlaybackStateChanged -> {
                        // Both an ad starting and an ad ending zero the counter, so the frequency
                        // is measured from the latest ad boundary.
                        when (state) {
                            is State.Active -> state.copy(
                                isVideoAdActive = event.isVideoAdActive,
                                progressSinceLastAdSeconds = 0
                            ).noAction()
                            is State.Init -> state.noAction()
                        }
                    }
                    is Event.OnVodProgressUpdate -> {
                        when (state) {
                            is State.Active -> {
                                // Ticks arriving while an ad plays add 0, so only content playback
                                // counts toward the next inserted midroll.
                                val newActive = state.copy(
                                    progressSinceLastAdSeconds = (state.progressSinceLastAdSeconds + if (!state.isVideoAdActive) event.progressSeconds else 0L)
                                        .toInt()
                                )
                                // The updated counter is checked right away, so the tick that
                                // reaches the threshold is the one that emits the request.
                                maybeRequestInsertedAd(newActive)
                            }
                            is State.Init -> state.noAction()
                        }
                    }
                }
            },
            actionCoordinator = {
                when (it) {
                    is Action.RefreshAdProperties -> channelApi.fetchAndUpdateMetaData(it.channel)
                        .directSubscribe { metaData ->
                            updateAdProperties(
                                it.vod,
                                metaData.adProperties
                            )
                        }
                    is Action.RequestInsertedMidroll -> {
                        // The break length from the ad properties goes in as the second argument
                        // of the midroll metadata.
                        clientVideoAdRequestAllocator.requestAd(
                            ClientAdRequestMetadata.create(
                                AdBreakPosition.Midroll,
                                it.timeBreakSeconds,
                                null
                            ),
                            AdRequest.InsertedVodMidrollRequest
                        )
                    }
                    is Action.RequestId3Midroll -> {
                        // The Id3 metadata is forwarded unchanged; inserted-midroll counting is
                        // not touched by these requests.
                        clientVideoAdRequestAllocator.requestAd(
                            it.request, AdRequest.HlsMidrollRequest(false)
                        )
                    }
                }
            }
        )

    /**
     * The stateMachine property is initialised above this block, so it exists and is registered
     * before any observer can push an event.
     */
    init {
        registerStateMachine(stateMachine)
        observeVodModelUpdates(vodModelProvider)
        observeAdPlaybackCompleteEvents(theatreAdsStateProvider)
        observeVodPlaybackUpdates(vodPlayerPresenter)
        observePlayerMetadataEvents(vodPlayerPresenter.playerMetadataObserver())
    }

    private fun observeVodPlaybackUpdates(presenter: AdsVodPlayerPresenter) {
        // distinctUntilChanged keeps a repeated Playing emission from restarting the interval.
        // Without it, the partly elapsed second would be lost.
        presenter.playerPresenterStateFlowable.distinctUntilChanged().switchMap { state ->
            if (state is PlayerPresenterState.Playing) {
                // switchMap disposes this interval as soon as the player leaves Playing, so pauses
                // and other states add no seconds; the first tick comes one second after playback
                // starts.
                Flowable.interval(1, TimeUnit.SECONDS)
            } else {
                Flowable.empty()
            }
        }.observeOn(mainThreadScheduler).directSubscribe {
            // Each tick stands for one second of playback
            stateMachine.pushEvent(Event.OnVodProgressUpdate(1L))
        }
    }

    private fun observePlayerMetadataEvents(flowable: Flowable<PlayerEvent>) {
        // Metadata events without midroll metadata are ignored.
        flowable.ofType(PlayerEvent.PlayerMetadata::class.java).directSubscribe {
            it.playerMetadataModel.midrollMetadata?.let {
                stateMachine.pushEvent(Event.Id3MetadataAdRequested(it))
            }
        }
    }

    private fun observeVodModelUpdates(provider: DataProvider<VodModel>) {
        // distinctUntilChanged drops only a repeat of the current id, so a VOD that comes back
        // after a different one is handled again.
        provider.dataObserver().distinctUntilChanged { vod: VodModel -> vod.id }.directSubscribe {
            stateMachine.pushEvent(Event.VodUpdated(it))
        }
    }

    private fun observeAdPlaybackCompleteEvents(provider: TheatreAdsStateProvider) {
        // Every emission of the flag, including repeats, is pushed as an event, and each
        // Active-state event zeroes the counter.
        provider.isVideoAdActive().directSubscribe {
            stateMachine.pushEvent(Event.OnAdPlaybackStateChanged(it))
        }
    }

    @VisibleForTesting
    fun maybeRequestInsertedAd(active: State.Active): StateAndAction<State, Action> {
        // Example: a frequency of 5 minutes gives a threshold of 300 seconds. At 299 accumulated
        // seconds nothing happens; the tick that brings it to 300 emits the request.
        return if (active.hasInsertedMidrolls &&
            !active.isVideoAdActive &&
            active.progressSinceLastAdSeconds >= TimeUnit.MINUTES.toSeconds(active.adProperties.vodArchiveMidrollFrequencyMinutes)
        ) {
            // Zeroing the counter together with the request makes the next inserted midroll wait
            // another full frequency interval. Example: with a 30-second break length, a request
            // is made every 300 content seconds.
            active.copy(progressSinceLastAdSeconds = 0) + Action.RequestInsertedMidroll(
                active.adProperties.vodArchiveMidrollBreakLengthSeconds
            )
        } else {
            active.noAction()
        }
    }

    companion object
}
