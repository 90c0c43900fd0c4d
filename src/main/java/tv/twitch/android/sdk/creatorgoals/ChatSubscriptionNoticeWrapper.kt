/*
 * Reads creator-goal fields from the user message tags of a chat subscription notice, once, when
 * the wrapper is built.
 */
package tv.twitch.android.sdk.creatorgoals

import tv.twitch.chat.ChatSubscriptionNotice

class ChatSubscriptionNoticeWrapper(
    chatSubscriptionNotice: ChatSubscriptionNotice
) {
    /**
     * A missing tag gives null here, but tag text that is not a plain integer makes toInt throw
     * NumberFormatException.
     */
    val targetContributions = chatSubscriptionNotice.userMessage.messageTags[targetContributionsMessageTag]?.toInt()
    val contributionTypeStr = chatSubscriptionNotice.userMessage.messageTags[contributionTypeMessageTag]
    /**
     * Unlike the target, a missing current count falls back to 0.
     */
    val currentContributions = chatSubscriptionNotice.userMessage.messageTags[currentContributionsMessageTag]?.toInt() ?: 0
    /**
     * The contribution type and description stay raw strings, null when absent.
     */
    val description = chatSubscriptionNotice.userMessage.messageTags[descriptionMessageTag]

    companion object {
        private const val targetContributionsMessageTag = "msg-param-goal-target-contributions"
        private const val contributionTypeMessageTag = "msg-param-goal-contribution-type"
        private const val currentContributionsMessageTag = "msg-param-goal-current-contributions"
        private const val descriptionMessageTag = "msg-param-goal-description"
    }
}
