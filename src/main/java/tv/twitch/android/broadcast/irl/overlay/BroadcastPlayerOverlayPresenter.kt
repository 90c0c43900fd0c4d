/*
 * Builds the broadcast overlay's screen from two inputs. The public setters and the view
 * delegate's events turn into Update objects on one dispatcher. A scan folds those updates into a
 * running OverlayViewModel. combineLatest pairs that model with the attached view and the
 * presenter state, and each emission becomes one render call. User taps go out on a separate
 * ViewEvent stream, and some taps are tracked first. The presenter starts in BroadcastSetup, where
 * the model's content is not rendered, and stays there until startBroadcasting is called.
 */
package tv.twitch.android.broadcast.irl.overlay

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

import java.text.NumberFormat

import javax.inject.Inject

import tv.twitch.android.broadcast.BroadcastTracker
import tv.twitch.android.broadcast.debug.toFormattedBandwidthStats
import tv.twitch.android.broadcast.debug.FormattedBandwidthStats
import tv.twitch.android.broadcast.irl.warning.BroadcastWarningPresenter
import tv.twitch.android.broadcast.uptime.BroadcastUptimePresenter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.broadcast.viewercount.BroadcastViewerCountPresenter
import tv.twitch.android.util.safeSubscribe
import tv.twitch.broadcast.BandwidthStat

