package tv.twitch.android.models.primelinking

/**
 * The result of linking the account to Amazon: the linked [currentUser], or else an [errorCode].
 */
data class LinkTwitchAccountResponse(
    val currentUser: AmazonCurrentUser?,
    val errorCode: PrimeLinkingErrorCode?
)
