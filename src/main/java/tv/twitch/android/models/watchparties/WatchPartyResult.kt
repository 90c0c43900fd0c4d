package tv.twitch.android.models.watchparties

/**
 * A channel's watch party lookup: the running [session], if any, or the server's [errorCode].
 */
data class WatchPartyResult(
    val session: WatchParty?,
    val errorCode: String?
)
