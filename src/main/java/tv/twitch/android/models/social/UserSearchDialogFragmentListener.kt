package tv.twitch.android.models.social

/**
 * Told which user was picked in the user search dialog, from where ([trackingSource]) and at which
 * 1-based [position] (-1 when typed by hand).
 */
interface UserSearchDialogFragmentListener {
    fun onUserSelected(user: String, trackingSource: String, position: Int)
}
