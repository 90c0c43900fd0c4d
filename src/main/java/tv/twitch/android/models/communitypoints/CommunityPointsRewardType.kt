/*
 * Lists reward kinds with the string each is matched by, and maps an incoming string to a kind,
 * falling back to UNKNOWN.
 */
package tv.twitch.android.models.communitypoints

import androidx.annotation.Keep

@Keep
enum class CommunityPointsRewardType(val value: String) {
    SINGLE_MESSAGE_BYPASS_SUB_MODE("SINGLE_MESSAGE_BYPASS_SUB_MODE"),
    RANDOM_SUB_EMOTE_UNLOCK("RANDOM_SUB_EMOTE_UNLOCK"),
    CHOSEN_SUB_EMOTE_UNLOCK("CHOSEN_SUB_EMOTE_UNLOCK"),
    SEND_HIGHLIGHTED_MESSAGE("SEND_HIGHLIGHTED_MESSAGE"),
    CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK("CHOSEN_MODIFIED_SUB_EMOTE_UNLOCK"),
    UNKNOWN("UNKNOWN__"),
    CUSTOM_REWARD("CUSTOM_REWARD"),
    APRIL_FOOLS("APRIL_FOOLS");

    companion object {
        fun rewardTypeFromStr(
            str: String,
            ineligibleRewardTypes: List<CommunityPointsRewardType> = listOf(CUSTOM_REWARD, APRIL_FOOLS)
        ): CommunityPointsRewardType {
            // Matches on value, not name; by default CUSTOM_REWARD and APRIL_FOOLS are excluded,
            // so "CUSTOM_REWARD" yields UNKNOWN unless a list without it is passed.
            return values().firstOrNull { it.value == str && !ineligibleRewardTypes.contains(it) } ?: UNKNOWN
        }
    }
}
