package tv.twitch.chat;

/*
 * Stand-in for the native streaming SDK's chat binding (outside code this build does not have),
 * written from its callers, with only the members they call.
 */
public class ChatSubscriptionNotice {
    public ChatMessageInfo userMessage;
    public String systemMessage;
    public int subStreakMonthCount;
    public int subCumulativeMonthCount;
    public int senderCount;
    public int massGiftCount;
    public int benefitEndMonth;
    public int giftMonths;
    public ChatSubscriptionNoticeType type;
    public ChatSubscriptionNoticePlan plan;
    public ChatSubscriptionNoticeRecipient recipient;
    public String planDisplayName;
    public String messageId;
    public boolean shouldShowSubStreak;
}
