/*
 * Drives the autohost settings screen. On creation it shows Loading and fetches the current
 * settings. Each settings toggle is tracked and then sent as a one-field update, and the settings
 * the API returns become the new state. A menu-row tap is tracked and routed to the hosting list
 * or hosting priority screen. A failed fetch or update only shows a network error toast.
 */
package tv.twitch.android.feature.channelprefs.autohost.main

import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.channelprefs.ChannelPreferencesDestination
import tv.twitch.android.feature.channelprefs.ChannelPreferencesRouter
import tv.twitch.android.feature.channelprefs.autohost.AutohostingTracker
import tv.twitch.android.feature.channelprefs.autohost.main.AutohostMainSettingsViewDelegate.Event
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsApi
import tv.twitch.android.shared.api.pub.channelprefs.AutohostSettingsModel
import tv.twitch.android.shared.ui.menus.util.debounceSettingsToggle
import tv.twitch.android.util.ToastUtil

class AutohostMainSettingsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val autohostSettingsApi: AutohostSettingsApi,
    private val autohostingTracker: AutohostingTracker,
    private val channelPreferencesRouter: ChannelPreferencesRouter,
    private val toastUtil: Lazy<ToastUtil>
) : RxPresenter<AutohostMainSettingsPresenter.State, AutohostMainSettingsViewDelegate>() {

    init {
        renderViewOnStateChange()
        pushState(State.Loading)
        // The load starts when the presenter is built, before any view is attached; a successful
        // result replaces Loading with CurrentSettings.
        asyncSubscribe(
            autohostSettingsApi.getAutohostSettings(),
            { pushState(State.CurrentSettings(it)) },
            { onAutohostSettingsCallFailed() }
        )
    }

    override fun attach(viewDelegate: AutohostMainSettingsViewDelegate) {
        super.attach(viewDelegate)
        // distinctUntilChanged drops an event equal to the one just before it, before the stream
        // reaches debounceSettingsToggle.
        directSubscribe(viewDelegate.eventObserver().distinctUntilChanged().debounceSettingsToggle(), ::onViewEventReceived)
    }

    private fun onViewEventReceived(event: Event) {
        when (event) {
            is Event.AutohostChannelsToggled -> {
                autohostingTracker.trackAutohostingEnabledToggled(event.isEnabled)
                // Only the toggled field is passed; the other two parameters keep their null
                // defaults.
                updateSettings(isAutohostingEnabled = event.isEnabled)
            }
            is Event.HostTeamChannelsToggled -> {
                autohostingTracker.trackTeamAutohostEnabledToggled(event.isEnabled)
                updateSettings(isTeamAutohostingEnabled = event.isEnabled)
            }
            is Event.HostPrerecordedVideosToggled -> {
                autohostingTracker.trackPrerecordedAutohostEnabledToggled(event.isEnabled)
                updateSettings(isPrerecordedAutohostingEnabled = event.isEnabled)
            }
            is Event.AutohostMenuItemClicked -> {
                autohostingTracker.trackAutohostingMenuItemTap(event.menuItem)
                // The when covers both AutohostMenuItem values, so each row opens its own
                // destination.
                channelPreferencesRouter.navigateToSettings(
                    activity,
                    when (event.menuItem) {
                        AutohostMenuItem.HostingList -> ChannelPreferencesDestination.HostingList
                        AutohostMenuItem.HostingPriority -> ChannelPreferencesDestination.HostingPriority
                    }
                )
            }
        }
    }

    /**
     * onViewEventReceived calls this with exactly one named argument, so each request carries one
     * non-null setting.
     */
    private fun updateSettings(
        isAutohostingEnabled: Boolean? = null,
        isTeamAutohostingEnabled: Boolean? = null,
        isPrerecordedAutohostingEnabled: Boolean? = null
    ) {
        // Each toggle starts its own request, using the signed-in account's userId as a string.
        // Whichever response arrives replaces the whole displayed state with the server's model.
        asyncSubscribe(
            autohostSettingsApi.updateAutohostSettings(
                accountManager.userId.toString(),
                isAutohostingEnabled,
                isTeamAutohostingEnabled,
                isPrerecordedAutohostingEnabled
            ),
            { pushState(State.CurrentSettings(it)) },
            { onAutohostSettingsCallFailed() }
        )
    }

    /**
     * The state is left as it was: a failed load stays on Loading, a failed update keeps the
     * settings last stored.
     */
    private fun onAutohostSettingsCallFailed() {
        toastUtil.get().showToast(R.string.network_error)
    }

    /**
     * Loading holds from creation until the first successful fetch or update. After that,
     * CurrentSettings holds the model the API returned last.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()
        data class CurrentSettings(val settings: AutohostSettingsModel) : State()
    }
}
