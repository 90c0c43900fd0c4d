package tv.twitch.android.shared.profile.iconbadge

/**
 * What the badge on the user's profile icon shows.
 *
 * @param isLive whether the user is broadcasting.
 */
data class ProfileIconBadgeParams(val isLive: Boolean)
