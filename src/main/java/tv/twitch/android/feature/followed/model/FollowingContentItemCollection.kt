/*
 * Models the sections of followed content: live channels, recommended live channels, clips,
 * resume-watching VODs, offline channels and categories. Each section is a data class that wraps
 * one list. Because every variant reports emptiness the same way, callers can check any section
 * without knowing its kind.
 */
package tv.twitch.android.feature.followed.model

import tv.twitch.android.models.FollowedUserModel
import tv.twitch.android.models.GameModel
import tv.twitch.android.models.clips.ClipModel
import tv.twitch.android.models.streams.StreamModelContainer
import tv.twitch.android.models.videos.VodModel

sealed class FollowingContentItemCollection {
    /**
     * Each subclass answers this from its single list, so a section with an empty list counts as
     * empty.
     */
    abstract fun isEmpty(): Boolean

    data class LiveChannels(
        val streams: List<StreamModelContainer.LiveStreamModel>
    ): FollowingContentItemCollection() {
        override fun isEmpty() = streams.isEmpty()
    }

    data class RecommendedLiveChannels(
        val recs: List<StreamModelContainer.RecommendationStreamModel>
    ): FollowingContentItemCollection() {
        override fun isEmpty() = recs.isEmpty()
    }

    data class ClipMix(val clips: List<ClipModel>)
        : FollowingContentItemCollection() {
        override fun isEmpty() = clips.isEmpty()
    }

    data class ResumeWatching(val vods: List<VodModel>)
        : FollowingContentItemCollection() {
        override fun isEmpty() = vods.isEmpty()
    }

    data class OfflineChannels(val channels: List<FollowedUserModel>)
        : FollowingContentItemCollection() {
        override fun isEmpty() = channels.isEmpty()
    }

    data class Categories(val categories: List<GameModel>)
        : FollowingContentItemCollection() {
        override fun isEmpty() = categories.isEmpty()
    }
}
