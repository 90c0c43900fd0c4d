/*
 * Represents one chat channel for the logged-in user. connect and disconnect send IRC JOIN and
 * PART messages over the shared web socket, and update folds incoming channel events into the
 * mutable chatChannelProperties. When a restrictions change alters the local user's computed
 * restriction, a ChannelInfoChanged event goes out through a shared flow that observers collect
 * via observeUpdateEvents. Emission runs in a lazily created scope on the injected dispatcher, so
 * properties change at once while events reach observers later.
 */
package tv.twitch.chat.library

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import tv.twitch.chat.library.ChatChannel.UpdateEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import tv.twitch.chat.library.debug.Logger
import tv.twitch.chat.library.irc.IrcSendMessage
import tv.twitch.chat.library.model.ChatChannelInfo
import tv.twitch.chat.library.model.ChatChannelProperties
import tv.twitch.chat.library.model.ChatRestrictionReason
import tv.twitch.chat.library.websocket.WebSocketHelper

internal class ChatChannelImpl constructor(
    override val channelId: Int,
    override val channelName: String,
    private val user: LoggedInUser,
    private val logger: Logger,
    private val webSocket: WebSocketHelper,
    private val coroutineDispatcher: CoroutineDispatcher,
) : ChatChannel {

    override val chatChannelProperties = ChatChannelProperties(channelInfo = ChatChannelInfo(name = channelName))

    /**
     * Has no replay or buffer, so an event emitted while nobody collects is lost, and emit
     * suspends until every current collector has taken it.
     */
    private val eventDispatcher = MutableSharedFlow<UpdateEvent>()

    /**
     * The scope is created when the first event is pushed.
     */
    private val coroutineScope by lazy {
        CoroutineScope(coroutineDispatcher)
    }

    override fun connect() {
        joinChannel(user.username, channelName)
    }

    override fun disconnect() {
        partChannel(user.username, channelName)
    }

    private fun joinChannel(user: String, channel: String) {
        logger.d("JOIN: @$user #$channel")
        webSocket.send(IrcSendMessage.Join(user, channel))
    }

    private fun partChannel(user: String, channel: String) {
        logger.d("PART: @$user #$channel")
        webSocket.send(IrcSendMessage.Part(user, channel))
    }

    override fun observeUpdateEvents(): Flow<UpdateEvent> {
        return eventDispatcher.asSharedFlow()
    }

    /**
     * A local-user change only stores the new userInfo and does not recompute restrictions, so the
     * subscriber and moderator checks see it at the next restrictions change.
     */
    override fun update(chatEvent: ChannelEvent, badgesTagInfo: BadgesTagInfo?) {
        if (chatEvent is ChannelEvent.ChatChannelRestrictionsChanged) {
            chatChannelProperties.restrictions = chatEvent.restrictions
            updateChannelInfoForNewRestrictions()
        } else if (chatEvent is ChannelEvent.ChatChannelLocalUserChanged) {
            chatChannelProperties.userInfo = chatEvent.userInfo
        }

        // Update user badges
        if (badgesTagInfo != null && badgesTagInfo.rawMessageTag.isNotEmpty()) {
            // Badge tags for other users are ignored, so userBadges only ever holds the logged-in
            // user's raw tag.
            if (badgesTagInfo.userName != user.username) {
                return
            }

            chatChannelProperties.userBadges = badgesTagInfo.rawMessageTag
        }
    }

    private fun updateChannelInfoForNewRestrictions() {
        val isUserModerator = chatChannelProperties.userInfo.userMode.isPrivileged()
        val oldLocalUserRestriction = chatChannelProperties.channelInfo.localUserRestriction
        // Example: with subscribersOnly on, a user who is neither subscriber nor privileged gets
        // the second flag set. The first flag is set when userId is 0, and slow mode and timeout
        // are copied from the previous value, or false if there was none.
        val newLocalUserRestriction = ChatRestrictionReason(
            user.userId == 0,
            chatChannelProperties.restrictions.subscribersOnly && !chatChannelProperties.userInfo.userMode.subscriber && !isUserModerator,
            chatChannelProperties.channelInfo.localUserRestriction?.slowMode ?: false,
            chatChannelProperties.channelInfo.localUserRestriction?.timeout ?: false,
        )

        // Only a real change is published, so repeated identical restriction events emit nothing.
        if (newLocalUserRestriction != oldLocalUserRestriction) {
            val channelInfo = chatChannelProperties.channelInfo.copy(
                localUserRestriction = newLocalUserRestriction,
            )

            chatChannelProperties.channelInfo = channelInfo
            pushUpdateEvent(UpdateEvent.ChannelInfoChanged(user.userId, channelId, channelInfo))
        }
    }

    private fun pushUpdateEvent(event: UpdateEvent) {
        coroutineScope.launch {
            eventDispatcher.emit(event)
        }
    }
}
