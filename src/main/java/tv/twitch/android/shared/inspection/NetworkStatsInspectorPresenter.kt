/*
 * Keeps one State for the dialog, fed by the inspector's stats stream and by view events, and
 * pushes every change to the view; the recording itself and the saved switch live in the
 * inspector.
 */
package tv.twitch.android.shared.inspection

import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewEventObserver

/**
 * Drives the network stats debug dialog: the recorded requests, newest first, and the switch
 * that turns recording on or off.
 */
class NetworkStatsInspectorPresenter @Inject constructor(
    private val networkStatsInspector: NetworkStatsInspector,
    private val dialogDismissDelegate: DialogDismissDelegate
) : RxPresenter<NetworkStatsInspectorViewDelegate.State, NetworkStatsInspectorViewDelegate>() {

    private var state = NetworkStatsInspectorViewDelegate.State(
        statsList = emptyList(),
        isEnabled = networkStatsInspector.isEnabled
    )

    init {
        renderViewOnStateChange()
        pushState(state)

        // The inspector's subject gives its current list on subscribe, stored oldest first;
        // reversing shows [a, b, c] as [c, b, a].
        networkStatsInspector.observeStats().asyncSubscribe { stats ->
            updateState(state.copy(statsList = stats.reversed()))
        }

        viewEventObserver().directSubscribe { event ->
            when (event) {
                NetworkStatsInspectorViewDelegate.Event.CloseButtonClicked -> dialogDismissDelegate.dismiss()
                // The rows need no update here: the inspector's emptied list comes back through
                // the subscription above.
                NetworkStatsInspectorViewDelegate.Event.ClearButtonClicked -> networkStatsInspector.clear()
                is NetworkStatsInspectorViewDelegate.Event.EnabledSwitchClicked -> {
                    // A click carrying the value already held writes nothing and pushes nothing.
                    if (event.checked != state.isEnabled) {
                        networkStatsInspector.setEnabled(event.checked)
                        updateState(state.copy(isEnabled = event.checked))
                    }
                }
            }
        }
    }

    /**
     * Storing the state before pushing it keeps later copies from reverting the other field.
     */
    private fun updateState(newState: NetworkStatsInspectorViewDelegate.State) {
        state = newState
        pushState(newState)
    }
}
