/*
 * Channel owner names and profile link, where every field may be null.
 */
package tv.twitch.android.shared.subscriptions.pub.models

data class SubscriptionProductOwner(
    val loginName: String?,
    val displayName: String?,
    val profileUrl: String?
)
