/*
 * Describes one chat participant with fixed identity fields and mutable block, moderator, ban and
 * timeout flags defaulting to false; because it is a data class, changing a flag changes equality.
 */
package tv.twitch.android.models.social

import tv.twitch.android.models.subscriptions.StandardGiftEligibility

data class ChatUser(
    val username: String,
    val displayName: String,
    val chatColor: Int?,
    val userId: Int,
    var isBlocked: Boolean = false,
    var isMod: Boolean = false,
    var isBanned: Boolean = false,
    var isTimedOut: Boolean = false,
    var standardGiftEligibility: StandardGiftEligibility,
    val createDateMillis: Long?
)
