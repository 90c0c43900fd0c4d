/*
 * Collects a stream manifest, channel, player mode and playable from injected data streams into a
 * three-stage state machine, and sends each ad request to the video ad manager once all four are
 * known. Every input becomes an event pushed to the state machine, either from a provider
 * subscription or from requestAd. The reducer moves Inactive to Bound once all four pieces are
 * non-null, Bound to RequestingAd on a request, and back to Bound when channel metadata arrives or
 * fails to load. Side effects run in the executor: fetching channel metadata, logging non-fatal
 * errors, and building and sending the request. attachPlayerPresenter must run before a request is
 * fulfilled, because it starts the manifest stream and supplies the player that dispatch requires.
 */
package tv.twitch.android.feature.theatre.ads.allocation

import androidx.annotation.StringRes

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.crashreporter.CrashReporterUtil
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
import tv.twitch.android.feature.theatre.R
import tv.twitch.android.models.ads.AdsPlayable
import tv.twitch.android.models.ads.ClientAdRequestMetadata
import tv.twitch.android.models.channel.ChannelMetadata
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.models.videos.VodModel
import tv.twitch.android.shared.ads.VideoAdManager
import tv.twitch.android.shared.ads.models.AdPlayerType
import tv.twitch.android.shared.ads.models.AdRequest
import tv.twitch.android.shared.ads.models.AdRequestInfo
import tv.twitch.android.shared.ads.models.BaseAdRequestInfo
import tv.twitch.android.shared.ads.models.context.AdSessionManifest
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.util.LogTag

/**
 * Dispatches ad requests with all of the hydrated pieces
 */
