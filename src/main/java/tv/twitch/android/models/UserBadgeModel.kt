package tv.twitch.android.models

/**
 * A chat badge a user wears: the badge set id and the version within it.
 */
data class UserBadgeModel(val id: String, val version: String)
