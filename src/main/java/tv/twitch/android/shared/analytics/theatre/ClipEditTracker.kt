/*
 * Records analytics for the clip editing flow: a page view for each of four edit stages, a
 * clip_edit event when the title changes, and a latency measurement for clip creation.
 * trackStartCreateClip and trackEndCreateClip share one named TimeProfiler timer, so start must be
 * called before end for any latency to be reported. Page views and the title event need no
 * particular order.
 */
package tv.twitch.android.shared.analytics.theatre

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.LatencyTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.TimeProfiler

class ClipEditTracker @Inject constructor(
        private val mPageViewTracker: PageViewTracker,
        private val mAnalyticsTracker: AnalyticsTracker,
        private val timeProfiler: TimeProfiler,
        private val latencyTracker: LatencyTracker,
        private val twitchAccountManager: TwitchAccountManager
) {

    fun trackPreEditView() {
        mPageViewTracker.pageView(
                screenName = CLIP_PRE_EDIT_PAGEVIEW_NAME
        )
    }

    fun trackEditTitleView() {
        mPageViewTracker.pageView(
                screenName = CLIP_EDIT_TITLE_PAGEVIEW_NAME
        )
    }

    fun trackEditLengthView() {
        mPageViewTracker.pageView(
                screenName = CLIP_EDIT_LENGTH_PAGEVIEW_NAME
        )
    }

    fun trackPostEditView() {
        mPageViewTracker.pageView(
                screenName = CLIP_POST_EDIT_PAGEVIEW_NAME
        )
    }

    /**
     * The session id is the clip slug joined by a comma to the current time in whole seconds. For
     * example, slug "abc" at 12,345 ms gives "abc,12", because integer division drops the
     * milliseconds. Two calls within the same second therefore share a session id. The user id is
     * read from the account manager at call time.
     */
    fun trackEditTitleEvent(clipModel: ClipModel, newTitle: String) {
        val properties = mapOf<String, Any?>(
                SESSION_ID_PARAM to (clipModel.clipSlugId + "," + System.currentTimeMillis() / 1000),
                CHANNEL_ID_PARAM to clipModel.broadcasterId,
                USER_ID_PARAM to twitchAccountManager.getUserId(),
                CLIP_ID_PARAM to clipModel.clipSlugId,
                EFFECT_NAME_PARAM to TITLE_EFFECT_VALUE,
                EFFECT_SETTING_PARAM to newTitle,
                LOCATION_PARAM to LOCATION_VALUE,
                FRONT_END_PARAM to true
        )
        // Sent through AnalyticsTracker as a standalone event rather than as a page view.
        mAnalyticsTracker.trackEvent(CLIP_EDIT_EVENT, properties)
    }

    fun trackStartCreateClip() {
        // Starts the timer named clip_create, which trackEndCreateClip later ends.
        timeProfiler.startTimer(CREATE_CLIP_TIMER)
    }

    /**
     * When endTimer returns null, ?.also skips the rest, so nothing is reported. The clip id is
     * added only if the returned data carries a non-null map, and the timing is then reported as a
     * page-loaded latency under the same timer name.
     */
    fun trackEndCreateClip(clipModel: ClipModel) {
        timeProfiler.endTimer(CREATE_CLIP_TIMER)?.also { timerData ->
            timerData.timerData?.put("clipId", clipModel.clipSlugId)
            this.latencyTracker.latencyEventPageLoaded(timerData, CREATE_CLIP_TIMER)
        }
    }

    companion object {
        private const val CLIP_PRE_EDIT_PAGEVIEW_NAME = "clips_pre_edit"
        private const val CLIP_EDIT_TITLE_PAGEVIEW_NAME = "clips_edit_title"
        private const val CLIP_EDIT_LENGTH_PAGEVIEW_NAME = "clips_edit_length"
        private const val CLIP_POST_EDIT_PAGEVIEW_NAME = "clips_post_edit"
        private const val CLIP_EDIT_EVENT = "clip_edit"
        private const val SESSION_ID_PARAM = "clip_edit_session_id"
        private const val CHANNEL_ID_PARAM = "channel_id"
        private const val USER_ID_PARAM = "user_id"
        private const val CLIP_ID_PARAM = "clip_id"
        private const val EFFECT_NAME_PARAM = "effect_name"
        private const val EFFECT_SETTING_PARAM = "effect_setting"
        private const val LOCATION_PARAM = "location"
        private const val FRONT_END_PARAM = "front_end_"
        private const val TITLE_EFFECT_VALUE = "title"
        private const val LOCATION_VALUE = "clip_creation_flow"
        private const val CREATE_CLIP_TIMER = "clip_create"
    }
}
