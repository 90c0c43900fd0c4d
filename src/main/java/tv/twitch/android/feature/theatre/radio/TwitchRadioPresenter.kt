/*
 * Displays the current Twitch Radio song as a brief overlay on the theatre player and opens a
 * bottom sheet when it is tapped. Setup is deferred: the constructor watches theatre
 * initialization tier 3, and each emission runs initialize, which wires ad state, overlay
 * visibility, an initial song fetch and a pubsub song-change stream into one state updater. Every
 * event copies the shared data model, and processNewState turns the model into Hidden or Shown. It
 * also toggles the overlay radio button. A Shown render logs the display and starts a timer whose
 * timeout event marks the song as displayed, which hides it again.
 */
package tv.twitch.android.feature.theatre.radio

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.pubsub.PubSubController
import tv.twitch.android.core.pubsub.PubSubTopic
import tv.twitch.android.models.Playable
import tv.twitch.android.models.player.PlayableModelParser
import tv.twitch.android.shared.ads.pub.TheatreAdsStateProvider
import tv.twitch.android.shared.api.pub.theatre.TwitchRadioApi
import tv.twitch.android.shared.preferences.AppSettingsManager
import tv.twitch.android.shared.theatre.data.pub.TheatreInitializationTierProvider
import tv.twitch.android.shared.theatre.data.pub.model.TheatreInitializationTier

