package tv.twitch.android.models.primelinking

/**
 * The signed-in Amazon account as the prime linking service reports it.
 */
data class AmazonCurrentUser(
    val primeLinkingStatus: PrimeLinkingStatus
)
