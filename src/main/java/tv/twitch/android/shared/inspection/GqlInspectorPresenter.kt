/*
 * Keeps a single State value for the dialog and pushes it again on every change. New recorded
 * events, the enabled switch and both filter switches all go through updateState, each copying the
 * current state. Close and clear go straight to the dismiss delegate and the inspector without
 * touching the state.
 */
package tv.twitch.android.shared.inspection

import javax.inject.Inject
import tv.twitch.android.core.fragments.DialogDismissDelegate
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.network.graphql.GqlInspector

/**
 * Drives the GraphQL inspector dialog: the inspector's recorded events, the switch that turns
 * recording on for the next launch, and the Fetch / Completed row filters.
 */
class GqlInspectorPresenter @Inject constructor(
    private val gqlInspector: GqlInspector,
    private val dialogDismissDelegate: DialogDismissDelegate
) : RxPresenter<GqlInspectorViewDelegate.State, GqlInspectorViewDelegate>() {

    /**
     * Events start empty and both filters are allowed; the enabled switch starts from the
     * inspector's stored next-launch setting.
     */
    private var state = GqlInspectorViewDelegate.State(
        gqlInspectionEvents = emptyList(),
        showRestartToast = false,
        enabledForNextLaunch = gqlInspector.isEnabledForNextAppLaunch(),
        allowFetch = true,
        allowCompleted = true
    )

    init {
        renderViewOnStateChange()
        pushState(state)

        // Each emission replaces the whole event list, and showRestartToast is cleared so the
        // restart toast is not requested again by unrelated updates.
        gqlInspector.gqlInspectionEventListObservable.asyncSubscribe { events ->
            updateState(state.copy(gqlInspectionEvents = events, showRestartToast = false))
        }

        viewEventObserver().directSubscribe { event ->
            when (event) {
                GqlInspectorViewDelegate.Event.CloseButtonClicked -> dialogDismissDelegate.dismiss()
                GqlInspectorViewDelegate.Event.ClearButtonClicked -> gqlInspector.clear()
                is GqlInspectorViewDelegate.Event.EnabledSwitchClicked -> onEnabledSwitchClicked(event.checked)
                is GqlInspectorViewDelegate.Event.FetchSwitchClicked ->
                    updateState(state.copy(allowFetch = event.checked, showRestartToast = false))
                is GqlInspectorViewDelegate.Event.CompletedSwitchClicked ->
                    updateState(state.copy(allowCompleted = event.checked, showRestartToast = false))
            }
        }
    }

    /**
     * Recording starts or stops only at the next launch, so a change of the switch asks for a
     * restart once.
     */
    private fun onEnabledSwitchClicked(checked: Boolean) {
        // Because the write happens only on a real change, choosing the current value again
        // neither stores it nor asks for the toast.
        val changed = checked != state.enabledForNextLaunch
        if (changed) {
            gqlInspector.setEnabledForNextAppLaunch(checked)
        }
        updateState(state.copy(enabledForNextLaunch = checked, showRestartToast = changed))
    }

    private fun updateState(newState: GqlInspectorViewDelegate.State) {
        // The field must track what was pushed, because every handler builds the next state by
        // copying it.
        state = newState
        pushState(newState)
    }
}
