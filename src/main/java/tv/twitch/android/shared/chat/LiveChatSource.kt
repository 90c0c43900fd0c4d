/*
 * Turns the chat connection's events (broadcaster info, user notices, channel updates, restriction
 * changes, moderation notices, send results, debug events) into system messages, notices and
 * toasts on one message list binder, and forwards UI calls from the chat screen to that same
 * binder. The init block subscribes to every source. The channel held in a field is learned from
 * broadcaster info and later used to filter restriction events and tag mention tracking. Notice
 * and debug events are paired with the latest follower emote set before reaching the shared notice
 * handler. Sent-message tracking starts when the handler reports a send and ends when the user's
 * own message arrives through addMessages.
 */
package tv.twitch.android.shared.chat

import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.internationalDisplayName
import tv.twitch.android.models.chat.ChatModNoticeEvents
import tv.twitch.android.models.communitypoints.Redemption
import tv.twitch.android.models.debug.DebugEventProvider
import tv.twitch.android.models.debug.IDebugEvent
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.provider.chat.ChatDialogRouter
import tv.twitch.android.provider.chat.events.ChatNoticeEvent
import tv.twitch.android.provider.chat.model.ChatRewardGiftNotice
import tv.twitch.android.provider.social.model.SendWhisperError
import tv.twitch.android.shared.api.pub.channel.GrantVIPErrorCode
import tv.twitch.android.shared.api.pub.channel.RevokeVIPErrorCode
import tv.twitch.android.shared.chat.adapter.ChatAdapter
import tv.twitch.android.shared.chat.adapter.item.ChatMessageClickedEvents
import tv.twitch.android.shared.chat.adapter.item.ChatMessageClickedEvents.CensoredMessagePartClickedEvent
import tv.twitch.android.shared.chat.adapter.item.ChatMessageClickedEvents.DeletedMessageClickedEvent
import tv.twitch.android.shared.chat.chatsource.IClickableUsernameSpanListener
import tv.twitch.android.shared.chat.chatsource.IMessageListAdapterBinderListener
import tv.twitch.android.shared.chat.creatorcolor.CreatorColorSource
import tv.twitch.android.shared.chat.events.ChannelRestrictionsChangedEvent
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.live.LiveChatMessageEvents
import tv.twitch.android.shared.chat.live.LiveChatMessageHandler
import tv.twitch.android.shared.chat.messagefactory.MessageListAdapterBinder
import tv.twitch.android.shared.chat.model.CalloutMessageUiModel
import tv.twitch.android.shared.chat.model.ChatSendAction
import tv.twitch.android.shared.chat.moderation.ModerationActionManager
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.parser.ExtensionMessageKt
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.shared.chat.tracking.WhispersTracker
import tv.twitch.android.shared.chat.util.ChatItemClickEvent
import tv.twitch.android.shared.chat.util.ChatUtil
import tv.twitch.android.shared.emotes.emotepicker.EmoteFetcher
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersPreferenceFile
import tv.twitch.android.util.ToastUtil
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe
import tv.twitch.chat.ChatFirstTimeChatterNotice
import tv.twitch.chat.ChatLiveMessage
import tv.twitch.chat.ChatMentionToken
import tv.twitch.chat.ChatSubscriptionNotice

/**
 * Routes chat connection, moderation, debug and send events into the message list binder as
 * messages, system notices and toasts. All subscriptions it starts belong to this instance and are
 * released in destroy(). One per screen's graph, as its ChatConnectionController, so the command
 * interceptors' messages reach the list that screen shows.
 */
@FragmentScope
class LiveChatSource @Inject constructor(private val context: Context, private val chatConnectionController: ChatConnectionController, private val messageListAdapterBinder: MessageListAdapterBinder, val autoCompleteMapProvider: ChatUserAutoCompleteMapProvider, private val chatTracker: ChatTracker, private val whispersTracker: WhispersTracker, private val toastUtil: ToastUtil, private val chatUtil: ChatUtil, private val accountManager: TwitchAccountManager, private val liveChatMessageHandler: LiveChatMessageHandler, private val chatFilterPreferences: ChatFiltersPreferenceFile, private val chatDialogRouter: ChatDialogRouter, private val creatorColorSource: CreatorColorSource, private val moderationActionManager: ModerationActionManager, debugEventProvider: DebugEventProvider, emoteFetcher: EmoteFetcher) {

