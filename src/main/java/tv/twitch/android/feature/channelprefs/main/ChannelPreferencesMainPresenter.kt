/*
 * Decides which channel preference menu entries a user sees and routes taps on them. The menu list
 * is computed once from the account's partner or affiliate status and pushed as the only state at
 * construction, and renderViewOnStateChange makes the attached view render it. After attach, each
 * DestinationClicked event is tracked and then sent to the router as a matching destination.
 */
package tv.twitch.android.feature.channelprefs.main

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.channelprefs.ChannelPreferencesDestination
import tv.twitch.android.feature.channelprefs.ChannelPreferencesRouter

class ChannelPreferencesMainPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val accountManager: TwitchAccountManager,
    private val channelPrefsRouter: ChannelPreferencesRouter,
    private val tracker: ChannelPreferencesMainTracker,
) : RxPresenter<ChannelPreferencesMainPresenter.State, ChannelPreferencesMainViewDelegate>() {

    init {
        renderViewOnStateChange()
        pushState(State(getMenuItems()))
    }

    data class State(val menuItems: List<ChannelPreferencesMenuItem>) : PresenterState, ViewDelegateState

    override fun attach(viewDelegate: ChannelPreferencesMainViewDelegate) {
        super.attach(viewDelegate)

        viewDelegate.eventObserver()
            .ofType(ChannelPreferencesMainViewDelegate.Event.DestinationClicked::class.java)
            .directSubscribe { event -> onViewEventReceived(event) }
    }

    /**
     * Channel settings always comes first. Partner is checked before affiliate, so a partner
     * account gets PartnerSettings and never AffliateSettings, and an account that is neither gets
     * only channel settings.
     */
    private fun getMenuItems() =
        mutableListOf(ChannelPreferencesMenuItem.ChannelSettings).apply {
            if (accountManager.isPartner()) {
                add(ChannelPreferencesMenuItem.PartnerSettings)
            } else if (accountManager.isAffiliate()) {
                add(ChannelPreferencesMenuItem.AffliateSettings)
            }
        }

    private fun onViewEventReceived(event: ChannelPreferencesMainViewDelegate.Event.DestinationClicked) {
        // For every tap, tracking happens before navigation.
        tracker.trackChannelPreferencesMenuItemTap(event.menuItem)
        channelPrefsRouter.navigateToSettings(activity, event.menuItem.toChannelPreferencesDestination())
    }

    /**
     * Maps each menu item to its destination one to one. The exhaustive when stops compiling if a
     * menu item is added without a destination.
     */
    private fun ChannelPreferencesMenuItem.toChannelPreferencesDestination() = when (this) {
        ChannelPreferencesMenuItem.ChannelSettings -> ChannelPreferencesDestination.ChannelSettings
        ChannelPreferencesMenuItem.PartnerSettings -> ChannelPreferencesDestination.PartnerSettings
        ChannelPreferencesMenuItem.AffliateSettings -> ChannelPreferencesDestination.AffliateSettings
    }
}
