/*
 * Declares paged fetches of Clipfinity videos for the following and recommended flows, each taking
 * a limit and an optional cursor.
 */
package tv.twitch.android.shared.api.pub.clipfinity

import io.reactivex.Single

import tv.twitch.android.models.clipfinity.ClipfinityVideoResponse

interface ClipfinityApi {
    fun getVideosForFollowingFlow(limit: Int, cursor: String?): Single<ClipfinityVideoResponse>
    fun getVideosForRecommendedFlow(limit: Int, cursor: String?): Single<ClipfinityVideoResponse>
}