    /**
     * A filtered view of the handler's send events that keeps only actual message sends; each
     * subscriber gets its own subscription to the handler's stream.
     */
    val sentMessagesFlowable: Flowable<LiveChatMessageEvents.MessageSentEvent> = liveChatMessageHandler.observeMessagesSent()
            .ofType(LiveChatMessageEvents.MessageSentEvent::class.java)
    /**
     * Null until the first broadcaster info arrives, then replaced on every later emission;
     * restriction events are ignored and mentions are tracked without a channel while it is null.
     */
    private var channel: ChannelInfo? = null
    private val chatCommandAutoCompleteMapProvider: ChatCommandAutoCompleteMapProvider = ChatCommandAutoCompleteMapProvider()
    /**
     * Receives censored-part clicks from onChatMessageClick and exposes them through
     * censoredMessageClickObserver, so callers never subscribe to the binder's click stream
     * directly.
     */
    private val censoredMessageClickEventDispatcher = EventDispatcher<CensoredMessagePartClickedEvent>()
    /**
     * Passed into first-time-chatter and subscription notices built from connection events; until
     * attachUsernameClickListener is called those notices get a null listener.
     */
    private var clickableUsernameSpanListener: IClickableUsernameSpanListener? = null
    /**
     * Holds every subscription started here, including the creator colour updates and the current
     * restrictions subscription, so that destroy() can release them together.
     */
    private var disposables = CompositeDisposable()
    /**
     * Kept only so the previous channel's restrictions subscription can be removed when a new
     * broadcaster info arrives.
     */
    private var restrictionsDisposable: Disposable? = null

    /**
     * Subscriptions are started in construction order; any event emitted by a source before this
     * instance exists is not seen here unless that source replays it.
     */
    init {
        moderationActionManager.observeModNoticeEvents()
                .safeSubscribe { onModNoticeReceived(it) }
                .addTo(disposables)
        // Each broadcaster info replaces the channel, pins the broadcaster's display and login
        // names in the user autocomplete map, hands the channel to the message handler and
        // restarts restriction tracking for the new channel id.
        chatConnectionController.observeBroadcasterInfo()
                .async()
                .safeSubscribe {
                    channel = it.channelInfo
                    autoCompleteMapProvider.addIrremovable(it.channelInfo.internationalDisplayName(context),
                            it.channelInfo.name)
                    liveChatMessageHandler.setChannel(it.channelInfo)
                    observerChatChannelRestrictionEvents(it.channelInfo.id)
                }
                .addTo(disposables)
        // A second, separate subscription to broadcaster info; each emission starts a creator
        // colour update whose disposable also goes into disposables, so destroy() stops it as
        // well.
        chatConnectionController.observeBroadcasterInfo()
                .async()
                .safeSubscribe { creatorColorSource.updateCreatorColor(it.channelInfo.id).addTo(disposables) }
                .addTo(disposables)
        // withLatestFrom drops any notice emitted before the follower emote observable has
        // produced its first value, and afterwards pairs each notice with the most recent emote
        // set.
        val noticeEventFlowable = chatConnectionController.observeNoticeEvents()
                .withLatestFrom(emoteFetcher.getAllFollowerEmotesObservable(), { noticeEvent, followerEmotes -> Pair(noticeEvent, followerEmotes) })
        noticeEventFlowable
                .safeSubscribe { (noticeEvent, followerEmotes) -> onUserNoticeReceived(noticeEvent, followerEmotes) }
                .addTo(disposables)
        chatConnectionController.observeChannelUpdates()
                .async()
                .safeSubscribe(this::onChannelUpdateReceived)
                .addTo(disposables)
        // Subscribes to the full send event stream, not only sentMessagesFlowable, so that block,
        // whisper, VIP, colour and usage events reach onMessageSent too.
        liveChatMessageHandler.observeMessagesSent()
                .safeSubscribe(this::onMessageSent)
                .addTo(disposables)
        messageListAdapterBinder.chatMessageClicksObserver()
                .safeSubscribe(this::onChatMessageClick)
                .addTo(disposables)
        // Debug events are combined with follower emotes the same way as notices, so a debug
        // notice emitted before any emote set exists is dropped as well.
        val debugEventFlowable = debugEventProvider.observeDebugEvents()
                .withLatestFrom(emoteFetcher.getAllFollowerEmotesObservable(), { debugEvent, followerEmotes -> Pair(debugEvent, followerEmotes) })
        debugEventFlowable
                .safeSubscribe { (debugEvent, followerEmotes) -> onDebugEvent(debugEvent, followerEmotes) }
                .addTo(disposables)
    }

