/*
 * Builds one MultiStreamPlayerState per stream, each pairing an ad-capable player with an overlay,
 * and keeps that list in playerStates. initializeWithStreamModel starts the opened stream alone
 * and fetches the rest, which flows into updateSelectedStreams. Every list change goes through
 * setPlayerStates, which refreshes the field, the state manager and the bound player views in that
 * order. Of the StreamPlayerPresenter calls, playback controls fan out to all players, while the
 * rest go to primary, looked up again on each call. Pubsub events end a squad or update multi-view
 * titles through the state manager.
 */
package tv.twitch.android.feature.theatre.multi

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.theatre.multi.pubsub.ChannelSquadMetadataPubSubParser
import tv.twitch.android.feature.theatre.multi.pubsub.MultiviewPubSubClient
import tv.twitch.android.feature.theatre.pubsub.SquadStreamPubSubClient
import tv.twitch.android.feature.theatre.pubsub.model.ChannelSquadMembership
import tv.twitch.android.models.ChannelSquadMetadata
import tv.twitch.android.models.Playable
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.multistream.MultiStreamModel
import tv.twitch.android.models.multistream.MultiStreamPlayerRole
import tv.twitch.android.models.multistream.MultiStreamTrackingEvents
import tv.twitch.android.models.player.LegacyPlayerSizeProvider
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.analytics.squads.MultiStreamTrackingObserver
import tv.twitch.android.shared.api.pub.multistream.MultiStreamApi
import tv.twitch.android.shared.manifest.fetcher.pub.ManifestError
import tv.twitch.android.shared.player.overlay.OverlayLayoutConfiguration
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter
import tv.twitch.android.shared.player.overlay.stream.StreamOverlayConfiguration
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.player.trackers.PlayerPresenterTracker
import tv.twitch.android.shared.player.viewdelegates.PlayerViewDelegate
import tv.twitch.android.shared.subscriptions.SubscriptionEligibilityFetcher
import tv.twitch.android.shared.player.TwitchPlayerProvider

/**
 * The players of a squad or multi-view screen behind one StreamPlayerPresenter: the opened stream
 * plays first, the other streams of its squad (or the ones picked in the selector) join it, one
 * player each, up to the screen's maximum. The state manager says which player is primary; every
 * player call from the theatre goes to that one.
 */
