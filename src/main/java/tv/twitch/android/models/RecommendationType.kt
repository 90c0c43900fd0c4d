/*
 * Lists recommendation shelves, each pairing a lookup key with its target type and reason type;
 * getType maps a key string back to its entry.
 */
package tv.twitch.android.models

enum class RecommendationType (val key: String, val reasonTargetType: String, val reasonType: String) {
    /** POPULAR */
    POPULAR_LIVE_CHANNELS("TopLiveChannels", "live", "popularity"),
    POPULAR_GAMES("TopGames", "game", "popularity"),
    POPULAR_CLIPS("PopularClips", "clip", "popularity"),
    POPULAR_VIDEOS("PopularVideos", "vod", "popularity"),
    /**
     * Grouped under POPULAR, yet its reasonType is "personalized", unlike the other four entries
     * in that group.
     */
    POPULAR_UP_AND_COMING("UpAndComingLiveChannels", "live", "personalized"),

    /** FOR_YOU */
    LIVE_CHANNELS_FOR_YOU("TopLiveChannelsYouMayLike", "live", "personalized"),
    GAMES_FOR_YOU("TopGamesForYou", "game", "personalized"),
    CLIPS_FOR_YOU("GreatNewClipsYouMayHaveMissed", "clip", "personalized"),
    VIDEOS_FOR_YOU("TopNewVideosYouMayHaveMissed", "vod", "personalized"),

    /** CATEGORIZED */
    TOP_CHANNELS_PLAYING_GAME("TopChannelsPlayingGame", "live", "popularity"),
    BECAUSE_YOU_WATCH_X("RecommendedBecauseYouWatchX", "game", "watched"),
    BECAUSE_YOU_FOLLOW_X("RecommendedBecauseYouFollowX", "channel", "followed");

    companion object {
        /**
         * Scans values() in declaration order with an exact, case-sensitive comparison; an
         * unmatched key such as "toplivechannels" returns null instead of throwing as valueOf
         * would.
         */
        fun getType(stringKey: String): RecommendationType? {
            for (enum in values()) {
                if (enum.key == stringKey) {
                    return enum
                }
            }
            return null
        }
    }
}
