/*
 * Sends what the user types to the current channel and reports each outcome on a PublishProcessor.
 * setChannel must come first; sendMessage trims the text, splits it on whitespace and picks a
 * branch by its first word, lower-cased. Branches that call an API go through report, which
 * subscribes with async() and keeps the subscription in disposables until destroy. The other
 * branches emit at once or hand the text to the chat connection. A PublishProcessor keeps nothing,
 * so a subscriber sees only events emitted after it subscribed.
 */
package tv.twitch.android.shared.chat.live

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.models.channel.Failure
import tv.twitch.android.models.channel.GrantVipResponse
import tv.twitch.android.models.channel.RevokeVipResponse
import tv.twitch.android.models.channel.Success
import tv.twitch.android.models.channel.VipResponse
import tv.twitch.android.provider.social.IWhispersApi
import tv.twitch.android.shared.api.pub.channel.GrantVIPErrorCode
import tv.twitch.android.shared.api.pub.channel.RevokeVIPErrorCode
import tv.twitch.android.shared.api.pub.channel.VipApi
import tv.twitch.android.shared.api.pub.chatsettings.ChatIdentityApi
import tv.twitch.android.shared.blocking.BlockedUsersManager
import tv.twitch.android.shared.chat.model.ChatSendAction
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.user.pub.ICoreUserApi
import tv.twitch.android.util.async
import tv.twitch.chat.ChatMessageHandler

/**
 * Sends what the user types into the chat of the current channel. The chat commands the app itself
 * carries out (/block, /unblock, /vip, /unvip, /vips, /color, /vote) go to their APIs; everything
 * else, other commands included, goes to the chat server. Each outcome is reported as a
 * [LiveChatMessageEvents] on [observeMessagesSent].
 */