    /**
     * Called on each broadcaster info. CompositeDisposable.remove also disposes the removed
     * subscription, so at most one restrictions subscription is live at a time. If disposables has
     * already been disposed by destroy(), the new subscription is disposed as soon as it is added.
     */
    private fun observerChatChannelRestrictionEvents(channelId: Int) {
        restrictionsDisposable?.let { disposables.remove(it) }

        val disposable = chatConnectionController.observeChannelRestrictions(channelId)
                .async()
                .safeSubscribe { onRestrictionsChanged((it)) }
        restrictionsDisposable = disposable
        disposable.addTo(disposables)
    }

    /**
     * Only notices built after this call use the new listener; messages already in the list keep
     * whatever listener they were given.
     */
    fun attachUsernameClickListener(usernameClickListener: IClickableUsernameSpanListener) {
        this.clickableUsernameSpanListener = usernameClickListener
    }

    /**
     * The binder is torn down before the subscriptions are disposed. After this the
     * CompositeDisposable cannot be reused: anything added later is disposed at once, so the
     * instance is not meant to be restarted.
     */
    fun destroy() {
        messageListAdapterBinder.tearDown()
        disposables.dispose()
        liveChatMessageHandler.destroy()
    }

    /**
     * Sending goes straight to the handler; its results come back asynchronously through
     * observeMessagesSent and are handled in onMessageSent.
     */
    fun sendMessage(message: String, action: ChatSendAction? = null) {
        liveChatMessageHandler.sendMessage(message, action)
    }

    val adapter: ChatAdapter
        get() = messageListAdapterBinder.getAdapter()

    fun setMessageListListener(listener: IMessageListAdapterBinderListener) {
        messageListAdapterBinder.setListener(listener)
    }

    fun addSystemMessage(text: String, isExpiringMessage: Boolean, username: String? = null) {
        messageListAdapterBinder.addSystemMessage(text, isExpiringMessage, username)
    }

    fun clearMessage(messageId: String) {
        messageListAdapterBinder.clearMessage(messageId)
    }

    fun clearMessages() {
        messageListAdapterBinder.clearMessages()
    }

    /**
     * The limit is passed to the binder unchanged; the -1 default is what onChannelUpdateReceived
     * uses when a whole user's messages are cleared.
     */
    fun clearMessagesFromUser(userId: Int, limit: Int = -1) {
        messageListAdapterBinder.clearMessagesFromUser(userId, limit)
    }

    fun revealCensoredMessage(messageId: String) {
        messageListAdapterBinder.revealCensoredMessage(messageId)
    }

    fun addNoInputRewardRedemptionNotice(redemption: Redemption) {
        messageListAdapterBinder.addNoInputRewardRedemptionNotice(redemption)
    }

    fun addPrivateCalloutMessage(calloutMessageUiModel: CalloutMessageUiModel) {
        messageListAdapterBinder.addPrivateCalloutMessage(calloutMessageUiModel)
    }

    fun censoredMessageClickObserver(): Flowable<CensoredMessagePartClickedEvent> {
        return censoredMessageClickEventDispatcher.eventObserver()
    }

    /**
     * Every notice built here takes creatorColorSource's colour at the moment it is added, so a
     * notice added before the colour update finishes uses whatever colour the source held then.
     */
    private fun addRaidMessage(raidMessage: Spanned, profileImageUrl: String) {
        messageListAdapterBinder.addRaidMessage(raidMessage, profileImageUrl, creatorColorSource.creatorColor)
    }

    private fun addFirstTimeChatterMessage(userId: Int,
                                           channelId: Int,
                                           notice: ChatFirstTimeChatterNotice,
                                           usernameClickListener: IClickableUsernameSpanListener?,
                                           followerEmotes: Set<EmoteModel.WithOwner>) {
        messageListAdapterBinder.addFirstTimeChatterMessage(userId,
                channelId,
                creatorColorSource.creatorColor,
                notice,
                usernameClickListener,
                followerEmotes)
    }

    /**
     * Records the pair so the user autocomplete can offer the display name; unlike the
     * broadcaster's names added in init, these mappings are added with addMapping rather than
     * addIrremovable.
     */
    fun addSeenUser(username: String, displayName: String) {
        autoCompleteMapProvider.addMapping(displayName, username)
    }