class BroadcastPlayerOverlayPresenter @Inject constructor(
    private val broadcastTracker: BroadcastTracker,
    private val broadcastUptimePresenter: BroadcastUptimePresenter,
    private val broadcastViewerCountPresenter: BroadcastViewerCountPresenter,
    private val broadcastWarningPresenter: BroadcastWarningPresenter,
    private val numberFormat: NumberFormat
) : RxPresenter<BroadcastPlayerOverlayPresenter.State, BroadcastPlayerOverlayViewDelegate>() {

    /**
     * BroadcastSetup maps to the delegate's setup state and ignores the model, while Broadcasting
     * maps to a delegate state built from the model's fields.
     */
    sealed class State : PresenterState {
        object BroadcastSetup : State()
        object Broadcasting : State()
    }

    /**
     * Events sent to callers of observeViewEvents; the delegate's LiveTextClicked has no
     * counterpart here because it is handled inside this presenter.
     */
    sealed class ViewEvent {
        object OverlayUnlocked : ViewEvent()
        object CameraSwapped : ViewEvent()
        object MoreOptionsSelected : ViewEvent()
        object BroadcastEnded : ViewEvent()
        object BroadcastExited : ViewEvent()
    }

    /**
     * These defaults are the scan seed, so before any update the overlay shows an empty title, no
     * bandwidth stats and zero counts, and it shows the viewer-count label because
     * isDurationShowing starts false.
     */
    data class OverlayViewModel(
        val isOverlayLocked: Boolean = false,
        val broadcastTitle: String = "",
        val broadcastDescription: String = "",
        val bandwidthStat: FormattedBandwidthStats? = null,
        val durationSecs: Long = 0L,
        val isMuted: Boolean = false,
        val viewerCount: Int = 0,
        val isDurationShowing: Boolean = false
    )

    /**
     * Each case sets one model field, except two: LiveTextLabelUpdated flips a flag, and
     * BandwidthWarningToggled leaves the model unchanged and drives the warning presenter instead.
     */
    sealed class Update {
        data class OverlayLockedUpdated(val isOverlayLocked: Boolean) : Update()
        data class BroadcastTitleUpdated(val title: String) : Update()
        data class BroadcastDescriptionUpdated(val description: String) : Update()
        data class BandwidthStatsUpdated(val bandwidthStat: BandwidthStat) : Update()
        object LiveTextLabelUpdated : Update()
        data class LiveDurationUpdated(val durationSecs: Long) : Update()
        data class ViewerCountUpdated(val viewerCount: Int) : Update()
        data class MicrophoneAudioToggled(val isMuted: Boolean) : Update()
        data class BandwidthWarningToggled(val isVisible: Boolean) : Update()
    }

    /**
     * Outgoing stream of user intents for observers outside this presenter.
     */
    private val viewEventDispatcher = EventDispatcher<ViewEvent>()
    /**
     * Internal stream that feeds every Update into the scan in observeOverlayViewModel.
     */
    private val updateEventDispatcher = EventDispatcher<Update>()

    /**
     * Declared with DisposeOn.INACTIVE; onActive assigns a new subscription to it each time the
     * presenter becomes active.
     */
    private var viewerCountUpdatesDisposable: Disposable? by AutoDisposeProperty(DisposeOn.INACTIVE)

    init {
        // Registered so the uptime, viewer-count and warning presenters receive the same lifecycle
        // events as this one.
        registerSubPresentersForLifecycleEvents(
            broadcastUptimePresenter,
            broadcastViewerCountPresenter,
            broadcastWarningPresenter
        )

        // This emits only after both sources have emitted; the scan emits its seed at once, so the
        // first render waits for viewAndStateObserver. After that, each new update or state change
        // renders again with the latest values of the other source.
        Flowable.combineLatest(
            viewAndStateObserver(),
            observeOverlayViewModel()
        ) { (view, state), viewModel ->
            Triple(view, state, viewModel)
        }.directSubscribe {
            onPresenterStateChanged(it.first, it.second, it.third)
        }

        // Pushed after the combined subscription exists, so the setup state reaches the render
        // path.
        pushState(State.BroadcastSetup)

        // Subscribed in init rather than onActive, so the duration keeps being folded into the
        // model whatever the presenter's activity.
        observeUptimeUpdates()
    }

    override fun attach(viewDelegate: BroadcastPlayerOverlayViewDelegate) {
        // Subscribes to delegate events before super.attach and gives the warning presenter its
        // container from this delegate.
        viewDelegate.eventObserver().directSubscribe { onViewDelegateEventReceived(it) }
        broadcastWarningPresenter.setViewDelegateContainer(viewDelegate.connectionWarningContainer)
        super.attach(viewDelegate)
    }

    override fun onActive() {
        super.onActive()

        // Viewer counts reach the model only through this subscription, so while it is not set the
        // model keeps its last count.
        viewerCountUpdatesDisposable = broadcastViewerCountPresenter
            .observeViewerCountUpdates()
            .safeSubscribe { updateEventDispatcher.pushEvent(Update.ViewerCountUpdated(it)) }
    }

    fun observeViewEvents(): Flowable<ViewEvent> = viewEventDispatcher.eventObserver()

    /**
     * After this, every render carries the model's title, mute, lock, stats and live label.
     */
    fun startBroadcasting() = pushState(State.Broadcasting)

    /**
     * Only locks the overlay; it is unlocked only by the delegate's OverlayUnlocked event.
     */
    fun lockOverlay() = updateEventDispatcher.pushEvent(Update.OverlayLockedUpdated(true))

    fun setBroadcastTitle(title: String) = updateEventDispatcher.pushEvent(Update.BroadcastTitleUpdated(title))

    fun setBroadcastDescription(description: String) =
        updateEventDispatcher.pushEvent(Update.BroadcastDescriptionUpdated(description))

    fun setMuted(muted: Boolean) = updateEventDispatcher.pushEvent(Update.MicrophoneAudioToggled(muted))

    fun setBandwidthStat(bandwidthStat: BandwidthStat) =
        updateEventDispatcher.pushEvent(Update.BandwidthStatsUpdated(bandwidthStat))

    fun toggleBandwidthWarningVisibility(visible: Boolean) =
        updateEventDispatcher.pushEvent(Update.BandwidthWarningToggled(visible))

    private fun observeUptimeUpdates() {
        // distinctUntilChanged drops repeated seconds values, so an unchanged uptime causes no
        // extra update or render.
        broadcastUptimePresenter.observeUptimeInSeconds()
            .distinctUntilChanged()
            .directSubscribe { updateEventDispatcher.pushEvent(Update.LiveDurationUpdated(it)) }
    }

    // Folds every update into the latest overlay view model
    private fun observeOverlayViewModel() = updateEventDispatcher.eventObserver()
        .scan(OverlayViewModel()) { model, update -> updateOverlayViewModel(model, update) }

    private fun onViewDelegateEventReceived(event: BroadcastPlayerOverlayViewDelegate.Event) {
        when (event) {
            // Unlocking is tracked, reported outward and written into the model, in that order.
            BroadcastPlayerOverlayViewDelegate.Event.OverlayUnlocked -> {
                broadcastTracker.trackScreenLocked(false)
                viewEventDispatcher.pushEvent(ViewEvent.OverlayUnlocked)
                updateEventDispatcher.pushEvent(Update.OverlayLockedUpdated(false))
            }
            BroadcastPlayerOverlayViewDelegate.Event.CameraSwapped -> {
                viewEventDispatcher.pushEvent(ViewEvent.CameraSwapped)
            }
            BroadcastPlayerOverlayViewDelegate.Event.MoreOptionsSelected -> {
                broadcastTracker.trackTapUiInteraction("select_more")
                viewEventDispatcher.pushEvent(ViewEvent.MoreOptionsSelected)
            }
            // Tapping the live text is tracked and toggles the label between viewer count and
            // duration; nothing is sent to outside observers.
            BroadcastPlayerOverlayViewDelegate.Event.LiveTextClicked -> {
                broadcastTracker.trackTapUiInteraction("select_viewers")
                updateEventDispatcher.pushEvent(Update.LiveTextLabelUpdated)
            }
            BroadcastPlayerOverlayViewDelegate.Event.BroadcastEnded -> {
                viewEventDispatcher.pushEvent(ViewEvent.BroadcastEnded)
            }
            BroadcastPlayerOverlayViewDelegate.Event.BroadcastExited -> {
                broadcastTracker.trackTapUiInteraction("exit_broadcast_pre")
                viewEventDispatcher.pushEvent(ViewEvent.BroadcastExited)
            }
        }
    }

    /**
     * Returns a new model for each update and has no side effect except in the warning branch. For
     * example, if isDurationShowing is false, one LiveTextLabelUpdated makes it true and a second
     * makes it false again.
     */
    private fun updateOverlayViewModel(model: OverlayViewModel, update: Update): OverlayViewModel {
        return when (update) {
            is Update.OverlayLockedUpdated -> {
                model.copy(isOverlayLocked = update.isOverlayLocked)
            }
            is Update.BroadcastTitleUpdated -> {
                model.copy(broadcastTitle = update.title)
            }
            is Update.BroadcastDescriptionUpdated -> {
                model.copy(broadcastDescription = update.description)
            }
            is Update.BandwidthStatsUpdated -> {
                // Raw stats are formatted with the injected NumberFormat as they are folded in, so
                // the model only holds formatted values.
                model.copy(bandwidthStat = update.bandwidthStat.toFormattedBandwidthStats(numberFormat))
            }
            Update.LiveTextLabelUpdated -> {
                model.copy(isDurationShowing = !model.isDurationShowing)
            }
            is Update.LiveDurationUpdated -> {
                model.copy(durationSecs = update.durationSecs)
            }
            is Update.MicrophoneAudioToggled -> {
                model.copy(isMuted = update.isMuted)
            }
            is Update.ViewerCountUpdated -> {
                model.copy(viewerCount = update.viewerCount)
            }
            is Update.BandwidthWarningToggled -> {
                // Shows or hides the warning as the update is folded; the unchanged model is still
                // emitted by scan and so triggers a render with the same content.
                broadcastWarningPresenter.run { if (update.isVisible) show() else hide() }
                model
            }
        }
    }

    private fun onPresenterStateChanged(
        delegate: BroadcastPlayerOverlayViewDelegate,
        state: State,
        model: OverlayViewModel
    ) {
        // Converts presenter state plus model into the delegate's state; the model only matters in
        // Broadcasting.
        val delegateState = when (state) {
            State.BroadcastSetup -> BroadcastPlayerOverlayViewDelegate.State.BroadcastSetup
            State.Broadcasting -> {
                BroadcastPlayerOverlayViewDelegate.State.Broadcasting(
                    broadcastTitle = model.broadcastTitle,
                    broadcastDescription = model.broadcastDescription,
                    isOverlayLocked = model.isOverlayLocked,
                    isMuted = model.isMuted,
                    bandwidthStat = model.bandwidthStat,
                    liveDurationLabel = if (model.isDurationShowing) {
                        BroadcastPlayerOverlayViewDelegate.LiveTextLabel.DurationLabel(model.durationSecs)
                    } else {
                        BroadcastPlayerOverlayViewDelegate.LiveTextLabel.ViewerCountLabel(model.viewerCount)
                    }
                )
            }
        }
        // Called on every combined emission, including ones whose content did not change.
        delegate.render(delegateState)
    }
}