@JvmSuppressWildcards
@FragmentScope
class ClientVideoAdRequestAllocator @Inject constructor(
    private val channelApi: IChannelApi,
    private val videoAdManager: VideoAdManager,
    private val crashReporterUtil: CrashReporterUtil,
    playerModeProvider: PlayerModeProvider,
    @Named("streamChannelModel") private val channelModelProvider: DataProvider<ChannelModel>,
    playableProvider: DataProvider<AdsPlayable>
) : RxPresenter<ClientVideoAdRequestAllocator.State, BaseViewDelegate>() {

    /**
     * Holds the only state; every input goes through pushEvent so transitions happen solely in the
     * reducer and effects solely in the executor.
     */
    private val stateMachine: StateMachine<State, Event, Action>
    /**
     * Stays null until attachPlayerPresenter; dispatchAdRequest throws if it is still null when a
     * request is fulfilled.
     */
    private var playerPresenter: IAdPlayerPresenter? = null

    init {
        // Starts with all four pieces missing, so no ad can be requested until the streams have
        // delivered them (or requestAd supplies the manifest).
        stateMachine = StateMachine(
            initialState = State.Inactive(null, null, null, null),
            executor = {
                when (it) {
                    is Action.ReportNonFatalError -> crashReporterUtil.logTaggedNonFatalException(LogTag.ADS, it.throwable, it.errorMessageResId)
                    is Action.UpdateChannelAdInfo -> updateChannelMetadata(it.channel)
                    is Action.FulFillAdRequest -> {
                        // Uses the Bound snapshot carried in the action, not the current state,
                        // which by now has already returned to Bound.
                        dispatchAdRequest(it.adRequest, it.boundState, it.clientAdRequestMetadata, it.channelMetadata)
                    }
                }
            },
            reducer = { state: State, event: Event ->
                when (event) {
                    is Event.ManifestUpdated -> updateManifest(
                        state,
                        event.manifest
                    )
                    is Event.PlayerModeUpdated -> updatePlayerMode(
                        state,
                        event.playerMode
                    )
                    is Event.ChannelUpdated -> updateChannelModel(
                        state,
                        event.channel
                    )
                    is Event.PlayableUpdated -> updatePlayable(
                        state,
                        event.playable
                    )
                    is Event.AdRequested -> maybeRequestAd(
                        state,
                        event
                    )
                    is Event.ChannelMetadataUpdate -> maybeFulFillAdRequest(
                        state,
                        event
                    )
                    is Event.ChannelMetadataUpdateFailure -> revertToBoundState(
                        state
                    )
                }
            }
        )
        // Registered before the observers below are subscribed, so events they push go to a
        // registered machine.
        registerStateMachine(stateMachine)
        // The manifest is not observed here; it only starts flowing once attachPlayerPresenter
        // subscribes to the player's manifest stream.
        observePlayerModeUpdates(playerModeProvider)
        observeChannelModelUpdates(channelModelProvider)
        observePlayableModelUpdates(playableProvider)
    }

    /**
     * Wires the player in two ways: its successful manifests feed the state machine, and it later
     * builds the ad tracking snapshot.
     */
    fun attachPlayerPresenter(playerPresenter: IAdPlayerPresenter) {
        // Each call adds another manifest subscription; earlier ones are not removed here.
        observeManifestUpdates(playerPresenter.successfulManifestObserver())
        this.playerPresenter = playerPresenter
    }

    /**
     * The optional manifest lets a request succeed from Inactive when the manifest is the only
     * piece still missing.
     */
    fun requestAd(
        clientAdRequestMetadata: ClientAdRequestMetadata,
        adRequest: AdRequest,
        manifest: AdSessionManifest? = null
    ) {
        // Returns right away; the outcome depends on the state when the reducer handles the event.
        stateMachine.pushEvent(Event.AdRequested(clientAdRequestMetadata, adRequest, manifest))
    }

    /**
     * Decides whether a request may start: only Bound begins one, and an active request rejects a
     * second rather than queueing it.
     */
    private fun maybeRequestAd(state: State, requested: Event.AdRequested): StateAndAction<State, Action> = when (state) {
        is State.Inactive -> {
            // A manifest passed with the request is folded in first, as if a ManifestUpdated event
            // had arrived.
            if (requested.manifest != null) {
                val updateManifestState = updateManifest(state, requested.manifest)
                if (updateManifestState.newState is State.Bound) {
                    // Recurses once on the now-Bound state so the Bound branch below starts the
                    // request.
                    maybeRequestAd(updateManifestState.newState, requested)
                } else {
                    // Other pieces are still missing, so the original Inactive state is kept
                    // (dropping the passed manifest) and the request is discarded after logging
                    // which pieces were present.
                    state + Action.ReportNonFatalError(
                        IllegalStateException("Inactive when requesting ad: ${state.toSimpleString()}"),
                        R.string.inactive_state_when_requesting_ads
                    )
                }
            } else {
                // With no manifest to help, the request is dropped and the missing pieces are
                // reported.
                state + Action.ReportNonFatalError(
                    IllegalStateException("Inactive when requesting ad: ${state.toSimpleString()}"),
                    R.string.inactive_state_when_requesting_ads
                )
            }
        }
        is State.Bound -> {
            // Fresh channel metadata is fetched before dispatching; the pending request waits in
            // RequestingAd until that fetch reports back.
            State.RequestingAd(
                state,
                requested.clientAdRequestMetadata,
                requested.adRequest
            ) + Action.UpdateChannelAdInfo(state.channel)
        }
        is State.RequestingAd -> state + Action.ReportNonFatalError(
            IllegalStateException("ad request already active"),
            R.string.ad_request_already_active
        )
    }

    /**
     * Same pattern as the other three update functions: in Inactive the new value is stored, and
     * the state is promoted to Bound when the other three are already non-null. For example, with
     * channel, mode and playable present, a manifest turns the state into Bound; with channel
     * missing, it stays Inactive holding the manifest. In RequestingAd the nested Bound is
     * updated, so the request is fulfilled with the latest values.
     */
    private fun updateManifest(state: State, manifest: AdSessionManifest): StateAndAction<State, Action> = when (state) {
        is State.Inactive -> {
            val newState = if (state.channel != null &&
                state.playerMode != null &&
                state.playable != null) {
                State.Bound(manifest, state.channel, state.playerMode, state.playable)
            } else {
                state.copy(manifest = manifest)
            }
            newState.noAction()
        }
        is State.Bound -> state.copy(manifest = manifest).noAction()
        is State.RequestingAd -> state.copy(boundState = state.boundState.copy(manifest = manifest)).noAction()
    }

    /**
     * Player mode update; promotion to Bound follows the same rule as updateManifest.
     */
    private fun updatePlayerMode(state: State, playerMode: PlayerMode): StateAndAction<State, Action> = when (state) {
        is State.Inactive -> {
            val newState = if (state.channel != null &&
                state.manifest != null &&
                state.playable != null) {
                State.Bound(state.manifest, state.channel, playerMode, state.playable)
            } else {
                state.copy(playerMode = playerMode)
            }
            newState.noAction()
        }
        is State.Bound -> state.copy(playerMode = playerMode).noAction()
        is State.RequestingAd -> state.copy(boundState = state.boundState.copy(playerMode = playerMode)).noAction()
    }

    /**
     * Channel update; the channel used for the metadata fetch was captured earlier, but the one
     * sent with the request comes from the updated bound state.
     */
    private fun updateChannelModel(state: State, channel: ChannelModel): StateAndAction<State, Action> =
        when (state) {
            is State.Inactive -> {
                val newState = if (state.playerMode != null &&
                    state.manifest != null &&
                    state.playable != null) {
                    State.Bound(state.manifest, channel, state.playerMode, state.playable)
                } else {
                    state.copy(channel = channel)
                }
                newState.noAction()
            }
            is State.Bound -> state.copy(channel = channel).noAction()
            is State.RequestingAd -> state.copy(boundState = state.boundState.copy(channel = channel)).noAction()
        }

    /**
     * Playable update; it decides the ad player type later, so a change during RequestingAd
     * affects the pending request.
     */
    private fun updatePlayable(state: State, playable: AdsPlayable): StateAndAction<State, Action> =
        when (state) {
            is State.Inactive -> {
                val newState = if (state.playerMode != null &&
                    state.manifest != null &&
                    state.channel != null) {
                    State.Bound(state.manifest, state.channel, state.playerMode, playable)
                } else {
                    state.copy(playable = playable)
                }
                newState.noAction()
            }
            is State.Bound -> state.copy(playable = playable).noAction()
            is State.RequestingAd -> state.copy(boundState = state.boundState.copy(playable = playable)).noAction()
        }

    /**
     * On a failed metadata fetch the pending request is silently dropped and the gathered Bound
     * values are kept, so the next request can start at once.
     */
    private fun revertToBoundState(state: State): StateAndAction<State, Action> =
        when (state) {
            is State.Inactive, is State.Bound -> state.noAction()
            is State.RequestingAd -> state.boundState.noAction()
        }

    /**
     * Only a state waiting on metadata can use it; a late or stray result in any other state is
     * logged and ignored.
     */
    private fun maybeFulFillAdRequest(
        state: State,
        event: Event.ChannelMetadataUpdate
    ): StateAndAction<State, Action> = when (state) {
        is State.Inactive, is State.Bound -> state + Action.ReportNonFatalError(
            IllegalStateException("fulfilling ad request in wrong state"),
            R.string.fulfilling_ad_request_in_wrong_state
        )
        is State.RequestingAd -> {
            // Returns to Bound at the same moment it emits the dispatch action, so a new request
            // can start while this one is being sent.
            state.boundState + Action.FulFillAdRequest(
                adRequest = state.adRequest,
                boundState = state.boundState,
                channelMetadata = event.channelMetadata,
                clientAdRequestMetadata = state.clientAdRequestMetadata
            )
        }
    }

    /**
     * Results are turned back into events instead of changing state here, keeping all transitions
     * in the reducer.
     */
    private fun updateChannelMetadata(channel: ChannelModel) {
        channelApi.fetchAndUpdateMetaData(channel).directSubscribe(
            { stateMachine.pushEvent(Event.ChannelMetadataUpdate(it)) },
            { stateMachine.pushEvent(Event.ChannelMetadataUpdateFailure) })
    }

    private fun dispatchAdRequest(
        adRequest: AdRequest,
        boundState: State.Bound,
        clientAdRequestMetadata: ClientAdRequestMetadata,
        channelMetadata: ChannelMetadata
    ) {
        // Precondition: attachPlayerPresenter must have been called by the time metadata returns.
        val player = playerPresenter ?: throw IllegalArgumentException("player cannot be null")
        val adRequestInfo = createAdRequestInfo(
            player,
            clientAdRequestMetadata,
            boundState,
            channelMetadata,
            adRequest
        )
        // After this call the allocator keeps no record of the request.
        videoAdManager.requestAds(adRequestInfo)
    }

    private fun observePlayerModeUpdates(playerModeProvider: PlayerModeProvider) {
        // Each player mode emission is pushed as its own event, in order.
        playerModeProvider.playerModeObserver().directSubscribe {
            stateMachine.pushEvent(Event.PlayerModeUpdated(it))
        }
    }

    private fun observeManifestUpdates(flowable: Flowable<AdSessionManifest>) {
        flowable.directSubscribe {
            stateMachine.pushEvent(Event.ManifestUpdated(it))
        }
    }

    private fun observeChannelModelUpdates(provider: DataProvider<ChannelModel>) {
        provider.dataObserver().directSubscribe {
            stateMachine.pushEvent(Event.ChannelUpdated(it))
        }
    }

    private fun observePlayableModelUpdates(provider: DataProvider<AdsPlayable>) {
        provider.dataObserver().directSubscribe {
            stateMachine.pushEvent(Event.PlayableUpdated(it))
        }
    }

    /**
     * Builds the request from three sources: the player's tracking snapshot, the Bound values, and
     * the freshly fetched channel metadata.
     */
    private fun createAdRequestInfo(
        player: IAdPlayerPresenter,
        clientAdRequestMetadata: ClientAdRequestMetadata,
        boundState: State.Bound,
        channelMetadata: ChannelMetadata,
        adRequest: AdRequest
    ): AdRequestInfo {
        val channelModel = boundState.channel

        // Passed through unchanged to the tracking snapshot along with the session ids below.
        val pbypEnabled = adRequest.isPbypEnabled
        // The ad session id exists only for multi-format requests; every other request type passes
        // null.
        val adTrackingSnapshot = player.createAdTrackingSnapshot(
            channelModel,
            clientAdRequestMetadata,
            pbypEnabled,
            (adRequest as? AdRequest.MultiAdFormatRequest)?.multiAdFormatMetadata?.adSessionId,
            boundState.manifest.videoSessionId
        )

        // True only for audio-and-chat mode; every other mode counts as a video request.
        val isRequestFromAudioAndChat =
            boundState.playerMode == PlayerMode.AUDIO_AND_CHAT

        // All four request types listed share one branch and build identical base info; they
        // differ only in isAdFromManifest below.
        val adRequestInfo = when (adRequest) {
            is AdRequest.MultiAdFormatRequest,
            is AdRequest.PrerollRequest,
            is AdRequest.HlsMidrollRequest,
            is AdRequest.InsertedVodMidrollRequest -> {
                // A VOD gives Vod; a stream gives Live(true) only when its stream type says it is
                // hosted, so a null stream type gives Live(false); any other playable type also
                // gives Live(false).
                val adPlayerType = when (val playable = boundState.playable) {
                    is VodModel -> AdPlayerType.Vod(playable)
                    is StreamModel -> AdPlayerType.Live(playable.streamType?.isHostedStream == true)
                    else -> AdPlayerType.Live(false)
                }
                BaseAdRequestInfo(
                    playerAdTrackingSnapshot = adTrackingSnapshot,
                    channel = channelModel,
                    audioOnlyMode = isRequestFromAudioAndChat,
                    adPlayerType = adPlayerType
                )
            }
        }
        // isAdFromManifest is true only for HLS midrolls; the access token comes from the manifest
        // held in Bound.
        return AdRequestInfo.VideoAdRequestInfo(
            baseAdRequestInfo = adRequestInfo,
            isAdFromManifest = adRequest is AdRequest.HlsMidrollRequest,
            adProperties = channelMetadata.adProperties,
            playerMode = boundState.playerMode,
            accessTokenResponse = boundState.manifest.accessToken
        )
    }

    /**
     * Inactive allows missing pieces, Bound guarantees all four, RequestingAd wraps a Bound plus
     * the pending request.
     */
    sealed class State : PresenterState {
        data class Inactive(
            val manifest: AdSessionManifest?,
            val channel: ChannelModel?,
            val playerMode: PlayerMode?,
            val playable: AdsPlayable?
        ) : State() {
            /**
             * Logs presence flags rather than contents, for example "manifest: 1, channel: 0,
             * playerMode: 1, playable: 1" when only the channel is missing.
             */
            fun toSimpleString(): String = buildString {
                append("manifest: ").append(if (manifest != null) "1" else "0")
                    .append(", channel: ").append(if (channel != null) "1" else "0")
                    .append(", playerMode: ").append(if (playerMode != null) "1" else "0")
                    .append(", playable: ").append(if (playable != null) "1" else "0")
            }
        }
        /**
         * Non-null fields let dispatch use every piece without null checks.
         */
        data class Bound(
            val manifest: AdSessionManifest,
            val channel: ChannelModel,
            val playerMode: PlayerMode,
            val playable: AdsPlayable
        ) : State()
        /**
         * Keeping the Bound inside lets both metadata outcomes return to it without re-gathering
         * any piece.
         */
        data class RequestingAd(
            val boundState: Bound,
            val clientAdRequestMetadata: ClientAdRequestMetadata,
            val adRequest: AdRequest
        ) : State()
    }

    /**
     * Provider updates may arrive in any order; the reducer handles each in every state.
     */
    sealed class Event : StateUpdateEvent {
        data class ManifestUpdated(val manifest: AdSessionManifest) : Event()
        data class PlayerModeUpdated(val playerMode: PlayerMode) : Event()
        /**
         * The manifest field is optional and only matters when the state is Inactive.
         */
        data class AdRequested(
            val clientAdRequestMetadata: ClientAdRequestMetadata,
            val adRequest: AdRequest,
            val manifest: AdSessionManifest?
        ) : Event()
        data class ChannelUpdated(val channel: ChannelModel) : Event()
        data class PlayableUpdated(val playable: AdsPlayable) : Event()
        data class ChannelMetadataUpdate(val channelMetadata: ChannelMetadata) : Event()
        /**
         * Carries no error detail, so the reason for a failed fetch is not logged here.
         */
        object ChannelMetadataUpdateFailure : Event()
    }

    /**
     * Effects returned by the reducer and run by the executor in the constructor.
     */
    sealed class Action : PresenterAction {
        data class UpdateChannelAdInfo(val channel: ChannelModel) : Action()
        /**
         * Carries everything dispatch needs, so the executor does not read the state.
         */
        data class FulFillAdRequest(
            val adRequest: AdRequest,
            val boundState: State.Bound,
            val clientAdRequestMetadata: ClientAdRequestMetadata,
            val channelMetadata: ChannelMetadata
        ) : Action()
        /**
         * The resource id is passed with the throwable to the tagged non-fatal logger under the
         * ads tag.
         */
        data class ReportNonFatalError(val throwable: Throwable, @StringRes val errorMessageResId: Int) :
            Action()
    }
}