    fun getCommandAutoCompleteProvider(): ChatCommandAutoCompleteMapProvider {
        return chatCommandAutoCompleteMapProvider
    }

    fun addMessages(position: Int,
                    messageList: List<ChatLiveMessage>,
                    usernameClickListener: IClickableUsernameSpanListener?,
                    isBacklog: Boolean,
                    withTimestamps: Boolean = true,
                    isReplay: Boolean = false,
                    followerEmotes: Set<EmoteModel.WithOwner>) {
        // Filter settings and the readable colours preference are read fresh on every call, so a
        // preference change applies to the next batch added.
        messageListAdapterBinder.addMessages(position,
                messageList,
                usernameClickListener,
                isBacklog,
                chatFilterPreferences.chatFiltersSettings,
                withTimestamps,
                accountManager.isReadableChatColorsEnabled,
                followerEmotes)
        // Tracking runs only for a logged-in user. Each message from that user ends the send
        // tracking begun in onMessageSent, and each mention token in it naming someone other than
        // the current username is tracked against the current channel.
        val username = accountManager.username
        if (username != null) {
            messageList.filter { chatUtil.isMessageFromCurrentUser(it.messageInfo, username) }
                    .forEach { chatMessage ->
                        chatTracker.endLiveChatMessageSent(chatMessage.messageInfo)
                        // Messages without a token list still end send tracking; only mention
                        // tracking is skipped for them.
                        val tokens = chatMessage.messageInfo.tokens
                        if (tokens != null) {
                            // Track mentions of other users only
                            tokens.asSequence()
                                    .filterIsInstance<ChatMentionToken>()
                                    .filter { it.userName?.toLowerCase(Locale.ROOT) != accountManager.username }
                                    .forEach { chatTracker.trackChatMention(it.userName, channel) }
                        }

                    }
        }
    }

    fun setupBitsObject(bitsId: Int) {
        messageListAdapterBinder.setupBitsObject(bitsId)
    }

    private fun addSubNoticeMessage(channelId: Int,
                                    displayName: String?,
                                    notice: ChatSubscriptionNotice,
                                    usernameClickListener: IClickableUsernameSpanListener?,
                                    followerEmotes: Set<EmoteModel.WithOwner>) {
        messageListAdapterBinder.addSubNoticeMessage(channelId,
                displayName,
                creatorColorSource.creatorColor,
                notice,
                usernameClickListener,
                followerEmotes)
    }

    private fun addRewardGiftNoticeMessage(notice: ChatRewardGiftNotice) {
        messageListAdapterBinder.addRewardGiftNoticeMessage(notice, creatorColorSource.creatorColor)
    }

    fun addExtensionChatMessage(channelId: Int, extensionMessage: ExtensionMessageKt, usernameClickListener: IClickableUsernameSpanListener?) {
        messageListAdapterBinder.addExtensionChatMessage(channelId, extensionMessage, usernameClickListener)
    }

    /**
     * The binder's flag also decides behaviour here: onChannelUpdateReceived and
     * onRestrictionsChanged read it to skip clearing and restriction notices for moderators.
     */
    fun setModAccess(hasAccess: Boolean) {
        messageListAdapterBinder.hasModAccess = hasAccess
    }

    fun observeChatItemClickEvents(): Flowable<ChatItemClickEvent> {
        return messageListAdapterBinder.observeChatItemClickEvents()
    }

    /**
     * Only three update kinds are acted on; any other ChatChannelUpdateEvents value is ignored.
     */
    private fun onChannelUpdateReceived(channelUpdateEvent: ChatChannelUpdateEvents) {
        when (channelUpdateEvent) {
            is ChatChannelUpdateEvents.MessagesClearedEvent -> {
                // When the user has mod access, this event neither clears the list nor adds a
                // notice, so the existing messages stay visible to them.
                if (!messageListAdapterBinder.hasModAccess) {
                    clearMessages()
                    // For non-moderators, just show a message stating chat has been cleared.
                    val text = context.getString(R.string.channel_notice_chat_cleared)
                    addSystemMessage(text, false)
                }
            }
            is ChatChannelUpdateEvents.UserMessagesClearedEvent -> {
                // No limit is given, so the default -1 is passed on to the binder.
                clearMessagesFromUser(channelUpdateEvent.userId)
            }
            is ChatChannelUpdateEvents.MessageClearedEvent -> {
                clearMessage(channelUpdateEvent.messageId)
            }
            else -> Unit
        }
    }

