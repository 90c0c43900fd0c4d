/*
 * Lists the statuses a drops campaign can have, including UNKNOWN.
 */
package tv.twitch.android.shared.api.pub.drops

enum class DropsCampaignStatus {
    ACTIVE,
    EXPIRED,
    TEST,
    UPCOMING,
    DISABLED,
    UNKNOWN
}
