package tv.twitch.android.shared.follow.button

/**
 * Whether the logged-in user follows a channel or game, as far as is known.
 */
enum class FollowingState {
    UNKNOWN,
    UPDATING,
    PENDING,
    FOLLOWED,
    NOT_FOLLOWED,
    DISABLED
}
