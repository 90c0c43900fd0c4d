/*
 * Coordinates the two metadata panels around the theatre player: an optional player metadata
 * presenter shown with the player overlay, and a sticky metadata presenter. Both are registered as
 * lifecycle sub-presenters, and both get their views through this presenter's view delegate. The
 * constructor wires up Rx subscriptions. Stream and chat channel changes rebind the player
 * metadata, and streams bind to the sticky metadata after initialization reaches tier 3. Overlay
 * visibility, orientation, player mode, ads, bits info and guest-star state are combined into a
 * MetadataLayoutState, which is laid out while the presenter is active and attached. Overlay
 * visibility also decides which panel is shown. A sticky lock keeps the player metadata hidden,
 * and a visible guest-star live guests panel keeps the sticky metadata hidden.
 */
package tv.twitch.android.feature.theatre.metadata

import androidx.annotation.CheckResult
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.models.MetadataLayoutState
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.models.streams.StreamModel
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.gueststar.GuestStarLiveGuestsPresenter
import tv.twitch.android.shared.gueststar.GuestStarRequestToJoinRepository
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier
import tv.twitch.android.shared.theatre.data.pub.model.TheatreViewState
import tv.twitch.android.watchparty.model.WatchPartyCoordinatorState

class MetadataCoordinatorPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val playerMetadataPresenter: IPlayerMetadataPresenter?,
    private val stickyMetadataPresenter: StickyMetadataPresenter,
    private val experience: Experience,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val guestStarRequestToJoinRepository: GuestStarRequestToJoinRepository,
    private val guestStarLiveGuestsPresenter: GuestStarLiveGuestsPresenter,
    private val streamModelProvider: DataProvider<StreamModel>,
    @Named("streamChannelModel") private val channelModelProvider: DataProvider<ChannelModel>,
    private val theatreViewProvider: DataProvider<TheatreViewState>,
    private val playerModeProvider: PlayerModeProvider,
    private val theatreInitTierProvider: TheatreInitializationTierProvider
) : RxPresenter<PresenterState, MetadataCoordinatorViewDelegate>() {
    /** The view layer ViewDelegate for this presenter  */
    private var viewDelegate: MetadataCoordinatorViewDelegate? = null

    /**
     * Mirrors the visibility of the guest-star live guests panel; while it is true, hiding the
     * overlay leaves the sticky metadata hidden.
     */
    private var isGuestStarLiveGuestsVisible: Boolean = false

    /** Whether the sticky metadata presenter has locked the sticky metadata in place.  */
    var isStickyMetadataLocked: Boolean = false
        /**
         * Changed only by the lockStickyMetadata subscription in init.
         */
        private set

    /**
     * All subscriptions are made at construction; the layout and overlay observers route their
     * data through onActiveAndAttachedObservable with switchMapFlowable.
     */
    init {
        // The implementation passed in must also be a BasePresenter, because the cast is needed to
        // register it for lifecycle events.
        playerMetadataPresenter?.let { registerSubPresenterForLifecycleEvents(it as BasePresenter) }
        registerSubPresenterForLifecycleEvents(stickyMetadataPresenter)

        // A lock hides the player metadata at once; unlocking shows nothing, so the player
        // metadata stays hidden until the next onShowOverlay.
        stickyMetadataPresenter.lockStickyMetadata().directSubscribe { shouldLock: Boolean ->
            isStickyMetadataLocked = shouldLock
            if (isStickyMetadataLocked) {
                playerMetadataPresenter?.hide()
            }
        }

        observeStreamAndChatChanges()
        observeDataForMetadataStateUpdates()
        observeGlobalOverlayVisibilityChanges()
        observeGuestStarLiveGuestsVisibilityChanges()
    }

    /** Attach ourself, and the sub presenters to the view layer.  */
    fun attachViewDelegate(coordinatorViewDelegate: MetadataCoordinatorViewDelegate) {
        // Stored first so that layoutMetadataForState can reach the coordinator view; until then,
        // that call lays out only the sub presenters.
        viewDelegate = coordinatorViewDelegate

        // The player metadata view is inflated only when a player metadata presenter was provided.
        playerMetadataPresenter?.attachViewDelegate(coordinatorViewDelegate.inflateMetadataViewDelegate())

        stickyMetadataPresenter.attach(coordinatorViewDelegate.inflateStickyMetadataViewDelegate())

        this.attach(coordinatorViewDelegate)
    }

    fun metadataViewEventObserver(): Flowable<MetadataViewEvent> {
        val stickyMetadataEvents = stickyMetadataPresenter.metadataViewEventObserver()

        // With no player metadata presenter, an empty Flowable is merged instead, so only sticky
        // events arrive.
        val playerMetadataEvents = playerMetadataPresenter?.metadataViewEventObserver() ?: Flowable.empty()
        return stickyMetadataEvents.mergeWith(playerMetadataEvents)
    }

    /**
     * Bind a new [VideoMetadataModel] to the [IPlayerMetadataPresenter]
     *
     * @param metadataModel the new metadata model.
     * @param channelModel the channel model for the stream
     */
    fun bindPlayerMetadataPresenter(metadataModel: VideoMetadataModel, channelModel: ChannelModel) {
        playerMetadataPresenter?.bind(metadataModel, channelModel)
    }

    /**
     * Bind a new stream to the [StickyMetadataPresenter]
     *
     * @param streamModel the new [StreamModel].
     */
    fun bindStickyMetadataPresenter(streamModel: StreamModel) {
        stickyMetadataPresenter.bindStickyMetadataIfNeeded(streamModel)
    }

    /**
     * While the sticky metadata is locked, showing the overlay changes nothing; otherwise the
     * player metadata appears and the sticky metadata is hidden only when it is not below the
     * player.
     */
    fun onShowOverlay() {
        if (!isStickyMetadataLocked) {
            playerMetadataPresenter?.show()
            if (!stickyMetadataPresenter.isStickyMetadataBelowPlayer()) {
                stickyMetadataPresenter.hide()
            }
        }
    }

    /**
     * Runs even while locked; the sticky metadata comes back unless the guest-star live guests
     * panel is visible.
     */
    fun onHideOverlay() {
        playerMetadataPresenter?.hide()
        if (!isGuestStarLiveGuestsVisible) {
            stickyMetadataPresenter.show()
        }
    }

    /**
     * Called when the transition to the given player mode has ended; shows the overlay for
     * audio, chat only and chromecast modes.
     *
     * @param playerMode Player mode that was transitioned to.
     */
    fun onTransitionEnd(playerMode: PlayerMode) {
        // Other modes leave visibility unchanged. For example, ending a transition to CHROMECAST
        // calls onShowOverlay, which still does nothing while the sticky metadata is locked.
        when (playerMode) {
            PlayerMode.AUDIO_AND_CHAT,
            PlayerMode.CHAT_ONLY,
            PlayerMode.CHROMECAST -> onShowOverlay()
            else -> {}
        }
    }

    /**
     * Layout the metadata views into a vertical orientation or a horizontal one, given the
     * MetadataLayoutState.
     *
     * @param metadataLayoutState The current metadata layout state, containing all important info
     * @param stickyMetadataBelowPlayer passed on to the view delegate's layout
     */
    fun layoutMetadataForState(metadataLayoutState: MetadataLayoutState, stickyMetadataBelowPlayer: Boolean = isStickyMetadataBelowPlayer()) {
        // Sub presenters are laid out first, then the coordinator view; that last step is skipped
        // before attachViewDelegate.
        playerMetadataPresenter?.layoutPlayerMetadataForState(metadataLayoutState)
        stickyMetadataPresenter.layoutMetadataForState(metadataLayoutState)
        viewDelegate?.layoutMetadataForState(metadataLayoutState, stickyMetadataBelowPlayer)
    }

    /**
     * Checks where our sticky metadata is located.
     *
     * @return will return true if the sticky metadata is positioned below the player. False otherwise.
     */
    fun isStickyMetadataBelowPlayer(): Boolean {
        return stickyMetadataPresenter.isStickyMetadataBelowPlayer()
    }

    fun removeSubOnlyStickyBanner() {
        stickyMetadataPresenter.removeSubOnlyLiveBanner()
    }

    fun observeWatchPartyState(watchPartyState: Flowable<WatchPartyCoordinatorState>) {
        stickyMetadataPresenter.observeWatchPartyMetadata(watchPartyState)
    }

    /**
     * combineLatest waits until both providers have emitted once, then rebinds on either change,
     * so a new stream on the same chat channel still rebinds.
     */
    private fun observeStreamAndChatChanges() {
        // Every time the stream or the chat channel change, bind the player metadata
        val combinedChannelAndStreamObserver = Flowable.combineLatest(
            streamModelProvider.dataObserver(),
            channelModelProvider.dataObserver()
        ) { stream: StreamModel, chatChannel: ChannelModel ->
            stream to chatChannel
        }
        combinedChannelAndStreamObserver.directSubscribe { (stream, chatChannel) ->
            bindPlayerMetadataPresenter(VideoMetadataModel.fromLiveStream(stream), chatChannel)
        }

        // Once the theatre reaches tier 3, bind every stream to the sticky metadata
        val stickyMetadataBinder = theatreInitTierProvider.observerForTier(TheatreInitializationTier.TIER_3)
            .flatMapPublisher { streamModelProvider.dataObserver() }

        // Unlike the player metadata binding, this one has no activation gate and no chat channel
        // input.
        stickyMetadataBinder.directSubscribe { streamModel: StreamModel ->
            bindStickyMetadataPresenter(
                streamModel
            )
        }
    }

    /** Observer that listens for changes in data and updates the metadata layout.  */
    private fun observeDataForMetadataStateUpdates() {
        // The combined values are passed through switchMapFlowable on this signal, so layouts
        // follow the presenter's active and attached state.
        val activationObservable = onActiveAndAttachedObservable()

        // Emits only after all six sources have emitted, then on any change. Overlay, bits info,
        // orientation and ad flags drop repeated values, but player mode and live guests are not
        // filtered, so a repeat of either still relays out.
        val latestValues = Flowable.combineLatest(
            playerOverlayVisibilityObserver().distinctUntilChanged(),
            theatreViewProvider.dataObserver()
                .map { it.isBitsInfoVisible }
                .distinctUntilChanged(),
            playerModeProvider.playerModeObserver(),
            configurationChangedObserver
                .map {
                    // Orientation is recomputed on every configuration change and seeded with the
                    // current value, so the combination need not wait for a first configuration
                    // change.
                    experience.isLandscapeMode(
                        activity
                    )
                }
                .startWith(
                    experience.isLandscapeMode(
                        activity
                    )
                )
                .distinctUntilChanged(),
            theatreAdsStateProvider.isVideoAdActive().distinctUntilChanged(),
            guestStarRequestToJoinRepository.guestStarSessionLiveGuestsObserver()
        ) { isPlayerOverlayVisible: Boolean,
            isBitsInfoVisible: Boolean,
            playerMode: PlayerMode,
            isLandscape: Boolean,
            isVideoAdActive: Boolean,
            liveGuests: List<*> ->
            val isGuestStarSessionActive = liveGuests.isNotEmpty()

            // isStickyMetadataLocked is read only when one of the sources emits, so a change to
            // the lock alone does not produce a new layout.
            MetadataLayoutState(
                isPlayerOverlayVisible,
                isLandscape,
                playerMode,
                isVideoAdActive,
                isBitsInfoVisible,
                isStickyMetadataLocked
            ) to isGuestStarSessionActive
        }

        val metadataChangeObserver =
            activationObservable.switchMapFlowable(latestValues)

        // The guest-star flag goes in as the second layout argument. For example, one live guest
        // passes true and an empty list passes false, instead of the default sticky-below-player
        // value.
        metadataChangeObserver.directSubscribe { (metadataLayoutState, isGuestStarSessionActive) ->
            layoutMetadataForState(
                metadataLayoutState,
                isGuestStarSessionActive
            )
        }
    }

    /** Listen for changes in the overlay visibility  */
    private fun observeGlobalOverlayVisibilityChanges() {
        val activationObservable = onActiveAndAttachedObservable()

        // Uses the same activation gate as the layout stream; here overlay visibility drives show
        // and hide, while the layout stream carries it into MetadataLayoutState.
        val metadataChangeObserver = activationObservable.switchMapFlowable(
            playerOverlayVisibilityObserver()
        )

        // Repeats are already filtered, so each change in visibility calls exactly one of the two
        // handlers.
        metadataChangeObserver.directSubscribe { isOverlayVisible: Boolean ->
            if (isOverlayVisible) {
                onShowOverlay()
            } else {
                onHideOverlay()
            }
        }
    }

    private fun observeGuestStarLiveGuestsVisibilityChanges() {
        // Not gated on activation. Showing the live guests panel hides the sticky metadata, and
        // hiding the panel shows it again, even while the player overlay is visible.
        guestStarLiveGuestsPresenter.visibilityObserver.directSubscribe { (state, _) ->
            isGuestStarLiveGuestsVisible = state.isVisible

            if (state.isVisible) {
                stickyMetadataPresenter.hide()
            } else {
                stickyMetadataPresenter.show()
            }
        }
    }

    /**
     * Builds a new Flowable on each call from the theatre view provider; CheckResult flags calls
     * whose result is dropped.
     */
    @CheckResult
    private fun playerOverlayVisibilityObserver(): Flowable<Boolean> {
        return theatreViewProvider.dataObserver()
            .map { it.isPlayerOverlayVisible }
            .distinctUntilChanged()
    }
}
