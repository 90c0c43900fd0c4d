/*
 * Carries a comment's text, emoticons, user badges and colour; the body and colour may be null.
 */
package tv.twitch.android.models.chomments

import tv.twitch.android.models.EmoticonModel
import tv.twitch.android.models.UserBadgeModel

data class ChommentMessageModel(
    val body: String?,
    val emoticons: List<EmoticonModel>,
    val userBadges: List<UserBadgeModel>,
    val userColor: String?
)
