/*
 * Turns incoming chat events into chat list items and adds them to the injected ChatAdapter,
 * building most items through ChatMessageFactory and a few directly. Batches of live messages are
 * filtered and built on a computation thread, then added on the main thread, after which the
 * listener is told which messages were shown. Every item built here shares one click dispatcher,
 * and regular chat messages also get a click subject, so callers observe clicks through this
 * binder rather than through the items. Adapter changes are guarded either by the binder's own
 * monitor or by the adapter's monitor, depending on the method.
 */
package tv.twitch.android.shared.chat.messagefactory

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.communitypoints.CommunityPointsRewardType
import tv.twitch.android.models.communitypoints.Redemption
import tv.twitch.android.models.emotes.EmoteModel
import tv.twitch.android.models.webview.WebViewSource
import tv.twitch.android.provider.chat.ChatAdapterItem
import tv.twitch.android.provider.chat.model.ChatRewardGiftNotice
import tv.twitch.android.shared.blocking.BlockedUsersManager
import tv.twitch.android.shared.chat.ChatMessageDelegate
import tv.twitch.android.shared.chat.adapter.ChatAdapter
import tv.twitch.android.shared.chat.adapter.item.ChatMessageClickedEvents
import tv.twitch.android.shared.chat.chatsource.IClickableUsernameSpanListener
import tv.twitch.android.shared.chat.chatsource.IMessageListAdapterBinderListener
import tv.twitch.android.shared.chat.messagefactory.adapteritem.PrivateCalloutsMessageRecyclerItem
import tv.twitch.android.shared.chat.messagefactory.adapteritem.RaidMessageRecyclerItem
import tv.twitch.android.shared.chat.model.CalloutMessageUiModel
import tv.twitch.android.shared.chat.parser.ExtensionMessageKt
import tv.twitch.android.shared.chat.settings.data.readablecolors.ReadableColors
import tv.twitch.android.shared.chat.util.ChatItemClickEvent
import tv.twitch.android.shared.community.points.data.CommunityPointsDataProvider
import tv.twitch.android.shared.preferences.chatfilters.ChatFiltersSettings
import tv.twitch.android.util.Logger
import tv.twitch.android.util.NullableUtils
import tv.twitch.chat.ChatFirstTimeChatterNotice
import tv.twitch.chat.ChatLiveMessage
import tv.twitch.chat.ChatSubscriptionNotice

