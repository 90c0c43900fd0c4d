package tv.twitch.android.feature.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.pager.PageFragmentProvider
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.profile.about.ProfileInfoFragment
import tv.twitch.android.feature.profile.chat.ChannelChatViewFragment
import tv.twitch.android.feature.profile.home.ProfileHomeFragment
import tv.twitch.android.feature.profile.schedule.ProfileScheduleFragment
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.profile.ProfileResponseModel

/**
 * The page provider for profile view pager.
 */

class ProfilePagerProvider @Inject constructor(
    private val activity: FragmentActivity,
    private val tracker: ProfilePagerTracker,
    profileResponseModel: ProfileResponseModel,
    private val arguments: Bundle?

) :
    PageFragmentProvider {

    /**
     * Tabs follow the enum's declaration order, so reordering ProfileScope reorders the pager. For
     * example, position 4 is CLIPS and position 5 is CHAT.
     */
    private val profileScopes: List<ProfileScope> = ProfileScope.values().toList()
    private val channelModel: ChannelModel = profileResponseModel.channelModel

    /**
     * Create a fragment given the position and setup a bundle containing info for the fragments
     *
     * @param position the position for the fragment
     * @return the fragment made based on the position.
     */
    override fun createFragment(position: Int): Fragment {
        // A position outside the list falls back to the first scope (HOME) instead of throwing.
        // The title and tracking lookups use the same fallback, so they stay consistent.
        val profileScope = profileScopes.getOrNull(position) ?: profileScopes.first()
        val selectedPageBundle = Bundle().apply {
            // The caller's arguments are copied first, so the "channelInfo" put below always
            // replaces any caller value under that key.
            arguments?.let { putAll(it) }
            putParcelable("channelInfo", channelModel)
        }

        return when (profileScope) {
            ProfileScope.HOME -> ProfileHomeFragment().apply {
                arguments = selectedPageBundle
            }
            ProfileScope.INFO -> ProfileInfoFragment().apply {
                arguments = selectedPageBundle
            }
            ProfileScope.SCHEDULE -> ProfileScheduleFragment().apply {
                arguments = selectedPageBundle
            }
            ProfileScope.VIDEOS -> MainVideoListForChannelFragment().apply {
                arguments = selectedPageBundle
            }
            ProfileScope.CHAT -> ChannelChatViewFragment().apply {
                arguments = selectedPageBundle
            }
            ProfileScope.CLIPS -> ProfileClipsFeedListFragment.newProfileInstance(
                selectedPageBundle,
                channelModel
            ).apply {
                arguments = selectedPageBundle
            }
        }
    }

    override fun getCustomTabView(position: Int): View? {
        return null
    }

    override fun onConfigurationChanged() {}

    /**
     * Set the title for each fragment based on the position of the selected pages provided.
     *
     * @param position the position of page.
     */
    override fun getPageTitle(position: Int): String {
        // This uses the same out-of-range fallback as createFragment, so an unknown position gets
        // HOME's title.
        val profileScope = profileScopes.getOrNull(position) ?: profileScopes.first()
        return when (profileScope) {
            ProfileScope.HOME -> activity.getString(R.string.home_tab_header)
            ProfileScope.INFO -> activity.getString(R.string.about_tab_header)
            ProfileScope.SCHEDULE -> activity.getString(R.string.schedule_tab_header)
            ProfileScope.VIDEOS -> activity.getString(R.string.search_vods_label)
            ProfileScope.CHAT -> activity.getString(R.string.chat)
            ProfileScope.CLIPS -> activity.getString(R.string.clips)
        }
    }

    /**
     * Returns the number of pages for view pager.
     *
     * @return the total page count.
     */
    override fun getTotalPagesCount(): Int = profileScopes.size

    /**
     * Get the tracking name for the fragment based on the position of the fragments. Most names are separated by underscores.
     *
     * @param position the position of the fragment.
     */
    private fun getTrackingText(position: Int): String {
        val profileScope = profileScopes.getOrNull(position) ?: profileScopes.first()
        return when (profileScope) {
            ProfileScope.HOME -> "profile_home"
            ProfileScope.INFO -> "profile_about"
            ProfileScope.SCHEDULE -> "profile_schedule"
            ProfileScope.VIDEOS -> "profile_videos"
            ProfileScope.CHAT -> "profile_chat"
            ProfileScope.CLIPS -> "profile_clips"
        }
    }

    /**
     * Both positions are reported by tracking name, so an out-of-range old position is logged as
     * "profile_home".
     */
    override fun onPageSelected(oldPosition: Int, newPosition: Int) {
        tracker.trackProfileTap(
            getTrackingText(oldPosition), getTrackingText(newPosition),
            channelModel.id
        )
    }

    override fun onViewAttached() {}

    override fun onActive() {}

    override fun onInactive() {}

    override fun onViewDetached() {}

    /**
     * When the scope is absent this returns 0 (the first tab) rather than indexOf's -1. Since the
     * list holds every enum value, this currently always returns the real index.
     */
    fun getPositionForScope(profileScope: ProfileScope): Int {
        return if (profileScopes.contains(profileScope)) {
            profileScopes.indexOf(profileScope)
        } else {
            0
        }
    }
}
