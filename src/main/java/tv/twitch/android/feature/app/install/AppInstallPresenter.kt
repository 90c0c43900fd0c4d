package tv.twitch.android.feature.app.install

import android.app.Activity
import android.view.ViewGroup
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.app.core.Experience
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.registerWithContainer
import tv.twitch.android.core.mvp.presenter.viewStateAndConfigurationChangeObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.ads.Obstruction
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.ads.models.AdEvent
import tv.twitch.android.shared.ads.models.AdMetadata
import tv.twitch.android.shared.player.BottomSheetInterface
import tv.twitch.android.shared.player.ads.ObstructingViewsProvider
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.util.MarketUtil
import tv.twitch.android.util.flow
import tv.twitch.android.util.safeSubscribe

/**
 * Presenter for displaying an app-install ad.
 */
class AppInstallPresenter @Inject constructor(
    private val activity: Activity,
    private val experience: Experience,
    private val marketUtil: MarketUtil,
    private val appInstallBottomSheetViewDelegateFactory: AppInstallBottomSheetViewDelegate.AppInstallBottomSheetViewDelegateFactory,
    @Named adEventsFlowable: Flowable<AdEvent>,
    @param:Named private val adEventDispatcher: EventDispatcher<AdEvent>,
    private val viewDelegateFactory: AppInstallViewDelegateFactory,
    playerModeProvider: PlayerModeProvider,
) : RxPresenter<AppInstallPresenter.State, AppInstallViewDelegate>(), ObstructingViewsProvider {

    private var viewDelegate: AppInstallViewDelegate? = null

    /**
     * Holds the raw ad state. Nothing is pushed to the view from here directly; trackLoadedAds
     * derives the pushed state from this and the player mode.
     */
    private val stateSubject = BehaviorSubject.create<State>()
    /**
     * Creative ids whose banner impression was already reported. An id stays here until a state
     * other than AdInfoLoaded arrives, so leaving and re-entering VIDEO_AND_CHAT reports the same
     * creative only once.
     */
    private val trackedAds = mutableSetOf<String>()
    private val trackingEventDispatcher = EventDispatcher<Pair<Event, AdMetadata>>()
    private var overflowDisposable: Disposable? = null

    init {
        registerWithContainer(viewDelegateFactory)

        // In portrait the state instance itself is changed, so any later render of that same
        // instance also sees false, even after a rotation to landscape.
        directSubscribe(viewStateAndConfigurationChangeObserver()) { (viewDelegate, state) ->
            if (state is State.AdInfoLoaded && experience.isPortraitMode(activity)) {
                // In portrait mode the ad is not rendered as initially landscape.
                state.initialLandscape = false
            }

            viewDelegate.render(state)
        }

        // Only app-install ads are shown, but completion or error of any ad hides the view and
        // pushes AdFinished.
        directSubscribe(adEventsFlowable) { event ->
            when (event) {
                is AdEvent.ClientSide.AdPlaybackStarted ->
                    if (event.adMetadata.appInstallInfo.isAppInstall) {
                        showAppInstall(event.adMetadata)
                    }

                is AdEvent.ClientSide.AdPlaybackCompleted -> hideAppInstall()
                is AdEvent.AdErrorEvent.VideoAdError -> hideAppInstall()
                else -> {}
            }
        }

        // Keep a reference to the latest attached view delegate.
        directSubscribe(viewObserver()) { optViewDelegate ->
            optViewDelegate.get()?.let { viewDelegate = it }
        }

        trackLoadedAds(playerModeProvider.playerModeObserver())
    }

    fun trackingEventObservable(): Flowable<Pair<Event, AdMetadata>> = trackingEventDispatcher.eventObserver()

    /**
     * Event handling from the Bottom Sheet is delivered directly to the presenter.
     * Here, we need to make sure that we are wiring up all of the events.
     */
    fun attachBottomSheetInterface(bsi: BottomSheetInterface?) {
        // Each call adds new subscriptions, so calling this more than once makes every handler run
        // once per call.
        hideBottomSheetWhenAdFinished(bsi)

        // Handles the views' touch events.
        handleViewEvents(bsi)

        // Handle configuration change events. If we move to landscape, we automatically hide the
        // bottom sheet if it is visible.
        hideBottomSheetInLandscape(bsi)
    }

    /**
     * Handle view touch events.
     */
    private fun handleViewEvents(bsi: BottomSheetInterface?) {
        // switchMap drops the previous event subscription on each new state, so every event is
        // paired with the latest state only.
        directSubscribe(
            stateObserver().switchMap { state ->
                viewEventObserver().map { it to state }
            }
        ) { (event, state) ->
            when (state) {
                is State.AdInfoLoaded -> when (event) {
                    Event.InstallClicked -> {
                        marketUtil.launchAppStore(
                            activity,
                            state.adMetadata.appInstallInfo.appPackage,
                        )

                        trackingEventDispatcher.pushEvent(event to state.adMetadata)
                        adEventDispatcher.pushEvent(AdEvent.ClickEvent.AppInstall)
                    }

                    // Ignored when no bottom sheet interface was given.
                    Event.OverflowClicked -> bsi?.also { overflowClicked(it) }
                    Event.CloseAdClicked -> {}
                    Event.TrackAdBannerImpression -> {}
                }

                else -> {
                    /* no-op */
                }
            }
        }
    }

    private fun hideBottomSheetWhenAdFinished(bsi: BottomSheetInterface?) {
        directSubscribe(stateObserver().ofType(State.AdFinished::class.java)) {
            bsi?.hideBottomSheet()
        }
    }

    private fun hideBottomSheetInLandscape(bsi: BottomSheetInterface?) {
        directSubscribe(configurationChangedObserver) {
            if (experience.isLandscapeMode(activity)) {
                bsi?.hideBottomSheet()
            }
        }
    }

    private fun trackLoadedAds(playerModeFlowable: Flowable<PlayerMode>) {
        // Combines the state with the player mode. While an ad is loaded and the player is in
        // VIDEO_AND_CHAT mode, a banner impression is reported once per creative; the set of
        // tracked creatives is cleared when no ad is loaded.
        directSubscribe(
            stateSubject
                .flow()
                .switchMap { state ->
                    playerModeFlowable.map { state to it }
                }
        ) { (state, playerMode) ->
            if (state is State.AdInfoLoaded) {
                val inLivePlayer = playerMode == PlayerMode.VIDEO_AND_CHAT
                // An impression counts only while the player is in VIDEO_AND_CHAT mode.
                if (inLivePlayer && !trackedAds.contains(state.adMetadata.creativeId)) {
                    // Track impression
                    trackingEventDispatcher.pushEvent(Event.TrackAdBannerImpression to state.adMetadata)
                    trackedAds.add(state.adMetadata.creativeId)
                }

                // Push a new state whose visibility follows the player mode.
                pushState(
                    State.AdInfoLoaded(
                        adMetadata = state.adMetadata,
                        visible = inLivePlayer,
                        experience = experience,
                    )
                )
            } else {
                // Ad is not running, clear our state and push it.
                trackedAds.clear()
                // Passed on unchanged, so AdFinished reaches the view and the bottom-sheet
                // handler.
                pushState(state)
            }
        }
    }

    /**
     * Handle the overflow event.
     */
    private fun overflowClicked(bsi: BottomSheetInterface) {
        overflowDisposable?.dispose()
        val bottomSheetViewDelegate = appInstallBottomSheetViewDelegateFactory.create()
        var disposable: Disposable? = null
        disposable = Flowable.combineLatest(
            bottomSheetViewDelegate.eventObserver(),
            stateObserver()
        ) { event, state -> event to state }
            .safeSubscribe { (event, state) ->
                when (event) {
                    Event.CloseAdClicked -> {
                        hideAppInstall()
                        if (state is State.AdInfoLoaded) {
                            trackingEventDispatcher.pushEvent(event to state.adMetadata)
                        }
                        // Ends this sheet's subscription after the first close, so later state
                        // changes no longer reach this handler.
                        disposable?.dispose()
                    }

                    else -> {}
                }
            }

        overflowDisposable = disposable
        bsi.showBottomSheet(bottomSheetViewDelegate)
    }

    /**
     * Show an app-install ad by inflating the view and pushing the loaded state.
     *
     * @param metaData the ad metadata
     */
    private fun showAppInstall(metaData: AdMetadata) {
        viewDelegateFactory.inflate()
        // Starts hidden; trackLoadedAds replaces it with a copy whose visibility follows the
        // player mode.
        stateSubject.onNext(State.AdInfoLoaded(metaData, false, experience))
    }

    /**
     * Hide the app-install ad by detaching the view and pushing the finished state.
     */
    private fun hideAppInstall() {
        viewDelegateFactory.detach()
        stateSubject.onNext(State.AdFinished)
    }

    /**
     * Empty until a view delegate has been attached.
     */
    override fun getObstructingViews(): Set<Obstruction> =
        viewDelegate?.getAllViews()?.map { Obstruction(it, Obstruction.Purpose.OTHER) }?.toSet()
            ?: emptySet()

    sealed class State : PresenterState, ViewDelegateState {
        // initialLandscape is a var so the portrait render can clear it in place.
        data class AdInfoLoaded(
            val adMetadata: AdMetadata,
            val visible: Boolean,
            val experience: Experience,
            var initialLandscape: Boolean = true,
        ) : State()

        object AdFinished : State()
    }

    sealed class Event : ViewDelegateEvent {
        object InstallClicked : Event()
        object OverflowClicked : Event()
        object CloseAdClicked : Event()
        object TrackAdBannerImpression : Event()
    }

    /**
     * Sets the view delegate container according to the orientation: the landscape container in
     * landscape mode, otherwise the portrait one. If there is no portrait container the landscape
     * one is used.
     */
    fun setViewDelegateContainers(landscapeContainer: ViewGroup, portraitContainer: ViewGroup?) {
        // startWith picks a container right away instead of waiting for the first configuration
        // change. distinctUntilChanged skips changes that keep the same container, e.g. with no
        // portrait container the landscape one is set only once.
        directSubscribe(
            configurationChangedObserver
                .map {}
                .startWith(Unit)
                .map {
                    when {
                        experience.isLandscapeMode(activity) -> landscapeContainer
                        portraitContainer != null -> portraitContainer
                        else -> landscapeContainer
                    }
                }
                .distinctUntilChanged()
        ) {
            setViewDelegateContainer(ViewDelegateContainer(it))
        }
    }

    /**
     * Sets the [ViewDelegateContainer] to the given container.
     */
    fun setRxViewDelegateContainer(rxLiveContainer: ViewGroup) {
        setViewDelegateContainer(ViewDelegateContainer(rxLiveContainer))
    }
}
