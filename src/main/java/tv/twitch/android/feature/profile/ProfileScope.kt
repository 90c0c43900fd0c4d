/*
 * Lists the profile pages; fromString maps text to one of them.
 */
package tv.twitch.android.feature.profile

enum class ProfileScope {
    HOME, INFO, SCHEDULE, VIDEOS, CLIPS, CHAT;

    companion object {
        fun fromString(value: String?): ProfileScope {
            // Case is ignored; null or unmatched text yields HOME, the first value.
            return when {
                value.equals("videos", true) -> VIDEOS
                value.equals("clips", true) -> CLIPS
                value.equals("schedule", true) -> SCHEDULE
                else -> ProfileScope.values()[0]
            }
        }
    }
}