class MessageListAdapterBinder @Inject constructor(
    private val context: Context,
    private val adapter: ChatAdapter,
    private val messageFactory: ChatMessageFactory,
    private val communityPointsDataProvider: CommunityPointsDataProvider,
    private val readableColors: ReadableColors,
    private val blockedUsersManager: BlockedUsersManager
) {
    /**
     * Set through setListener; while null, batches in addMessages are not filtered by channel and
     * no onChatMessagesSent callback happens.
     */
    private var mListener: IMessageListAdapterBinderListener? = null

    /**
     * Besides being pushed to the adapter, the current value is read for each regular chat item
     * built in addMessages.
     */
    var hasModAccess: Boolean = false
        set(value) {
            field = value
            adapter.setModAccess(value)
        }

    /**
     * Passed to the items built here, so clicks from any of them come out of
     * observeChatItemClickEvents.
     */
    private val chatItemClickEventDispatcher = EventDispatcher<ChatItemClickEvent>()
    /**
     * Handed only to regular chat items built in addMessages, and exposed through
     * chatMessageClicksObserver.
     */
    private val chatMessageClickSubject = PublishSubject.create<ChatMessageClickedEvents>()

    fun setListener(listener: IMessageListAdapterBinderListener) {
        mListener = listener
    }

    fun getAdapter() = adapter

    fun chatMessageClicksObserver(): Observable<ChatMessageClickedEvents> = chatMessageClickSubject

    /**
     * Holds the binder's monitor rather than the adapter's while adding.
     */
    @Synchronized
    fun addRaidMessage(text: Spanned, logoImageUrl: String, count: Int?) {
        adapter.addMessage(RaidMessageRecyclerItem(text, logoImageUrl, count))
    }

    fun addPrivateCalloutMessage(calloutUiModel: CalloutMessageUiModel) {
        adapter.addMessage(PrivateCalloutsMessageRecyclerItem(context, calloutUiModel, chatItemClickEventDispatcher))
    }

    fun addFirstTimeChatterMessage(
        channelId: Int,
        userId: Int,
        count: Int?,
        notice: ChatFirstTimeChatterNotice,
        listener: IClickableUsernameSpanListener?,
        followerEmotes: Set<EmoteModel.WithOwner>
    ) {
        // A notice without a user message adds nothing.
        val userMessage = notice.userMessage ?: return
        val item = messageFactory.createFirstTimeChatterMessageItem(
            context,
            userMessage, channelId, userId, count, getNameColor(userMessage.nameColorARGB),
            listener, notice.messageId, chatItemClickEventDispatcher, followerEmotes
        )
        adapter.addMessage(item)
    }

    fun addSystemMessage(text: String, replaceLast: Boolean, author: String?) {
        // The item is built outside the lock; only the adapter change is guarded, so replacing and
        // appending cannot interleave with other adapter-locked writes.
        val item = messageFactory.createSystemMessageItem(context, text, author)
        synchronized(adapter) {
            if (replaceLast) {
                adapter.replaceLastSystemMessage(item)
            } else {
                adapter.addMessage(item)
            }
        }
    }

    fun addDeletedMessageModNotice(moderatorName: String?, userName: String?, messageText: String) {
        synchronized(adapter) {
            adapter.addMessage(
                DeletedMessageModNoticeRecyclerItem(
                    context,
                    moderatorName,
                    userName,
                    messageText
                )
            )
        }
    }

    fun addMessages(
        channelId: Int,
        messageList: List<ChatLiveMessage>,
        listener: IClickableUsernameSpanListener?,
        skipSystemMessage: Boolean,
        chatFiltersSettings: ChatFiltersSettings,
        withTimestamps: Boolean,
        improveLegibility: Boolean,
        followerEmotes: Set<EmoteModel.WithOwner>
    ) {
        // Builds items off the main thread and returns a pair of lists kept index-aligned, so each
        // shown message matches its item. On the main thread the whole batch is dropped if a
        // listener exists and is not showing channelId; otherwise items are added under the
        // adapter lock and the listener gets the messages. Failures are only logged.
        Single.fromCallable {
            val messages = ArrayList<ChatLiveMessage>(messageList.size)
            val items = ArrayList<ChatAdapterItem>(messageList.size)
            // Only one system message is skipped per batch. Example: skipSystemMessage true and
            // messages [system, blocked user, normal] yields one item, the normal one.
            var skipNextSystemMessage = skipSystemMessage

            for (message in messageList) {
                // The blocked check runs first, so a blocked system message does not use up the
                // skip flag.
                if (blockedUsersManager.isUserBlocked(message.messageInfo.userId.toString())) continue

                // If the next message we encounter is a system message and we are supposed
                // to skip it, do that here.
                if (message.messageInfo.userMode.system && skipNextSystemMessage) {
                    skipNextSystemMessage = false
                    continue
                }

                // Optionally adjust the user name color for better legibility.
                var nameColor = getNameColor(message.messageInfo.nameColorARGB)
                if (improveLegibility) {
                    nameColor = readableColors.improveLegibility(nameColor)
                }
                // Writes the adjusted colour back into the caller's message info, so the messages
                // later passed to onChatMessagesSent carry it.
                message.messageInfo.nameColorARGB = nameColor

                val messageInfo = message.messageInfo
				val item = messageInfo?.let {
                    when {
						// Message types listed in the companion map become automatic reward items;
						// this branch wins over a custom-reward tag.
						MessageTypeToAutomaticRewardMessageInfoMap.containsKey(it.messageType) -> {
							val info = MessageTypeToAutomaticRewardMessageInfoMap[it.messageType]
							info?.let {
								// If the provider has no info for this reward type the item is
								// null and the message is dropped, not shown as plain chat.
								NullableUtils.ifNotNull(communityPointsDataProvider.getAutomaticRewardInfo(info.type)) { rewardInfo ->
									val pointsModel = communityPointsDataProvider.getPointsModel()
									messageFactory.createRewardWithInputRedeemedMessageItem(
										messageInfo = messageInfo,
										nameColor = nameColor,
										channelId = channelId,
										listener = listener,
										messageId = message.messageId,
										rewardTitle = context.getString(info.titleResId),
										rewardCost = rewardInfo.cost,
										channelPointsImageUrl = pointsModel?.imageUrl,
										backgroundColor = info.backgroundColor,
										chatItemClickEventDispatcher = chatItemClickEventDispatcher,
										followerEmotes = followerEmotes
									)
								}
							}
						}
						// Messages tagged with a custom reward id become reward items using that
						// reward's own title and cost.
						messageInfo.messageTags.containsKey(
							"custom-reward-id"
						) -> {
							val customRewardID = messageInfo.messageTags["custom-reward-id"]
                            customRewardID?.let {
                                // Unknown custom reward ids also yield null, so such messages are
                                // left out of both lists.
                                NullableUtils.ifNotNull(communityPointsDataProvider.getCustomRewardInfo(it)) { rewardInfo ->
                                    val pointsModel = communityPointsDataProvider.getPointsModel()
                                    messageFactory.createRewardWithInputRedeemedMessageItem(
                                        messageInfo = messageInfo,
                                        nameColor = nameColor,
                                        channelId = channelId,
                                        listener = listener,
                                        messageId = message.messageId,
                                        rewardTitle = rewardInfo.title,
                                        rewardCost = rewardInfo.cost,
                                        channelPointsImageUrl = pointsModel?.imageUrl,
                                        chatItemClickEventDispatcher = chatItemClickEventDispatcher,
                                        followerEmotes = followerEmotes
                                    )
                                }
                            }
						}
						else -> messageFactory.createChatMessageItem(
							ChatMessageDelegate(messageInfo),
							withTimestamps,
							true,
							nameColor,
							channelId,
							listener,
							null,
							WebViewSource.Chat,
							message.messageId,
							hasModAccess,
							chatFiltersSettings,
							chatItemClickEventDispatcher,
							followerEmotes,
							chatMessageClickSubject
						)
					}
				}

                // Null items are left out of both lists together to keep them aligned.
                if (item != null) {
                    items.add(item)
					messages.add(message)
                }
            }

            messages to items
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (messages, items) ->
                mListener?.takeIf { !it.isCurrentlyShowingChannel(channelId) }?.let { return@subscribe }
                synchronized(adapter) {
                    adapter.addMessages(items)
                }
                mListener?.onChatMessagesSent(messages)
            }) { Logger.e("Unable to create chat message") }
    }

    companion object {
        /**
         * Opaque grey with each channel at 192, that is 0xFFC0C0C0, used by getNameColor.
         */
        private val DEFAULT_COLOR = Color.argb(255, 192, 192, 192)
		/**
		 * Keys are message types; each entry gives the title string, the reward type looked up in
		 * the provider, and an optional background colour, which only the highlighted-message
		 * entry sets.
		 */
		private val MessageTypeToAutomaticRewardMessageInfoMap = mapOf(
			"highlighted-message" to AutomaticRewardMessageInfo(
				R.string.reward_highlight_message,
				CommunityPointsRewardType.SEND_HIGHLIGHTED_MESSAGE,
				tv.twitch.android.core.resources.R.color.highlight_message_color
			),
			"skip-subs-mode-message" to AutomaticRewardMessageInfo(
				R.string.reward_sub_only_message,
				CommunityPointsRewardType.SINGLE_MESSAGE_BYPASS_SUB_MODE
			)
		)

		private data class AutomaticRewardMessageInfo(
			val titleResId: Int,
			val type: CommunityPointsRewardType,
			val backgroundColor: Int? = null
		)
    }

    fun addSubNoticeMessage(
        channelId: Int,
        channelDisplayName: String?,
        count: Int?,
        notice: ChatSubscriptionNotice,
        listener: IClickableUsernameSpanListener?,
        followerEmotes: Set<EmoteModel.WithOwner>
    ) {
        // The factory may return null, in which case nothing is added.
        val item = messageFactory.createSubNoticeMessageItem(
            notice, channelId, channelDisplayName, count,
            getNameColor(notice.userMessage.nameColorARGB), listener, null,
            chatItemClickEventDispatcher, followerEmotes
        )

        if (item != null) {
            adapter.addMessage(item)
        }
    }

    fun addRewardGiftNoticeMessage(notice: ChatRewardGiftNotice, count: Int?) {
        val item = messageFactory.createRewardGiftMessageItem(notice, count)
        adapter.addMessage(item)
    }

    fun addExtensionChatMessage(
        channelId: Int,
        message: ExtensionMessageKt,
        listener: IClickableUsernameSpanListener?
    ) {
        val item = messageFactory.createExtensionGeneratedMessageItem(
            channelId = channelId,
            message = message,
            listener = listener
        )
        adapter.addMessage(item)
    }

    fun addNoInputRewardRedemptionNotice(redemption: Redemption) {
        // The image URL is null when the provider has no points model.
        val pointsModel = communityPointsDataProvider.getPointsModel()
        val item = messageFactory.createNoInputRewardRedeemedNoticeItem(
            redemption = redemption,
            channelPointsImageUrl = pointsModel?.imageUrl
        )
        // Holds the adapter's monitor, matching the other adapter-locked writes.
        synchronized(adapter) {
            adapter.addMessage(item)
        }
    }

    private fun getNameColor(color: Int): Int {
        // Both -1 and 0 map to DEFAULT_COLOR; e.g. 0 becomes 0xFFC0C0C0, while any other value,
        // such as 0xFF00FF00, is returned unchanged.
        return if (color == -1 || color == 0) DEFAULT_COLOR else color
    }

    fun setupBitsObject(bits: Int) {
        messageFactory.setupBitsObject(bits)
    }

    /**
     * Holds the binder's monitor, not the adapter's.
     */
    @Synchronized
    fun clearMessage(messageId: String) {
        adapter.clearMessage(messageId)
    }

    @Synchronized
    fun clearMessagesFromUser(channelId: Int, userId: Int) {
        adapter.clearMessagesFromUser(channelId, userId)
    }

    @Synchronized
    fun clearMessages() {
        adapter.clearMessages()
    }

    @Synchronized
    fun revealCensoredMessage(messageId: String) {
        adapter.revealCensoredMessage(messageId)
    }

    @Synchronized
    fun tearDown() {
        adapter.tearDown()
        messageFactory.onDestroy()
    }

    fun observeChatItemClickEvents(): Flowable<ChatItemClickEvent> {
        return chatItemClickEventDispatcher.eventObserver()
    }
}
