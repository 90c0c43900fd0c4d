package tv.twitch.android.models.resumewatching

/**
 * Data class that contains resume-watching related history information for a given VOD.
 */
data class ResumeWatchingVodHistory(val positionInSeconds: Int, val updatedAtStr: String)
