package tv.twitch.android.shared.follow.button

/**
 * Hears when the known following state of a game changes.
 */
interface FollowingGameListener {
    fun onFollowingGameStateChanged(gameName: String, followingState: FollowingState)
}