    /**
     * Shared by the connection's notice stream and debug events, so both produce identical list
     * entries; notice kinds not listed here are ignored.
     */
    private fun onUserNoticeReceived(chatNoticeEvent: ChatNoticeEvent, followerEmotes: Set<EmoteModel.WithOwner>) {
        when (chatNoticeEvent) {
            is ChatNoticeEvent.FirstTimeChatterNoticeEvent -> {
                addFirstTimeChatterMessage(chatNoticeEvent.userId,
                        chatNoticeEvent.channelId,
                        chatNoticeEvent.notice,
                        clickableUsernameSpanListener,
                        followerEmotes)
            }
            is ChatNoticeEvent.RaidNoticeEvent -> {
                // The viewer count is used twice: once to pick the plural form and once as a
                // format argument. With a count of 1 the singular string is used and the raider's
                // display name and 1 are inserted; with 250 the plural form is filled with the
                // name and 250. Html.fromHtml then turns the markup in the string into spans.
                val raidMessage = Html.fromHtml(context.resources
                        .getQuantityString(R.plurals.raid_inline_message,
                                chatNoticeEvent.notice.viewerCount,
                                chatNoticeEvent.notice.raidingUserInfo.displayName,
                                chatNoticeEvent.notice.viewerCount))
                addRaidMessage(raidMessage, chatNoticeEvent.notice.profileImageUrl)
            }
            is ChatNoticeEvent.UnraidNoticeEvent -> {
                val unraidMessage = context.getString(R.string.raid_cancel_success)
                addSystemMessage(unraidMessage, false)
            }
            is ChatNoticeEvent.SubscriptionNoticeEvent -> {
                addSubNoticeMessage(chatNoticeEvent.channelId,
                        chatNoticeEvent.displayName,
                        chatNoticeEvent.notice,
                        clickableUsernameSpanListener,
                        followerEmotes)
            }
            is ChatNoticeEvent.RewardGiftNoticeEvent -> {
                addRewardGiftNoticeMessage(chatNoticeEvent.notice)
            }
            else -> Unit
        }
    }

