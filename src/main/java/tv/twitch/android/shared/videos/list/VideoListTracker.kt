/*
 * Sends page-view and video-tap analytics for a video list through PageViewTracker, using screen,
 * subscreen, section and target values fixed at construction. The two public constructors choose
 * between a channel list, which has a numeric target user id and no game, and a game list, which
 * has a game name and a target id of 0.
 */
package tv.twitch.android.shared.videos.list

import tv.twitch.android.shared.analytics.PageViewTracker

class VideoListTracker private constructor(
    private val screenName: String,
    private val subscreen: String,
    private val gameName: String?,
    private val targetUserId: Int,
    private val sectionHeader: String,
    private val pageViewTracker: PageViewTracker
) {

    constructor(
        screenName: String,
        subscreen: String,
        targetUserId: Int,
        sectionHeader: String,
        pageViewTracker: PageViewTracker
    ) : this(
        screenName,
        subscreen,
        null,
        targetUserId,
        sectionHeader,
        pageViewTracker
    )

    constructor(
        screenName: String,
        subscreen: String,
        gameName: String,
        sectionHeader: String,
        pageViewTracker: PageViewTracker
    ) : this(
        screenName,
        subscreen,
        gameName,
        0,
        sectionHeader,
        pageViewTracker
    )

    fun trackViewEvents() {
        pageViewTracker.pageView(
            screenName = screenName,
            subscreen = subscreen,
            game = gameName,
            section = sectionHeader,
            targetId = targetUserId
        )
    }

    /**
     * The tapped video's id is sent as the target id and the subscreen as the context;
     * elementTarget is resume_watching only when a resume position exists, otherwise null.
     */
    fun trackVideoTapped(position: Int, contentId: String, hasPlaybackPosition: Boolean) {
        pageViewTracker.uiInteraction(
            screenName = screenName,
            interactionType = "tap",
            context = subscreen,
            element = "video_cell",
            elementTarget = if (hasPlaybackPosition) "resume_watching" else null,
            section = sectionHeader,
            sectionPosition = position,
            targetId = contentId
        )
    }

    companion object
}
