/*
 * Lists the statuses an unban request can have, one constant each.
 */
package tv.twitch.android.models.unbanrequests

enum class UnbanRequestStatus {
    PENDING,
    APPROVED,
    DENIED,
    ACKNOWLEDGED,
    CANCELED
}
