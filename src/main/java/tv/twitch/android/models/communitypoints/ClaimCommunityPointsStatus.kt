/*
 * Results of claiming a channel points bonus: success or why it failed.
 */
package tv.twitch.android.models.communitypoints

enum class ClaimCommunityPointsStatus {
    SUCCESS,
    NOT_FOUND,
    FORBIDDEN,
    UNKNOWN
}
