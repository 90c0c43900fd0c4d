/*
 * Runs the player debug sheet through a state machine. Switch events from the view become toast
 * actions. Each action writes the debug preference and reloads the player counts, then registers
 * or unregisters a location-change listener with the analytics tracker. A Ready event carries the
 * reloaded counts into a new state, which is rendered. Counts are first loaded when the presenter
 * becomes active, so the view shows Init until then.
 */
package tv.twitch.android.shared.player.debug

import javax.inject.Inject
import tv.twitch.android.app.core.ApplicationContext
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.provider.experiments.helpers.PlayerSelectionExperiment
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.location.OnLocationChangeListener
import tv.twitch.android.shared.player.PlayerInteractionDebugSharedPreferencesFile
import tv.twitch.android.shared.player.PlayerInteractionSharedPreferencesFile

class PlayerDebugSettingsPresenter @Inject constructor(
    private val debugSharedPrefsFile: PlayerInteractionDebugSharedPreferencesFile,
    private val analyticsTracker: AnalyticsTracker,
    private val playerSelectionExperiment: PlayerSelectionExperiment
) : RxPresenter<PlayerDebugSettingsPresenter.State, PlayerDebugSettingsViewDelegate>() {

    /**
     * Init carries no data. InteractionsLoaded holds the live and created player counts and the
     * toast flag read from shared preferences.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Init : State()
        data class InteractionsLoaded(
            val livePlayersCount: Int,
            val totalPlayersCount: Int,
            val isToastEnabled: Boolean
        ) : State()
    }

    /**
     * View events come from the toast switch. Ready is pushed only by this presenter, each time
     * with freshly loaded data.
     */
    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            object EnableToast : View()
            object DisableToast : View()
        }

        data class Ready(val state: State.InteractionsLoaded) : Event()
    }

    sealed class Action : PresenterAction {
        object EnableToast : Action()
        object DisableToast : Action()
    }

    private var vvdd: PlayerDebugSettingsViewDelegate? = null

    /**
     * Starts in Init. Every state change after that comes from a Ready event, because toggle
     * events leave the state as it is.
     */
    private val stateMachine: StateMachine<State, Event, Action> =
        StateMachine(
            State.Init,
            executeAction = { action ->
                when (action) {
                    // Both actions go through onToastFlagChanged, which pushes its own Ready
                    // event, so each executed action leads to a second state update.
                    Action.DisableToast -> onToastFlagChanged(false)
                    Action.EnableToast -> onToastFlagChanged(true)
                }
            },
            resolveStateAndAction = { state, event ->
                when (event) {
                    is Event.Ready -> noAction(event.state)
                    // The current state is kept and only the matching action is scheduled. The
                    // switch and counts update once that action's Ready event arrives.
                    Event.View.DisableToast -> state + Action.DisableToast
                    Event.View.EnableToast -> state + Action.EnableToast
                }
            }
        )

    init {
        // Each state the machine emits is rendered to the attached delegate, and each view event
        // is fed back into the machine.
        registerStateMachine(stateMachine)
        renderViewOnStateChange()

        directSubscribe(viewEventObserver()) { viewEvent ->
            stateMachine.pushEvent(viewEvent)
        }
    }

    override fun onActive() {
        super.onActive()
        // Reloads on every activation, so counts that changed while the sheet was inactive are
        // shown when it becomes active again.
        stateMachine.pushEvent(Event.Ready(loadInteractionData()))
    }

    override fun attach(viewDelegate: PlayerDebugSettingsViewDelegate) {
        super.attach(viewDelegate)
        vvdd = viewDelegate
    }

    /**
     * The preference is written before the reload, so the Ready event reflects the new flag. For
     * example, enabling writes true, and the reloaded state then has isToastEnabled true.
     */
    private fun onToastFlagChanged(isToastEnabled: Boolean) {
        debugSharedPrefsFile.setPlayersCountToastEnabled(isToastEnabled)
        stateMachine.pushEvent(Event.Ready(loadInteractionData()))

        if (isToastEnabled) {
            // Shows the interaction data toast on every location change while enabled
            analyticsTracker.registerOnLocationChangeListener(
                OnLocationChangeListener.Key.PlayerDebugToast,
                object : OnLocationChangeListener {
                    override fun onLocationChanged(location: String?) {
                        // A new debug preferences file is built from the application context on
                        // each location change instead of using the injected one. The player
                        // implementation is read at that moment.
                        PlayerInteractionDebugSharedPreferencesFile(ApplicationContext.instance.context)
                            .toastInteractionDataIfEnabled(playerSelectionExperiment.playerImplementation)
                    }
                }
            )
        } else {
            // Removes the listener under the same key it was registered with, so the
            // location-change toasts stop.
            analyticsTracker.unregisterOnLocationChangeListener(OnLocationChangeListener.Key.PlayerDebugToast)
        }
    }

    private fun loadInteractionData(): State.InteractionsLoaded {
        // Counts are read for whichever player implementation the experiment reports at the time
        // of the call.
        val sharedPrefs = PlayerInteractionSharedPreferencesFile(
            ApplicationContext.instance.context,
            playerSelectionExperiment.playerImplementation
        )
        // createdPlayersCount fills totalPlayersCount, and the toast flag comes from the injected
        // debug preferences file.
        return State.InteractionsLoaded(
            sharedPrefs.livePlayersCount(),
            sharedPrefs.createdPlayersCount(),
            debugSharedPrefsFile.isPlayersCountToastEnabled()
        )
    }
}