    /**
     * Deleted-message notices are added through the binder and return early; every other handled
     * case sets text and falls through to a single non-expiring system message at the end. Unknown
     * notice kinds return without adding anything.
     */
    private fun onModNoticeReceived(modNotice: ChatModNoticeEvents) {
        val text: String
        when (modNotice) {
            is ChatModNoticeEvents.MessageDeletedEvent -> {
                messageListAdapterBinder.addDeletedMessageModNotice(modNotice.modUserName,
                        modNotice.userName,
                        modNotice.messageText)
                return
            }
            is ChatModNoticeEvents.UserMessageDeletedEvent -> {
                // The deleted message is cleared from the list before the notice is added, and the
                // notice is built without moderator or user names, only the message text.
                clearMessage(modNotice.messageId)
                messageListAdapterBinder.addDeletedMessageModNotice(null, null, modNotice.messageText)
                return
            }
            is ChatModNoticeEvents.UserBannedEvent -> {
                text = context.getString(R.string.channel_ban_success,
                        modNotice.userName)
            }
            is ChatModNoticeEvents.UserUnbannedEvent -> {
                text = context.getString(R.string.channel_unban_success,
                        modNotice.userName)
            }
            is ChatModNoticeEvents.UserTimedOutEvent -> {
                // Both the name and the duration in seconds go to the format string; the duration
                // is not converted to a longer unit here.
                text = context.getString(R.string.timeout_success_format,
                        modNotice.userName,
                        modNotice.durationSeconds)
            }
            is ChatModNoticeEvents.UserUntimedOutEvent -> {
                text = context.getString(R.string.channel_untimeout_success,
                        modNotice.userName)
            }
            is ChatModNoticeEvents.SlowModeOnEvent -> {
                // durationSeconds both selects the plural form and fills the format, so 1 second
                // and 30 seconds can read differently.
                text = context.resources.getQuantityString(R.plurals.mod_notice_slow_mode_on,
                        modNotice.durationSeconds,
                        modNotice.modName,
                        modNotice.durationSeconds)
            }
            is ChatModNoticeEvents.SlowModeOffEvent -> {
                text = context.getString(R.string.mod_notice_slow_mode_off, modNotice.modName)
            }
            is ChatModNoticeEvents.SubsOnlyModeOnEvent -> {
                text = context.getString(R.string.mod_notice_subs_only_mode_on, modNotice.modName)
            }
            is ChatModNoticeEvents.SubsOnlyModeOffEvent -> {
                text = context.getString(R.string.mod_notice_subs_only_mode_off, modNotice.modName)
            }
            is ChatModNoticeEvents.FollowerOnlyModeOffEvent -> {
                text = context.getString(R.string.mod_notice_followers_only_mode_off, modNotice.modName)
            }
            is ChatModNoticeEvents.FollowerOnlyModeOnEvent -> {
                // The minimum follow age is treated as minutes and formatted into readable text by
                // DateUtil before being inserted after the moderator's name.
                text = context.getString(R.string.mod_notice_followers_only_mode_on, modNotice.modName,
                        DateUtil.formatTimespanFromTimeUnit(modNotice.minimumFollowRequired.toLong(), TimeUnit.MINUTES, context))
            }
            is ChatModNoticeEvents.EmoteOnlyModeOffEvent -> {
                text = context.getString(R.string.mod_notice_emote_only_mode_off, modNotice.modName)
            }
            is ChatModNoticeEvents.EmoteOnlyModeOnEvent -> {
                text = context.getString(R.string.mod_notice_emote_only_mode_on, modNotice.modName)
            }
            is ChatModNoticeEvents.R9KModeOffEvent -> {
                text = context.getString(R.string.mod_notice_r9k_only_mode_off, modNotice.modName)
            }
            is ChatModNoticeEvents.R9KModeOnEvent -> {
                text = context.getString(R.string.mod_notice_r9k_only_mode_on, modNotice.modName)
            }
            is ChatModNoticeEvents.ChatClearedEvent -> {
                // Unlike MessagesClearedEvent in onChannelUpdateReceived, this clear runs whatever
                // the user's mod access.
                clearMessages()
                text = context.getString(R.string.mod_notice_chat_cleared, modNotice.modName)
            }
            is ChatModNoticeEvents.MessageOrCheerApprovedEvent -> {
                text = context.getString(R.string.auto_mod_message_approved)
            }
            is ChatModNoticeEvents.MessageOrCheerCaughtEvent -> {
                text = context.getString(R.string.auto_mod_message_caught)
            }
            is ChatModNoticeEvents.MessageDeniedEvent -> {
                text = context.getString(R.string.auto_mod_message_denied)
            }
            is ChatModNoticeEvents.SentCheerDeniedEvent -> {
                text = context.getString(R.string.auto_mod_cheer_denied)
            }
            is ChatModNoticeEvents.SentCheerTimedOutEvent -> {
                text = context.getString(R.string.auto_mod_cheer_timed_out)
            }
            else -> {
                return
            }
        }
        addSystemMessage(text, false)
    }