class LiveChatMessageHandler @Inject constructor(
    private val chatController: ChatConnectionController,
    private val chatMessageHandler: ChatMessageHandler,
    private val usersApi: ICoreUserApi,
    private val whispersApi: IWhispersApi,
    private val chatIdentityApi: ChatIdentityApi,
    private val blockedUsersManager: BlockedUsersManager,
    private val vipApi: VipApi
) {
    private val eventsProcessor = PublishProcessor.create<LiveChatMessageEvents>()
    private val disposables = CompositeDisposable()
    /**
     * Null until setChannel; the last channel set wins.
     */
    private var channel: ChannelInfo? = null

    fun observeMessagesSent(): Flowable<LiveChatMessageEvents> = eventsProcessor

    fun setChannel(channelInfo: ChannelInfo) {
        channel = channelInfo
    }

    /**
     * Does nothing before a channel is set, or for a blank message.
     */
    fun sendMessage(message: String, action: ChatSendAction?) {
        // The id is read once, so a request that finishes after a channel switch still reports the
        // channel the message was typed in.
        val channelId = channel?.id ?: return
        val text = message.trim()
        if (text.isEmpty()) {
            return
        }
        // Example: "  /vip  @viewer  extra " trims to "/vip  @viewer  extra" and splits into
        // ["/vip", "@viewer", "extra"]; argument is "@viewer" and later words are ignored. Text
        // that is not a command is sent whole, as trimmed.
        val parts = text.split(WHITESPACE)
        val argument = parts.getOrNull(1)
        // Matching ignores case ("/VIP" acts as "/vip") while the argument keeps its case. /vip
        // and /unvip without an argument go to the chat server as typed; /color without one emits
        // its failure with no request; /vote only emits the help event.
        when (parts[0].lowercase()) {
            "/block" -> if (argument == null) {
                emit(LiveChatMessageEvents.BlockMessageEvent(channelId))
            } else {
                // Only the user is looked up here; the event carries the user and no block request
                // is made. With failure null, a failed lookup emits nothing.
                report(usersApi.getUser(argument.removePrefix("@")), { LiveChatMessageEvents.BlockUserEvent(channelId, it) }, null)
            }
            "/unblock" -> if (argument == null) {
                emit(LiveChatMessageEvents.UnblockMessageEvent(channelId))
            } else {
                // unblockUser completes without a value, so it is turned into a Single of Unit to
                // fit report.
                report(
                    usersApi.getUserId(argument.removePrefix("@"), true)
                        .flatMap { blockedUsersManager.unblockUser(it).toSingleDefault(Unit) },
                    { LiveChatMessageEvents.UnblockUserSucceededEvent(channelId) },
                    LiveChatMessageEvents.UnblockUserFailedEvent(channelId)
                )
            }
            "/vip" -> argument?.removePrefix("@")?.let { userName ->
                report(
                    usersApi.getUserId(userName, true).flatMap { vipApi.grantVip(channelId, it) },
                    { response -> grantVipEvent(channelId, userName, response) },
                    LiveChatMessageEvents.GrantVipFailedEvent(channelId, userName, GrantVIPErrorCode.GRANTEE_NOT_FOUND)
                )
            } ?: sendToChat(channelId, text, action)
            "/unvip" -> argument?.removePrefix("@")?.let { userName ->
                report(
                    usersApi.getUserId(userName, true).flatMap { vipApi.revokeVip(channelId, it) },
                    { response -> revokeVipEvent(channelId, userName, response) },
                    LiveChatMessageEvents.RevokeVipFailedEvent(channelId, userName, RevokeVIPErrorCode.REVOKEE_NOT_FOUND)
                )
            } ?: sendToChat(channelId, text, action)
            "/vips" -> report(
                vipApi.getVips(channelId),
                { LiveChatMessageEvents.ListVipsSucceededEvent(channelId, it.usernames) },
                LiveChatMessageEvents.ListVipsFailedEvent(channelId)
            )
            "/color" -> argument?.let { color ->
                report(
                    chatIdentityApi.updateNameColor(color),
                    { LiveChatMessageEvents.UpdateChatColorSuccessEvent(channelId) },
                    LiveChatMessageEvents.UpdateChatColorFailureEvent(channelId)
                )
            } ?: emit(LiveChatMessageEvents.UpdateChatColorFailureEvent(channelId))
            "/vote" -> emit(LiveChatMessageEvents.VoteHelpMessageEvent(channelId))
            else -> sendToChat(channelId, text, action)
        }
    }

    /**
     * Pending requests stop here; a request started later is disposed as soon as report adds it,
     * since a disposed CompositeDisposable disposes whatever is added.
     */
    fun destroy() {
        disposables.dispose()
    }

    private fun sendToChat(channelId: Int, message: String, action: ChatSendAction?) {
        // MessageSentEvent is emitted only when the connection returns true; false emits nothing.
        if (chatController.sendMessage(channelId, message)) {
            emit(LiveChatMessageEvents.MessageSentEvent(channelId, message, action))
        }
    }

    /**
     * A Failure answer keeps the server's own error code; an error of the request itself reports
     * GRANTEE_NOT_FOUND in sendMessage instead.
     */
    private fun grantVipEvent(
        channelId: Int,
        userName: String,
        response: VipResponse<GrantVipResponse, GrantVIPErrorCode>
    ): LiveChatMessageEvents = when (response) {
        is Success -> LiveChatMessageEvents.GrantVipSucceededEvent(channelId, userName)
        is Failure -> LiveChatMessageEvents.GrantVipFailedEvent(channelId, userName, response.errorCode)
    }

    /**
     * Same for revokes: a Failure answer keeps its code, while a failed request reports
     * REVOKEE_NOT_FOUND.
     */
    private fun revokeVipEvent(
        channelId: Int,
        userName: String,
        response: VipResponse<RevokeVipResponse, RevokeVIPErrorCode>
    ): LiveChatMessageEvents = when (response) {
        is Success -> LiveChatMessageEvents.RevokeVipSucceededEvent(channelId, userName)
        is Failure -> LiveChatMessageEvents.RevokeVipFailedEvent(channelId, userName, response.errorCode)
    }

    /**
     * Runs [request] and reports its result through [onSuccess]; an error reports [failure], or
     * nothing when it is null.
     */
    private fun <T : Any> report(request: Single<T>, onSuccess: (T) -> LiveChatMessageEvents, failure: LiveChatMessageEvents?) {
        // Finished requests stay in disposables until destroy.
        disposables.add(
            request.async().subscribe({ emit(onSuccess(it)) }, { failure?.let(::emit) })
        )
    }

    private fun emit(event: LiveChatMessageEvents) {
        eventsProcessor.onNext(event)
    }

    private companion object {
        val WHITESPACE = Regex("\\s+")
    }
}