// Shows the currently playing Twitch Radio song over the theatre player
class TwitchRadioPresenter @Inject constructor(
    private val playerOverlayCoordinator: TwitchRadioOverlayCoordinator,
    private val theatreAdsStateProvider: TheatreAdsStateProvider,
    private val twitchRadioApi: TwitchRadioApi,
    private val playableModelParser: PlayableModelParser,
    private val model: Playable,
    private val pubSubController: PubSubController,
    val twitchRadioBottomSheetPresenter: TwitchRadioBottomSheetPresenter,
    private val viewFactory: TwitchRadioViewFactory,
    private val appSettingsManager: AppSettingsManager,
    private val twitchRadioTracker: TwitchRadioTracker,
    private val theatreInitTierProvider: TheatreInitializationTierProvider
) : RxPresenter<TwitchRadioState, TwitchRadioViewDelegate>() {

    companion object {
        /**
         * Seconds a Shown song stays on screen before DisplayTimedOutEvent hides it.
         */
        private const val SONG_DISPLAY_TIMEOUT_SECONDS = 7L
    }

    /**
     * Starts Hidden with a default data model; every branch below rebuilds the state from a copied
     * model, so fields not named in a copy carry over.
     */
    private val stateUpdater =
        object : StateUpdater<TwitchRadioState, UpdateEvent>(TwitchRadioState.Hidden(TwitchRadioDataModel())) {
            override fun processStateUpdate(
                currentState: TwitchRadioState,
                updateEvent: UpdateEvent
            ): TwitchRadioState {
                return when (updateEvent) {
                    is UpdateEvent.AdPlayingEvent -> {
                        // Any ad start or end marks the song as displayed, so a song interrupted
                        // by an ad does not pop up again afterwards.
                        processNewState(
                            currentState.dataModel.copy(songHasBeenDisplayed = true, adPlaying = updateEvent.adPlaying)
                        )
                    }
                    is UpdateEvent.OverlayVisibilityEvent -> {
                        // Overlay visibility changes also mark the song as displayed, so toggling
                        // the player controls cancels a pending display.
                        processNewState(
                            currentState.dataModel.copy(
                                songHasBeenDisplayed = true,
                                overlayShowing = updateEvent.isOverlayVisible
                            )
                        )
                    }
                    is UpdateEvent.SongChangedEvent -> {
                        // A pubsub event with no track clears the song, and the view is inflated
                        // only when there is a name to show.
                        if (updateEvent.songName != null) {
                            viewFactory.inflate()
                        }
                        // Resetting songHasBeenDisplayed lets a new song be shown once, provided
                        // no ad or overlay is active.
                        processNewState(
                            currentState.dataModel.copy(
                                songName = updateEvent.songName,
                                songAsin = updateEvent.asin,
                                songHasBeenDisplayed = false
                            )
                        )
                    }
                    is UpdateEvent.SongInitializedEvent -> {
                        // The initial fetch only fills in a song if pubsub has not already
                        // supplied one. It marks the song as displayed, so an already-playing song
                        // enables the button without popping up.
                        if (currentState.dataModel.songName.isNullOrEmpty()) {
                            viewFactory.inflate()
                            processNewState(
                                currentState.dataModel.copy(
                                    songName = updateEvent.songName,
                                    songAsin = updateEvent.asin,
                                    songHasBeenDisplayed = true
                                )
                            )
                        } else currentState
                    }
                    // Sent when the display timer completes; once the flag is set, processNewState
                    // returns Hidden.
                    UpdateEvent.DisplayTimedOutEvent -> {
                        processNewState(currentState.dataModel.copy(songHasBeenDisplayed = true))
                    }
                }
            }
        }

    /**
     * Nothing is subscribed until tier 3 signals readiness through observeTierReadiness.
     */
    init {
        observeTierReadiness()
    }

    fun initialize() {
        // The updater is registered before any subscription below can push events into it.
        registerStateUpdater(stateUpdater)
        registerWithContainer(viewFactory = viewFactory)

        registerSubPresentersForLifecycleEvents(twitchRadioBottomSheetPresenter)
        registerInternalObjectForLifecycleEvents(theatreAdsStateProvider)
        twitchRadioBottomSheetPresenter.initialize()

        // Overlay visibility from the player coordinator feeds OverlayVisibilityEvent.
        directSubscribe(playerOverlayCoordinator.playerOverlayVisibilityObserver(), onNext = { isOverlayVisible ->
            stateUpdater.pushStateUpdate(
                UpdateEvent.OverlayVisibilityEvent(
                    isOverlayVisible
                )
            )
        })

        directSubscribe(theatreAdsStateProvider.isVideoAdActive(), onNext = { isVideoAdPlaying ->
            stateUpdater.pushStateUpdate(
                UpdateEvent.AdPlayingEvent(
                    isVideoAdPlaying
                )
            )
        })

        // For each Shown render, the track is logged and a timer is started. For example, Shown
        // for song A is rendered and 7 seconds later DisplayTimedOutEvent makes the next state
        // Hidden.
        directSubscribe(viewAndStateObserver(), onNext = { (viewDelegate, state) ->
            if (state is TwitchRadioState.Shown) {
                twitchRadioTracker.onTrackChangedDisplayed(state.dataModel.songAsin)
                directSubscribe(
                    Completable.timer(SONG_DISPLAY_TIMEOUT_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread()),
                    onComplete = { stateUpdater.pushStateUpdate(UpdateEvent.DisplayTimedOutEvent) })
            }

            viewDelegate.render(state)
        })

        // The same channel id serves both the one-shot fetch, as a string, and the pubsub topic.
        val channelId = playableModelParser.getChannelId(model)
        asyncSubscribe(
            twitchRadioApi.getCurrentlyPlayingSongForUser(channelId.toString()),
            onSuccess = {
                stateUpdater.pushStateUpdate(UpdateEvent.SongInitializedEvent(it.title, it.asin))
                twitchRadioBottomSheetPresenter.songChanged(it.asin)
            }
        )

        // Each pubsub message replaces the current song and forwards its asin, possibly null, to
        // the bottom sheet.
        asyncSubscribe(
            pubSubController.subscribeToTopic(
                PubSubTopic.TWITCH_RADIO.forId(channelId),
                RadioPubSubEvent::class.java
            ),
            onNext = { event ->
                stateUpdater.pushStateUpdate(UpdateEvent.SongChangedEvent(event.track?.title, event.track?.asin))
                twitchRadioBottomSheetPresenter.songChanged(event.track?.asin)
            })

        // The radio button in the player controls opens the bottom sheet, just as a tap on the
        // song overlay does.
        directSubscribe(playerOverlayCoordinator.playerOverlayRadioClicksObserver(), onNext = {
            twitchRadioTracker.onVideoControlsButtonClicked()
            showBottomSheet()
        })
    }

    /**
     * Taps on the song view log the clicked asin from the event's model before the bottom sheet
     * opens.
     */
    override fun attach(viewDelegate: TwitchRadioViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(
            viewDelegate.eventObserver().ofType(TwitchRadioViewDelegate.Event.Click::class.java),
            onNext = {
                twitchRadioTracker.onTrackChangedClicked(it.model.songAsin)
                showBottomSheet()
            })
    }

    private fun showBottomSheet() {
        twitchRadioBottomSheetPresenter.show()
    }

    private fun processNewState(model: TwitchRadioDataModel): TwitchRadioState {
        // The button is enabled whenever a non-empty song name exists, whatever the visibility.
        // For example, with song "A" during an ad, the button is enabled but the state is Hidden.
        playerOverlayCoordinator.setTwitchRadioButtonEnabled(model.songName.isNullOrEmpty().not())
        // we only want to ever display a song once; we don't show the UI if the song has been displayed, an Ad
        // is playing, the video overlay is displayed, a song name isn't provided, or soundtrack updates are disabled
        return if (model.songHasBeenDisplayed || model.adPlaying || model.overlayShowing
            || model.songName.isNullOrEmpty() || !appSettingsManager.getSoundtrackUpdatesEnabled()
        ) {
            TwitchRadioState.Hidden(model)
        } else {
            TwitchRadioState.Shown(model)
        }
    }

    /**
     * Inputs to the state updater; DisplayTimedOutEvent carries no data, so it is a single object.
     */
    sealed class UpdateEvent : StateUpdateEvent {
        data class AdPlayingEvent(val adPlaying: Boolean) : UpdateEvent()
        data class OverlayVisibilityEvent(val isOverlayVisible: Boolean) : UpdateEvent()
        data class SongChangedEvent(val songName: String?, val asin: String?) : UpdateEvent()
        data class SongInitializedEvent(val songName: String?, val asin: String?) : UpdateEvent()
        object DisplayTimedOutEvent : UpdateEvent()
    }

    /*
     * Initialize Twitch radio once TIER_3 is ready
     */
    private fun observeTierReadiness() {
        // Each emission for TIER_3 calls initialize.
        directSubscribe(theatreInitTierProvider.observerForTier(TheatreInitializationTier.TIER_3)) { initialize() }
    }
}
