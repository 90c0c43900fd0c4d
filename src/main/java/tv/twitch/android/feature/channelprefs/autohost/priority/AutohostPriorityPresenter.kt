/*
 * Loads the account's autohost priority as soon as the presenter is built, shows it, and sends the
 * user's new choice back to the settings API. Each result or failure is pushed as an Update to the
 * state updater, which turns it into a State that the view renders. Once a view is attached, its
 * selection events have repeats removed and are debounced, then tracked and sent as a set request.
 * Any failed call keeps the current state and shows a network-error toast.
 */
package tv.twitch.android.feature.channelprefs.autohost.priority

import dagger.Lazy
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.rxutil.AutoDisposeProperty
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.channelprefs.autohost.AutohostingTracker
import tv.twitch.android.shared.api.pub.channelprefs.AutohostPriority
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsApi
import tv.twitch.android.shared.ui.menus.util.debounceSettingsToggle
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.ToastUtil

class AutohostPriorityPresenter @Inject constructor(
    private val accountManager: TwitchAccountManager,
    private val autohostSettingsApi: AutohostSettingsApi,
    private val autohostingTracker: AutohostingTracker,
    private val toastUtil: Lazy<ToastUtil>
) : RxPresenter<AutohostPriorityPresenter.State, AutohostPriorityViewDelegate>() {

    /**
     * Holds the subscription of the latest set request, and each new selection reassigns it.
     */
    private var priorityUpdateDisposable: Disposable? by AutoDisposeProperty()
    /**
     * Starts in Loading so the view shows its spinner until the first fetch answers.
     */
    private val stateUpdater = AutohostPriorityStateUpdater(State.Loading)

    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        // The fetch starts at construction, before any view is attached, so the priority may
        // already be loaded when attach runs.
        fetchAutohostPriority()
    }

    override fun attach(viewDelegate: AutohostPriorityViewDelegate) {
        super.attach(viewDelegate)
        // distinctUntilChanged drops a selection equal to the one just before it, so tapping the
        // already chosen option twice sends one request.
        directSubscribe(viewDelegate.eventObserver().distinctUntilChanged().debounceSettingsToggle()) { event ->
            when (event) {
                is AutohostPriorityViewDelegate.Event.AutohostPrioritySelected -> updateAutohostPriority(event.item)
            }
        }
    }

    private fun fetchAutohostPriority() {
        asyncSubscribe(
            autohostSettingsApi.getAutohostPriority(),
            { priority ->
                stateUpdater.pushStateUpdate(Update.HostingPriorityLoaded(priority))
            },
            {
                onHostingPriorityCallFailed()
            }
        )
    }

    private fun updateAutohostPriority(priority: AutohostPriority) {
        // Tracking runs before the request, so a tap is recorded even if the call then fails.
        autohostingTracker.trackHostingPriorityTapped(priority)
        priorityUpdateDisposable = autohostSettingsApi.setAutohostPriority(accountManager.userId.toString(), priority).async().safeSubscribe(
            { priority ->
                stateUpdater.pushStateUpdate(Update.HostingPriorityUpdated(priority))
            },
            {
                onHostingPriorityCallFailed()
            }
        )
    }

    /**
     * Shared by fetch and update failures; after a failed fetch the state stays Loading.
     */
    private fun onHostingPriorityCallFailed() {
        stateUpdater.pushStateUpdate(Update.HostingPriorityCallFailed)
        toastUtil.get().showToast(R.string.network_error)
    }

    /**
     * Each State is both presenter and view state, so the same object goes straight to render.
     */
    sealed class State : PresenterState, ViewDelegateState {

        object Loading : State()
        data class CurrentSettings(val selectedPriority: AutohostPriority) : State()
    }

    sealed class Update : StateUpdateEvent {
        data class HostingPriorityLoaded(val priority: AutohostPriority) : Update()
        data class HostingPriorityUpdated(val priority: AutohostPriority) : Update()
        object HostingPriorityCallFailed : Update()
    }
}
