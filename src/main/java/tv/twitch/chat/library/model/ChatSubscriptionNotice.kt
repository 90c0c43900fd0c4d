package tv.twitch.chat.library.model

/**
 * Subscription notice
 */
data class ChatSubscriptionNotice(
    /**
     * User message sent along with the subscription
     */
    val userMessage: ChatMessageInfo,
    /**
     * System message itself
     */
    val systemMessage: String,
    /**
     * Number of months in a row you've subscribed
     */
    val subStreakMonthCount: Int,
    /**
     * Cumulative number of months you've subscribed
     */
    val subCumulativeMonthCount: Int,
    /**
     * Number of senders
     */
    val senderCount: Int,
    /**
     * How many mass gift subs the gifter has in this message
     */
    val massGiftCount: Int,
    /**
     * End month of expiring benefits
     */
    val benefitEndMonth: Int,
    /**
     * Kind of subscription notice
     */
    val type: ChatSubscriptionNoticeType,
    val plan: ChatSubscriptionNoticePlan,
    val recipient: ChatSubscriptionNoticeRecipient?,
    /**
     * Name of the specific plan
     */
    val planDisplayName: String,
    /**
     * Message ID
     */
    val messageId: String,
    /**
     * Whether to show the subscription streak in this subscription notice
     */
    val shouldShowSubStreak: Boolean,
)
