package tv.twitch.android.feature.theatre.multi

import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.feature.theatre.live.LiveChannelPresenter
import tv.twitch.android.feature.theatre.multi.selector.MultiStreamSelectorPresenter
import tv.twitch.android.shared.player.overlay.PlayerOverlayEvents

/**
 * Hosts a squad or multi-view theatre: the live channel presenter drives the screen (player modes,
 * chat, metadata) while this presenter joins the multi-stream parts to it: the players' state goes
 * to the overlay, the overlay's stream selector and refresh buttons reach the selector and the
 * players.
 */
class MultiStreamPresenter @Inject constructor(
    val liveChannelPresenter: LiveChannelPresenter,
    private val multiStreamPlayerPresenter: MultiStreamPlayerPresenter,
    private val multiStreamOverlayPresenter: MultiStreamOverlayPresenter,
    private val multiStreamStateManager: MultiStreamStateManager,
    private val multiStreamSelectorPresenter: MultiStreamSelectorPresenter
) : BasePresenter(), BackPressListener {

    /**
     * How a multi-stream screen behaves: how many streams it shows, whether inactive secondary
     * streams shrink, where a secondary stream's loading error shows, whether chat follows only
     * the active stream, whether ads play, whether quality is held at auto and whether the
     * overlay offers a refresh.
     */
    data class MultiStreamConfig(
        val maxNumStreams: Int,
        val shouldContractInactiveSecondaryStream: Boolean,
        val shouldShowSecondaryStreamLoadingErrorFullScreen: Boolean,
        val isChatEnabledForActiveOnly: Boolean,
        val adsEnabled: Boolean,
        val forceLimitedAutoPlayback: Boolean = false,
        val refreshEnabled: Boolean = false
    ) {
        /** The number of player views the screen lays out: one per stream. */
        val maximumPlayers: Int
            get() = maxNumStreams
    }

    init {
        registerSubPresentersForLifecycleEvents(
            liveChannelPresenter,
            multiStreamOverlayPresenter,
            multiStreamSelectorPresenter
        )

        multiStreamStateManager.stateObservable().directSubscribe { event ->
            when (event) {
                is MultiStreamPlayerStateEvent.WithState ->
                    multiStreamOverlayPresenter.updateCurrentPlayerState(event.currentState)
                // The squad or multi-view ended: no player is left to forward overlay events from.
                MultiStreamPlayerStateEvent.Ended ->
                    multiStreamOverlayPresenter.updateCurrentPlayerState(null)
                MultiStreamPlayerStateEvent.UnInitialized -> {}
            }
        }

        multiStreamOverlayPresenter.getPlayerOverlayEventsSubject().directSubscribe { event ->
            when (event) {
                PlayerOverlayEvents.StreamSelector -> showStreamSelector()
                PlayerOverlayEvents.Refresh -> multiStreamPlayerPresenter.refreshStreams()
                else -> {}
            }
        }

        multiStreamSelectorPresenter.selectedStreamsObserver().directSubscribe { streams ->
            liveChannelPresenter.hideBottomSheet()
            multiStreamPlayerPresenter.updateSelectedStreams(streams)
        }
    }

    fun onViewAttached(viewDelegate: MultiStreamViewDelegate) {
        // The fragment attaches the coordinator view before handing the view over; without it there
        // is nothing for the channel presenter to lay out.
        viewDelegate.playerCoordinatorViewDelegate?.let {
            liveChannelPresenter.onViewAttached(it)
        }
    }

    private fun showStreamSelector() {
        val currentStreams = multiStreamStateManager.currentState()?.playerStates?.map { it.streamModel }.orEmpty()
        liveChannelPresenter.showBottomSheet(multiStreamSelectorPresenter.createSelectorView(currentStreams))
    }

    fun returnToTheatreMode(animate: Boolean) {
        liveChannelPresenter.returnToTheatreMode(animate)
    }

    fun onWindowFocusChanged(hasFocus: Boolean) {
        liveChannelPresenter.onWindowFocusChanged(hasFocus)
    }

    override fun onBackPressed(): Boolean = liveChannelPresenter.onBackPressed()
}