@FragmentScope
class MultiStreamPlayerPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val multiStreamApi: MultiStreamApi,
    private val multiStreamStateManager: MultiStreamStateManager,
    private val multiStreamPlayerTypeProvider: MultiStreamPlayerTypeProvider,
    private val playerPresenterTracker: PlayerPresenterTracker,
    private val twitchPlayerProvider: TwitchPlayerProvider,
    private val multiStreamConfig: MultiStreamPresenter.MultiStreamConfig,
    private val multiStreamTrackingObserver: MultiStreamTrackingObserver,
    private val channelSquadMetadataPubSubParser: ChannelSquadMetadataPubSubParser,
    private val adsPlayerPresenterProvider: Provider<AdsPlayerPresenter>,
    private val singleStreamOverlayPresenterProvider: Provider<SingleStreamOverlayPresenter>,
    private val twitchAccountManager: TwitchAccountManager,
    private val subscriptionEligibilityFetcher: SubscriptionEligibilityFetcher,
    private val multiviewPubSubClient: MultiviewPubSubClient,
    private val squadStreamPubSubClient: SquadStreamPubSubClient
) : BasePresenter(), StreamPlayerPresenter {

    /** The opened stream's player: the primary until the state manager says otherwise. */
    private val openedPlayerPresenter: AdsPlayerPresenter = adsPlayerPresenterProvider.get()
    /**
     * The overlay paired with the opened player; both are registered for lifecycle events in init.
     */
    private val openedOverlayPresenter: SingleStreamOverlayPresenter = singleStreamOverlayPresenterProvider.get()

    /**
     * Index 0 is the stream given first; new states get the PRIMARY role only at index 0.
     */
    private var playerStates: List<MultiStreamPlayerState> = emptyList()
    private var multiStreamViewDelegate: MultiStreamPlayerViewDelegate? = null
    private var openedStream: StreamModel? = null

    /**
     * Tracking events go out through this subject, observed by the tracking observer from init
     * onward.
     */
    private val trackingEvents = PublishSubject.create<MultiStreamTrackingEvents>()

    /**
     * Decides both which fetch runs and which pubsub client is watched.
     */
    private val isSquad: Boolean
        get() = multiStreamPlayerTypeProvider.getPlayerType(MultiStreamPlayerRole.PRIMARY) == VideoRequestPlayerType.SQUAD_PRIMARY

    /**
     * Evaluated on every access, so after the state manager switches the primary every delegated
     * call follows the new one.
     */
    private val primary: AdsPlayerPresenter
        get() = multiStreamStateManager.primaryPlayerPresenter() ?: openedPlayerPresenter

    init {
        registerSubPresentersForLifecycleEvents(openedPlayerPresenter, openedOverlayPresenter)
        // The tracking subscription is disposed with this presenter.
        multiStreamTrackingObserver.observeEvents(trackingEvents).autoDispose()
    }

    override fun initialize(playable: Playable, fromClicksVertical: ((Throwable?, Playable?) -> Unit)?) {
        // A non-stream playable goes only to the opened player; no other streams are fetched for
        // it.
        if (playable is StreamModel) {
            initializeWithStreamModel(playable)
        } else {
            openedPlayerPresenter.initialize(playable, fromClicksVertical)
        }
    }

    override fun initializeWithStreamModel(streamModel: StreamModel) {
        openedStream = streamModel
        openedPlayerPresenter.initializeWithStreamModel(streamModel)
        // The opened stream shows at once as the only player while the other streams load.
        setPlayerStates(listOf(MultiStreamPlayerState(MultiStreamPlayerRole.PRIMARY, openedPlayerPresenter, openedOverlayPresenter, streamModel)))

        // Squad streams and the other stream are merged, minus the opened channel, after it:
        // opened 1, squad [1, 2, 3], other 4 give [1, 2, 3, 4]. A failed fetch is treated as a
        // squad that ended.
        fetchOtherStreams(streamModel).asyncSubscribe(
            onSuccess = { model -> updateSelectedStreams(listOf(streamModel) + (model.squadStreams + listOfNotNull(model.other)).filter { it.channelId != streamModel.channelId }) },
            onError = { multiStreamStateManager.handleSquadEnded() }
        )
        // Started without waiting for the fetch result.
        observeMembershipChanges(streamModel)
    }

    /** The other streams of the opened channel's squad, or of the multi-view it hosts (it is also the primary). */
    private fun fetchOtherStreams(streamModel: StreamModel): Single<MultiStreamModel> {
        // A multi-view fetch passes the opened channel id twice, as host and as primary.
        return if (isSquad) {
            multiStreamApi.fetchChannelSquadMultiStreamModel(streamModel.channelId)
        } else {
            multiStreamApi.fetchChannelMultiViewMultiStreamModel(streamModel.channelId, streamModel.channelId)
        }
    }

    /** A squad that ends leaves the screen; a multi-view's stream names and logos follow its event. */
    private fun observeMembershipChanges(streamModel: StreamModel) {
        if (isSquad) {
            // Any membership that is not a Squad, or whose squad info does not parse as Supported,
            // counts as the squad ending.
            squadStreamPubSubClient.channelSquadMemberShipUpdates(streamModel.channelId.toString()).asyncSubscribe { membership ->
                val squadEnded = membership !is ChannelSquadMembership.Squad ||
                    channelSquadMetadataPubSubParser.parseChannelSquadMetadataFromPubSub(membership.squadInfo) !is ChannelSquadMetadata.Supported
                if (squadEnded) {
                    multiStreamStateManager.handleSquadEnded()
                }
            }
        } else {
            // The event is applied to every player index, each with null title and logo, so the
            // state manager takes names and logos from the event alone.
            multiviewPubSubClient.eventObserver(streamModel.channelId.toString()).asyncSubscribe { chanlet ->
                playerStates.forEachIndexed { index, _ ->
                    multiStreamStateManager.updateStreamTitleAndLogo(index, null, null, chanlet)
                }
            }
        }
    }

    /**
     * Shows [streams] (the primary first), at most the screen's maximum: players already showing
     * a stream keep it, new streams get a new player and the rest are stopped.
     */
    fun updateSelectedStreams(streams: List<StreamModel>) {
        // distinctBy keeps the first of each channel, then the list is cut to the maximum: with a
        // maximum of 3, [1, 2, 2, 3, 4] becomes [1, 2, 3].
        val kept = streams.distinctBy { it.channelId }.take(multiStreamConfig.maxNumStreams)
        // A player already showing a channel is reused as is, keeping its role and presenters;
        // only unknown channels get new ones.
        val states = kept.mapIndexed { index, stream ->
            playerStates.firstOrNull { it.streamModel.channelId == stream.channelId }
                ?: MultiStreamPlayerState(
                    if (index == 0) MultiStreamPlayerRole.PRIMARY else MultiStreamPlayerRole.SECONDARY,
                    adsPlayerPresenterProvider.get().also {
                        // Registered before initialization so the new player gets this presenter's
                        // lifecycle events.
                        registerSubPresenterForLifecycleEvents(it)
                        it.initializeWithStreamModel(stream)
                    },
                    // The state manager demotes only the former primary's overlay: a joining player's starts as a secondary one.
                    singleStreamOverlayPresenterProvider.get().also {
                        registerSubPresenterForLifecycleEvents(it)
                        it.setStreamOverlayConfiguration(StreamOverlayConfiguration.MultiStreamSecondary)
                    },
                    stream
                )
        }
        // Existing states reused above are the same objects, so only players whose channel left
        // the list are stopped.
        playerStates.filterNot { it in states }.forEach { it.playerPresenter.stop() }
        // Taken before setPlayerStates replaces the list, which this difference is measured
        // against.
        val joined = states.filterNot { it in playerStates }
        setPlayerStates(states)
        // On a screen already showing, a joining player missed its onActive and the screen's play().
        if (isActive) joined.forEach { it.playerOverlay.onActive(); it.playerPresenter.onActive(); it.playerPresenter.play("auto") }
        // Reports how many streams are now on screen.
        trackingEvents.onNext(MultiStreamTrackingEvents.Viewing(null, states.size))
    }

    private fun setPlayerStates(states: List<MultiStreamPlayerState>) {
        // The field is updated first, since bindPlayerViews reads it.
        playerStates = states
        // The state manager learns the new states before binding, so primary, which asks it,
        // already points at the right player when bindPlayerViews compares against it.
        multiStreamStateManager.initialize(states)
        // Without an attached multi-stream view, the states wait until attachViewDelegate binds
        // them.
        multiStreamViewDelegate?.let { bindPlayerViews(it) }
    }

    /** Reloads every player, e.g. after the overlay's refresh button. */
    fun refreshStreams() {
        // Each player's manifest is invalidated before it plays, so the reload fetches a new one.
        playerStates.forEach { state ->
            state.playerPresenter.invalidateManifest()
            state.playerPresenter.play()
        }
    }

    override fun attachViewDelegate(viewDelegate: PlayerViewDelegate, sizeProvider: LegacyPlayerSizeProvider?) {
        // A plain player view goes to the current primary only; no other players are bound to it.
        val multiViewDelegate = viewDelegate as? MultiStreamPlayerViewDelegate
        if (multiViewDelegate == null) {
            primary.attachViewDelegate(viewDelegate, sizeProvider)
            return
        }
        multiStreamViewDelegate = multiViewDelegate
        bindPlayerViews(multiViewDelegate)
    }

    private fun bindPlayerViews(viewDelegate: MultiStreamPlayerViewDelegate) {
        // One player view per state; zip pairs them in order and would drop any extra on either
        // side.
        val playerViews = viewDelegate.createStreamPlayerViewDelegates(playerStates.size)
        playerStates.zip(playerViews).forEach { (state, playerView) ->
            state.playerPresenter.attachViewDelegate(playerView)
            state.playerOverlay.inflateViewDelegate(playerView.overlayFrame)
            state.playerOverlay.bindConfiguration(OverlayLayoutConfiguration.MultiStream(state.streamModel, null))
            // Tells the view which player view holds the primary.
            if (state.playerPresenter == primary) {
                viewDelegate.updatePrimaryPlayerViewDelegate(playerView)
            }
        }
    }

    override fun play(playbackQuality: String?) {
        playerStates.forEach { state ->
            state.playerPresenter.play(if (state.playerPresenter == primary) playbackQuality else "auto")
        }
    }

    override fun pause() = playerStates.forEach { it.playerPresenter.pause() }

    override fun resume() = playerStates.forEach { it.playerPresenter.resume() }

    override fun stop() = playerStates.forEach { it.playerPresenter.stop() }

    override fun onPlayerModeChanged(playerMode: PlayerMode) = playerStates.forEach { it.playerPresenter.onPlayerModeChanged(playerMode) }

    /**
     * Audio-only mode is set on the primary alone.
     */
    override fun setAudioOnlyMode(isAudioOnlyEnabled: Boolean) = primary.setAudioOnlyMode(isAudioOnlyEnabled)

    override fun invalidateManifest() = playerStates.forEach { it.playerPresenter.invalidateManifest() }

    // Everything below reports or acts on the primary player.
    override val stateObservable get() = primary.stateObservable
    override val adPlaybackMode get() = primary.adPlaybackMode
    override val playerTracker get() = primary.playerTracker
    override val isDrmContent get() = primary.isDrmContent
    override val hasCC get() = primary.hasCC
    override val playerProvider get() = primary.playerProvider
    override val videoStatsObservable get() = primary.videoStatsObservable
    override val playbackState get() = primary.playbackState
    override val currentSegmentOffsetInSeconds get() = primary.currentSegmentOffsetInSeconds
    override val manifestObservable get() = primary.manifestObservable
    override val mediaQualities get() = primary.mediaQualities
    override val playerPresenterState get() = primary.playerPresenterState
    override val playerPresenterStateFlowable get() = primary.playerPresenterStateFlowable
    override val currentPositionInMs get() = primary.currentPositionInMs
    override val videoTimeObservable get() = primary.videoTimeObservable
    override val sessionPlayerState get() = primary.sessionPlayerState
    /**
     * The setter writes to the primary at the time of the call; a later switch of primary does not
     * carry this value over.
     */
    override var currentPlaybackQuality: String?
        get() = primary.currentPlaybackQuality
        set(value) { primary.currentPlaybackQuality = value }
    /**
     * Like the quality, captions are read and set on whichever player is primary at the call.
     */
    override var ccEnabled: Boolean
        get() = primary.ccEnabled
        set(value) { primary.ccEnabled = value }

    override fun stateObserver() = primary.stateObserver()
    override fun playerMetadataObserver() = primary.playerMetadataObserver()
    override fun successfulManifestObserver() = primary.successfulManifestObserver()
    override fun createAdTrackingSnapshot(
        channelModel: ChannelModel?,
        clientAdRequestMetadata: tv.twitch.android.models.ads.ClientAdRequestMetadata,
        pbypEnabled: Boolean,
        adSessionId: String?,
        videoSessionId: String?
    ) = primary.createAdTrackingSnapshot(channelModel, clientAdRequestMetadata, pbypEnabled, adSessionId, videoSessionId)
    override fun showPlayerErrorUI(errorMessageId: Int?, errorCodeId: Int?, backgroundColor: Int?, shouldReload: Boolean) =
        primary.showPlayerErrorUI(errorMessageId, errorCodeId, backgroundColor, shouldReload)
    override fun showPlayerErrorUI(error: ManifestError) = primary.showPlayerErrorUI(error)
    override fun showSubOnlyErrorUI(subOnlyRequired: Boolean, isCreatorPayOnly: Boolean, onLiveChatLinkClicked: (StringResource) -> Unit) =
        primary.showSubOnlyErrorUI(subOnlyRequired, isCreatorPayOnly, onLiveChatLinkClicked)
    override fun onBackgroundAudioNotificationServiceStarted() = primary.onBackgroundAudioNotificationServiceStarted()
    override fun setShouldSaveLastWatchedPosition(shouldSaveLastWatchedPosition: Boolean) = primary.setShouldSaveLastWatchedPosition(shouldSaveLastWatchedPosition)
    override fun setLoopPlayback(shouldLoop: Boolean) = primary.setLoopPlayback(shouldLoop)
    override fun setIsBeingUsedInBackgroundAudio(isBeingUsed: Boolean) = primary.setIsBeingUsedInBackgroundAudio(isBeingUsed)
    override fun setPlayerType(playerType: VideoRequestPlayerType) = primary.setPlayerType(playerType)
    override fun onRecoverableError(recoverable: Boolean, errorCode: Int?) = primary.onRecoverableError(recoverable, errorCode)
    override fun setPlayerErrorFrameVisibility(showErrorFrame: Boolean, enableCloseFrame: Boolean) =
        primary.setPlayerErrorFrameVisibility(showErrorFrame, enableCloseFrame)
}
