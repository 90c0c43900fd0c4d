/*
 * Builds the list of channel settings menu items and sends taps on them to analytics and
 * navigation. On creation it pushes a state with only auto hosting and raids. It then queries the
 * squad stream settings API and pushes a new state that adds squad streams when that feature is
 * enabled. On error it shows a network error toast and keeps the two-item list. Once a view
 * delegate is attached, each menu item click is tracked and then routed to the matching channel
 * preferences destination.
 */
package tv.twitch.android.feature.channelprefs.channelsettings

import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.feature.channelprefs.ChannelPreferencesDestination
import tv.twitch.android.feature.channelprefs.ChannelPreferencesRouter
import tv.twitch.android.shared.api.pub.channelprefs.SquadStreamSettingsApi
import tv.twitch.android.util.ToastUtil

class ChannelSettingsPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val channelPrefsRouter: ChannelPreferencesRouter,
    private val channelSettingsTracker: ChannelSettingsTracker,
    squadStreamSettingsApi: SquadStreamSettingsApi,
    toastUtil: Lazy<ToastUtil>,
) : RxPresenter<ChannelSettingsPresenter.State, ChannelSettingsViewDelegate>() {

    data class State(
        val menuItems: List<ChannelSettingsMenuItem>,
    ) : PresenterState, ViewDelegateState

    init {
        renderViewOnStateChange()

        // This state is pushed before the request completes, so the menu starts with auto hosting
        // and raids instead of being empty.
        pushState(State(menuItems = getChannelSettingsItems(isSquadStreamEnabled = false)))

        asyncSubscribe(
            squadStreamSettingsApi.getSquadStreamSettings(),
            { squadStreamSettings ->
                pushState(
                    State(
                        menuItems = getChannelSettingsItems(squadStreamSettings.isSquadStreamEnabled),
                    ),
                )
            },
            {
                toastUtil.get().showToast(tv.twitch.android.core.strings.R.string.network_error)
                // On error the list falls back to the same two items as the initial state, so
                // squad streams stays hidden.
                pushState(State(menuItems = getChannelSettingsItems(isSquadStreamEnabled = false)))
            },
        )
    }

    override fun attach(viewDelegate: ChannelSettingsViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(viewDelegate.eventObserver()) { event ->
            when (event) {
                is ChannelSettingsViewDelegate.Event.MenuItemClicked -> {
                    channelSettingsTracker.trackChannelPreferencesMenuItemTap(event.menuItem)
                    channelPrefsRouter.navigateToSettings(activity, event.menuItem.getChannelDestination())
                }
            }
        }
    }

    internal fun getChannelSettingsItems(isSquadStreamEnabled: Boolean): List<ChannelSettingsMenuItem> {
        // Squad streams is always appended last. True gives [AutoHosting, Raids, SquadStreams] and
        // false gives [AutoHosting, Raids].
        return CHANNEL_SETTINGS_ITEMS + if (isSquadStreamEnabled) {
            listOf(ChannelSettingsMenuItem.SquadStreams)
        } else {
            emptyList()
        }
    }

    /**
     * This when expression is exhaustive over the enum, so adding a ChannelSettingsMenuItem value
     * will not compile until it gets a destination here.
     */
    private fun ChannelSettingsMenuItem.getChannelDestination(): ChannelPreferencesDestination {
        return when(this) {
            ChannelSettingsMenuItem.AutoHosting -> ChannelPreferencesDestination.AutoHosting
            ChannelSettingsMenuItem.Raids -> ChannelPreferencesDestination.Raids
            ChannelSettingsMenuItem.SquadStreams -> ChannelPreferencesDestination.SquadStreams
        }
    }

    companion object {
        private val CHANNEL_SETTINGS_ITEMS = listOf(
            ChannelSettingsMenuItem.AutoHosting,
            ChannelSettingsMenuItem.Raids,
        )
    }
}