    /**
     * Events that produce a toast, a dialog or tracking return early; the remaining handled cases
     * assign text and share the system message at the end. Unknown kinds return silently.
     */
    private fun onMessageSent(liveChatMessageEvent: LiveChatMessageEvents) {
        var text: String
        when (liveChatMessageEvent) {
            is LiveChatMessageEvents.MessageSentEvent -> {
                // Begins send tracking for this message; the matching end call is made in
                // addMessages when a message from the current user reaches the list.
                chatTracker.startLiveChatMessageSent(liveChatMessageEvent.message)
                return
            }
            is LiveChatMessageEvents.BlockUserEvent -> {
                // The dialog needs a FragmentActivity; when the injected context is not one, the
                // block request is dropped without any message.
                val activity = context as? FragmentActivity
                if (activity != null) {
                    chatDialogRouter.showIgnoreReasonDialog(activity, liveChatMessageEvent.user)
                }
                return
            }
            is LiveChatMessageEvents.UnblockUserSucceededEvent -> {
                toastUtil.showToast(R.string.unblock_success)
                return
            }
            is LiveChatMessageEvents.UnblockUserFailedEvent -> {
                toastUtil.showToast(R.string.unblock_error)
                return
            }
            is LiveChatMessageEvents.WhisperSentEvent -> {
                // Whisper tracking needs the logged-in username, but the forwarded toast is shown
                // even when there is none.
                val username = accountManager.username
                if (username != null) {
                    whispersTracker.whisper(liveChatMessageEvent.user, username, true, liveChatMessageEvent.threadId)
                }
                text = context.getString(R.string.whisper_forwarded, liveChatMessageEvent.user)
                toastUtil.showToast(text)
                return
            }
            is LiveChatMessageEvents.WhisperSendFailedEvent -> {
                // USER_INVALID and TARGET_BANNED share one message, and any code not listed falls
                // back to the generic not-delivered text.
                text = when (liveChatMessageEvent.errorCode) {
                    SendWhisperError.USER_INVALID, SendWhisperError.TARGET_BANNED -> context.getString(R.string.whisper_settings_target_invalid)
                    SendWhisperError.BODY_EMPTY -> context.getString(R.string.whisper_settings_empty)
                    SendWhisperError.TARGET_RESTRICTED -> context.getString(R.string.whisper_settings_prevented)
                    SendWhisperError.SENDER_NOT_VERIFIED -> context.getString(R.string.whisper_settings_user_not_verified)
                    else -> context.getString(R.string.whisper_settings_not_delivered)
                }
            }
            is LiveChatMessageEvents.GrantVipSucceededEvent -> {
                text = context.getString(R.string.vip_status_granted, liveChatMessageEvent.vipUserName)
            }
            is LiveChatMessageEvents.GrantVipFailedEvent -> {
                // The three grantee errors include the target's name in the message; the other
                // listed codes and the generic fallback do not.
                text = when (liveChatMessageEvent.errorCode) {
                    GrantVIPErrorCode.GRANTEE_ALREADY_VIP -> context.getString(R.string.vip_grantee_already_vip, liveChatMessageEvent.vipUserName)
                    GrantVIPErrorCode.GRANTEE_CHAT_BANNED -> context.getString(R.string.vip_grantee_chat_banned, liveChatMessageEvent.vipUserName)
                    GrantVIPErrorCode.GRANTEE_NOT_FOUND -> context.getString(R.string.vip_username_not_found, liveChatMessageEvent.vipUserName)
                    GrantVIPErrorCode.FORBIDDEN -> context.getString(R.string.vip_forbidden)
                    GrantVIPErrorCode.MAX_VIPS_REACHED -> context.getString(R.string.vip_max_vips_reached)
                    GrantVIPErrorCode.VIP_ACHIEVEMENT_INCOMPLETE -> context.getString(R.string.vip_achievement_incomplete)
                    else -> context.getString(R.string.vip_grant_generic_error)
                }
            }
            is LiveChatMessageEvents.RevokeVipSucceededEvent -> {
                text = context.getString(R.string.vip_status_revoked, liveChatMessageEvent.unvipUserName)
            }
            is LiveChatMessageEvents.RevokeVipFailedEvent -> {
                text = when (liveChatMessageEvent.errorCode) {
                    RevokeVIPErrorCode.REVOKEE_NOT_VIP -> context.getString(R.string.vip_revokee_not_vip, liveChatMessageEvent.unvipUserName)
                    RevokeVIPErrorCode.REVOKEE_NOT_FOUND -> context.getString(R.string.vip_username_not_found, liveChatMessageEvent.unvipUserName)
                    RevokeVIPErrorCode.FORBIDDEN -> context.getString(R.string.vip_forbidden)
                    else -> context.getString(R.string.vip_revoke_generic_error)
                }
            }
            is LiveChatMessageEvents.ListVipsSucceededEvent -> {
                // An empty list gets its own message; otherwise names are joined with a comma and
                // space, so ["a", "b"] becomes "a, b" inside the format string.
                if (liveChatMessageEvent.vips.isEmpty()) {
                    text = context.getString(R.string.no_vips_on_channel)
                } else {
                    text = context.getString(R.string.vips_on_channel, liveChatMessageEvent.vips.joinToString(", "))
                }
            }
            is LiveChatMessageEvents.ListVipsFailedEvent -> {
                text = context.getString(R.string.vips_fetch_failure)
            }
            is LiveChatMessageEvents.BlockMessageEvent -> {
                text = context.getString(R.string.usage_block)
            }
            is LiveChatMessageEvents.UnblockMessageEvent -> {
                text = context.getString(R.string.usage_unblock)
            }
            is LiveChatMessageEvents.VoteHelpMessageEvent -> {
                text = context.getString(R.string.usage_vote)
            }
            is LiveChatMessageEvents.UpdateChatColorSuccessEvent -> {
                text = context.getString(R.string.color_change_success)
            }
            is LiveChatMessageEvents.UpdateChatColorFailureEvent -> {
                text = context.getString(R.string.color_change_fail)
            }
            else -> return
        }

        addSystemMessage(text, false)
    }

