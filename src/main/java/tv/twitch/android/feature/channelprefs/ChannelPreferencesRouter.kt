/*
 * Handles navigation within the channel preferences feature. It starts ChannelPreferencesActivity,
 * puts the main fragment in place, swaps in the screen for each ChannelPreferencesDestination and
 * opens the hosting-list dialogs. Every fragment or dialog change goes through the injected
 * IFragmentRouter with a fixed string tag, so a given screen always uses the same tag.
 * getNavigationInfo turns a destination into a new fragment paired with its tag, and
 * navigateToSettings passes that pair on. Because the class is a singleton, it keeps no activity
 * of its own, and each method takes the activity to act on.
 */
package tv.twitch.android.feature.channelprefs

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import javax.inject.Singleton
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.AutohostListFragment
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.edit.AutohostListEditDialogFragment
import tv.twitch.android.feature.channelprefs.autohost.hostinglist.search.AutohostListSearchDialogFragment
import tv.twitch.android.feature.channelprefs.autohost.main.AutohostMainSettingsFragment
import tv.twitch.android.feature.channelprefs.autohost.priority.AutohostPriorityFragment
import tv.twitch.android.feature.channelprefs.channelsettings.ChannelSettingsFragment
import tv.twitch.android.feature.channelprefs.emotes.EmoteSettingsPrefixFragment
import tv.twitch.android.feature.channelprefs.emotes.EmotesSettingsFragment
import tv.twitch.android.feature.channelprefs.main.ChannelPreferencesMainFragment
import tv.twitch.android.feature.channelprefs.raids.RaidSettingsFragment
import tv.twitch.android.feature.channelprefs.squads.SquadStreamSettingsFragment
import tv.twitch.android.routing.routers.IChannelPreferencesRouter
import tv.twitch.android.routing.routers.IFragmentRouter

@Singleton
class ChannelPreferencesRouter @Inject constructor(private val fragmentRouter: IFragmentRouter) : IChannelPreferencesRouter {

    override fun launchChannelPreferences(activity: FragmentActivity) {
        // An explicit intent with no extras. The activity shows the main screen itself from its
        // onCreate.
        activity.startActivity(Intent(activity, ChannelPreferencesActivity::class.java))
    }

    fun showMainChannelPreferences(activity: FragmentActivity) {
        // Called from ChannelPreferencesActivity.onCreate only when there is no saved state. The
        // main fragment is added as the default fragment with no back stack entry, under the tag
        // ChannelPreferencesMainTag.
        fragmentRouter.addDefaultFragmentWithoutBackStack(
                activity,
                ChannelPreferencesMainFragment(),
                "ChannelPreferencesMainTag"
        )
    }

    fun navigateToSettings(activity: FragmentActivity, destination: ChannelPreferencesDestination) {
        // The fragment and tag built for the destination are handed to addOrRecreateFragment, with
        // null as the last argument.
        getNavigationInfo(destination)?.apply {
            fragmentRouter.addOrRecreateFragment(activity, fragment, tag, null)
        }
    }

    fun openHostingListSearchDialog(activity: FragmentActivity) {
        // The search and edit dialogs each have their own tag, so each one is shown through
        // showDialogFragmentIfEmpty under a distinct name.
        fragmentRouter.showDialogFragmentIfEmpty(
                activity,
                AutohostListSearchDialogFragment(),
                "AutohostListSearchDialogTag"
        )
    }

    fun openHostingListEditDialog(activity: FragmentActivity) {
        fragmentRouter.showDialogFragmentIfEmpty(
                activity,
                AutohostListEditDialogFragment(),
                "AutohostListEditDialogTag"
        )
    }

    /**
     * Pairs a screen's fragment with the tag it is added under.
     */
    data class NavigationInfo(
            val fragment: Fragment,
            val tag: String
    )

    /**
     * Each call builds a new fragment instance, so no fragment object is reused from one
     * navigation to the next.
     */
    private fun getNavigationInfo(destination: ChannelPreferencesDestination): NavigationInfo? =
            when (destination) {
                ChannelPreferencesDestination.ChannelSettings -> NavigationInfo(ChannelSettingsFragment(), "ChannelSettingsFragmentTag")
                ChannelPreferencesDestination.AutoHosting -> NavigationInfo(AutohostMainSettingsFragment(), "AutohostMainSettingsTag")
                ChannelPreferencesDestination.HostingPriority -> NavigationInfo(AutohostPriorityFragment(), "AutohostPriorityFragmentTag")
                ChannelPreferencesDestination.HostingList -> NavigationInfo(AutohostListFragment(), "AutohostListFragmentTag")
                ChannelPreferencesDestination.Raids -> NavigationInfo(RaidSettingsFragment(), "RaidSettingsTag")
                ChannelPreferencesDestination.SquadStreams -> NavigationInfo(SquadStreamSettingsFragment(), "SquadStreamSettingsTag")
                ChannelPreferencesDestination.Emotes -> NavigationInfo(EmotesSettingsFragment(), "EmotesTag")
                ChannelPreferencesDestination.EmotePrefix -> NavigationInfo(EmoteSettingsPrefixFragment(), "EmoteSettingsPrefixTag")
                /**
                 * PartnerSettings and AffliateSettings both lead to the emotes screen, using the
                 * same fragment type and the same EmotesTag tag as Emotes.
                 */
                ChannelPreferencesDestination.PartnerSettings,
                ChannelPreferencesDestination.AffliateSettings -> NavigationInfo(EmotesSettingsFragment(), "EmotesTag")
            }

}
