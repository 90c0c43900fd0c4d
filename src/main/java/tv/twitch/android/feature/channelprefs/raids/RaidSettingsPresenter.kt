/*
 * Loads and changes the incoming raid policy for the signed-in user and turns each result into
 * view state. Construction registers the state updater, ties rendering to state changes and starts
 * the fetch, so the screen stays on Loading until the first result arrives. Once a view is
 * attached, its policy selections are filtered against lastSentPolicy and sent to RaidSettingsApi.
 * A success becomes CurrentSettings, while a failure keeps the state and shows a network error
 * toast.
 */
package tv.twitch.android.feature.channelprefs.raids

import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.shared.api.pub.channelprefs.IncomingRaidPolicy
import tv.twitch.android.shared.api.pub.channelprefs.RaidSettingsApi
import tv.twitch.android.shared.ui.menus.util.debounceSettingsToggle
import tv.twitch.android.util.ToastUtil

class RaidSettingsPresenter @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val raidSettingsApi: RaidSettingsApi,
    private val raidSettingsTracker: RaidSettingsTracker,
    private val toastUtil: Lazy<ToastUtil>
) : RxPresenter<RaidSettingsPresenter.State, RaidSettingsViewDelegate>() {

    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()
        data class CurrentSettings(val selectedPolicy: IncomingRaidPolicy) : State()
    }

    sealed class Update : StateUpdateEvent {
        data class RaidSettingsLoaded(val policy: IncomingRaidPolicy) : Update()
        data class RaidSettingsUpdated(val policy: IncomingRaidPolicy) : Update()
        object RaidSettingsCallFailed : Update()
    }

    /**
     * The policy of the last update request sent, cleared when that request fails so the same
     * choice can be sent again.
     */
    private var lastSentPolicy: IncomingRaidPolicy? = null

    /**
     * Both a load and a successful update show the policy the server returned, while a failure
     * returns the current state, so a failed first fetch stays on Loading.
     */
    private val stateUpdater = object : StateUpdater<State, Update>(State.Loading) {
        override fun processStateUpdate(
            currentState: State,
            updateEvent: Update
        ): State {
            return when (updateEvent) {
                is Update.RaidSettingsLoaded -> State.CurrentSettings(updateEvent.policy)
                is Update.RaidSettingsUpdated -> State.CurrentSettings(updateEvent.policy)
                is Update.RaidSettingsCallFailed -> currentState
            }
        }
    }

    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()

        fetchRaidSettings()
    }

    override fun attach(viewDelegate: RaidSettingsViewDelegate) {
        super.attach(viewDelegate)

        // For example, after Restricted is sent, choosing Restricted again is dropped until a
        // failed request clears lastSentPolicy.
        viewDelegate
            .eventObserver()
            .debounceSettingsToggle()
            // Only pass on a selection when the chosen policy differs from the last one sent
            .filter { event ->
                (event as? RaidSettingsViewDelegate.Event.IncomingRaidPolicySelected)?.item
                    ?.let { item -> item != lastSentPolicy } ?: true
            }
            .directSubscribe {
                onViewEventReceived(it)
            }
    }

    private fun fetchRaidSettings() {
        raidSettingsApi.getIncomingRaidsPolicy()
            .asyncSubscribe(
                {
                    stateUpdater.pushStateUpdate(Update.RaidSettingsLoaded(it))
                },
                {
                    onRaidSettingsCallFailed()
                }
            )
    }

    private fun onViewEventReceived(event: RaidSettingsViewDelegate.Event) {
        when (event) {
            is RaidSettingsViewDelegate.Event.IncomingRaidPolicySelected -> {
                // Set before the request goes out, so a repeat of the same choice that arrives
                // while the request is in flight is already filtered.
                lastSentPolicy = event.item
                raidSettingsApi.setIncomingRaidsPolicy(
                    targetUser = accountManager.userId.toString(),
                    incomingRaidPolicy = event.item
                )
                    .asyncSubscribe(
                        {
                            // The state takes the policy from the response, not the one tapped.
                            stateUpdater.pushStateUpdate(Update.RaidSettingsUpdated(it))
                        },
                        {
                            // Clearing lets the user send the same choice again, while the state
                            // stays as it was.
                            lastSentPolicy = null
                            onRaidSettingsCallFailed()
                        }
                    )
                // Tracked for every selection that passes the filter, right after the request
                // starts and whatever its outcome.
                raidSettingsTracker.trackIncomingRaidsPolicyTapped(event.item)
            }
        }
    }

    /**
     * Shared by the fetch and update paths. Because toastUtil is Lazy, ToastUtil is only obtained
     * when the first failure occurs.
     */
    private fun onRaidSettingsCallFailed() {
        stateUpdater.pushStateUpdate(Update.RaidSettingsCallFailed)
        toastUtil.get().showToast(R.string.network_error)
    }
}