    /**
     * Censored-part clicks are forwarded to the dispatcher; a deleted-message click with a
     * non-null id restores the original text through the adapter, and a null id or any other click
     * does nothing.
     */
    private fun onChatMessageClick(chatMessageClickedEvent: ChatMessageClickedEvents) {
        if (chatMessageClickedEvent is CensoredMessagePartClickedEvent) {
            censoredMessageClickEventDispatcher.pushEvent(chatMessageClickedEvent)
            return
        } else if (chatMessageClickedEvent is DeletedMessageClickedEvent) {
            chatMessageClickedEvent.messageId?.let { messageId ->
                adapter.updateMessage(messageId, chatMessageClickedEvent.originalMessage)
            }
        }
    }

    /**
     * Only chat notice debug events are handled, by reusing the normal notice path; other debug
     * events are ignored.
     */
    private fun onDebugEvent(debugEvent: IDebugEvent, followerEmotes: Set<EmoteModel.WithOwner>) {
        when (debugEvent) {
            is ChatDebugEvent.ChatNotice -> {
                onUserNoticeReceived(debugEvent.chatNoticeEvent, followerEmotes)
            }
        }
    }

    /**
     * The channel field is copied into a local so the null check and the id comparison use the
     * same value. Events are ignored until broadcaster info has arrived and when their channel id
     * differs from the current channel.
     */
    private fun onRestrictionsChanged(event: ChannelRestrictionsChangedEvent) {
        val channel = channel
        if (channel == null || event.channelId != channel.id) {
            return
        }

        // Users with mod access get no restriction notices from this path.
        if (messageListAdapterBinder.hasModAccess) {
            return
        }

        var message : String? = null
        if (event is ChannelRestrictionsChangedEvent.SubscriberOnlyOnEvent) {
            message = context.getString(R.string.subscriber_only_mode_enabled)
        } else if (event is ChannelRestrictionsChangedEvent.SubscriberOnlyOffEvent) {
            message = context.getString(R.string.subscriber_only_mode_disabled)
        } else if (event is ChannelRestrictionsChangedEvent.EmoteOnlyOnEvent) {
            message = context.getString(R.string.emote_only_successful)
        } else if (event is ChannelRestrictionsChangedEvent.EmoteOnlyOffEvent) {
            message = context.getString(R.string.emote_only_off_success)
        } else if (event is ChannelRestrictionsChangedEvent.R9KModeOnEvent) {
            message = context.getString(R.string.r9kbeta_successful)
        } else if (event is ChannelRestrictionsChangedEvent.R9KModeOffEvent) {
            message = context.getString(R.string.r9kbetaoff_successful)
        } else if (event is ChannelRestrictionsChangedEvent.FollowersOnlyOnEvent) {
            // A followers-only duration of 0 selects the separate zero-duration message; otherwise
            // the minutes are formatted, for example 30 becomes a readable span through DateUtil
            // and is inserted into the enabled message.
            val time = event.restrictions.followersDuration
            if (time != 0) {
                val timeString =
                        DateUtil.formatTimespanFromTimeUnit(time.toLong(), TimeUnit.MINUTES, context)
                message = context.getString(R.string.followers_only_mode_enabled, timeString)
            } else {
                message = context.getString(R.string.followers_only_mode_zero_enabled)
            }
        } else if (event is ChannelRestrictionsChangedEvent.FollowersOnlyOffEvent) {
            message = context.getString(R.string.followers_only_mode_disabled)
        } else if (event is ChannelRestrictionsChangedEvent.SlowModeOnEvent) {
            // slowModeDuration both picks the plural form and fills the format string.
            message = context.resources.getQuantityString(
                    R.plurals.slow_success_format, event.restrictions.slowModeDuration,
                    event.restrictions.slowModeDuration)
        } else if (event is ChannelRestrictionsChangedEvent.SlowModeOffEvent) {
            message = context.getString(R.string.slowoff_success)
        }

        // message stays null for restriction event kinds not listed above, in which case nothing
        // is added.
        message?.let { messageText ->
            addSystemMessage(messageText, false)
        }
    }
}
