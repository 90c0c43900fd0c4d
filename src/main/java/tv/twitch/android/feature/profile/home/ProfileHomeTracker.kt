/*
 * Forwards Profile Home analytics to the page view tracker. Page views use the fixed
 * "channel_home" page and location. Each tap method calls uiInteraction with module
 * "profile_home", a component name and a page name that profileTrackerHelper looks up from the
 * user id. The class keeps no state beyond its two injected collaborators, so its methods can be
 * called in any order.
 */
package tv.twitch.android.feature.profile.home

import javax.inject.Inject

import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.ProfileTrackerHelper

/**
 * Class responsible for handling all interactions with the analytics layer from [tv.twitch.android.feature.profile]
 *  related to Profile Home.
 */
class ProfileHomeTracker @Inject constructor(
    private val pageViewTracker: PageViewTracker,
    private val profileTrackerHelper: ProfileTrackerHelper
) {
    /**
     * isLive defaults to null so callers that don't know the live status can still log the view,
     * and the null is passed on as is.
     */
    fun trackPageView(userId: Int, channelName: String, isLive: Boolean? = null) {
        pageViewTracker.pageView(
            pageName = "channel_home",
            location = "channel_home",
            userId = userId,
            channelName = channelName,
            isLive = isLive
        )
    }

    /**
     * Hero taps differ from top video taps only in containerType ("carousel" here, "featured"
     * there), which is what lets analytics tell the two video rows apart.
     */
    fun trackHeroItemTap(userId: Int, contentId: String, position: Int) {
        pageViewTracker.uiInteraction(
            pageName = profileTrackerHelper.getScreenName(userId),
            action = "tap",
            module = "profile_home",
            component = "video_cell",
            containerType = "carousel",
            position = position,
            userId = userId,
            contentId = contentId
        )
    }

    fun trackTopVideoItemTap(userId: Int, contentId: String, position: Int) {
        pageViewTracker.uiInteraction(
            pageName = profileTrackerHelper.getScreenName(userId),
            action = "tap",
            module = "profile_home",
            component = "video_cell",
            containerType = "featured",
            position = position,
            userId = userId,
            contentId = contentId
        )
    }

    /**
     * Category taps send the game name as itemName and no userId or contentId; here userId is used
     * only to look up the page name.
     */
    fun trackCategoryTap(userId: Int, gameName: String, position: Int) {
        pageViewTracker.uiInteraction(
            pageName = profileTrackerHelper.getScreenName(userId),
            action = "tap",
            module = "profile_home",
            component = "game_cell",
            itemName = gameName,
            position = position
        )
    }

    /**
     * Live status goes into impressionId as a string, so isLive = true sends "live" and false
     * sends "offline"; unlike the other taps, no position is sent.
     */
    fun trackOtherStreamerTap(userId: Int, profileName: String, isLive: Boolean) {
        pageViewTracker.uiInteraction(
            pageName = profileTrackerHelper.getScreenName(userId),
            action = "tap",
            module = "profile_home",
            component = "profile_button",
            itemName = profileName,
            userId = userId,
            impressionId = if (isLive) "live" else "offline"
        )
    }
}
