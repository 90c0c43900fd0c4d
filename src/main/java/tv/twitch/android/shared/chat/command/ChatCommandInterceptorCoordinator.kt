/*
 * Routes chat text that starts with "/" through the injected interceptors and records moderation
 * commands for tracking. Channel and viewer info are cached from the connection controller streams
 * subscribed in init, and the broadcast id comes from setBroadcastId. processChatCommand hands
 * these to each interceptor, and the parse results decide which interceptor handles the command.
 * onDestroy disposes the subscriptions and then calls onDestroy on every interceptor.
 */
package tv.twitch.android.shared.chat.command

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.chat.events.ChannelSetEvent
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.tracking.ChatTracker
import tv.twitch.android.util.addTo
import tv.twitch.android.util.safeSubscribe
import tv.twitch.chat.ChatUserInfo

class ChatCommandInterceptorCoordinator @Inject constructor(
    private val chatTracker: ChatTracker,
    private val interceptors: @JvmSuppressWildcards Set<ChatCommandInterceptor>,
    chatConnectionController: ChatConnectionController
) {
    /**
     * Stays null until setBroadcastId is called, and interceptors receive null until then.
     */
    private var broadcastId: Long? = null
    private val compositeDisposable = CompositeDisposable()
    private var channelInfo: ChannelInfo? = null
    private var userInfo: ChatUserInfo? = null

    init {
        // Until the first event arrives, channelInfo is null. Interceptors then get a null channel
        // id, and tracking gets null channel info.
        chatConnectionController.observeBroadcasterInfo()
            .safeSubscribe { it: ChannelSetEvent ->
                channelInfo = it.channelInfo
            }.addTo(compositeDisposable)
        chatConnectionController.observeChannelUpdates()
            .ofType(ChatChannelUpdateEvents.ViewerInfoUpdatedEvent::class.java)
            .safeSubscribe {
                userInfo = it.userInfo
            }
            .addTo(compositeDisposable)
    }

    fun processChatCommand(enteredText: String): ChatCommandAction {
        return if (enteredText.startsWith("/")) {
            // Splitting on runs of whitespace turns "/ban   bob" into ["/ban", "bob"]. The first
            // token always keeps its leading slash.
            val tokenized = enteredText.split(Regex("\\s+")).toTypedArray()
            val command = tokenized[0]
            if (command.length > 1 && tokenized.isNotEmpty()) {
                val potentialModAction = command.substring(1)
                // Matching ignores case, so "/BAN" is tracked, but the name is reported as typed,
                // here "BAN". A lone "/" is never tracked.
                if (modActions.contains(potentialModAction.lowercase())) {
                    chatTracker.trackModerationEvent(channelInfo, userInfo, potentialModAction, "text")
                }
            }
            // The first interceptor whose result is not NoOp is executed and its action returned,
            // and the rest are never asked. Their order, as the injected Set yields it, matters if
            // two accept the same command.
            for (interceptor in interceptors) {
                val action = interceptor.parseChatCommand(
                    tokenized,
                    channelInfo?.id,
                    broadcastId
                )
                if (action != ChatCommandAction.NoOp) {
                    interceptor.executeChatCommand(action)
                    return action
                }
            }
            ChatCommandAction.NoOp
        } else {
            ChatCommandAction.NonCommand
        }
    }

    fun setBroadcastId(broadcastId: Long?) {
        this.broadcastId = broadcastId
    }

    fun onDestroy() {
        compositeDisposable.dispose()
        interceptors.forEach { it.onDestroy() }
    }

    companion object {
        // Commands that are tracked as moderation events
        private val modActions = setOf(
            "ban",
            "unban",
            "mod",
            "unmod",
            "timeout",
            "untimeout",
            "slow",
            "slowoff",
            "subscribers",
            "subscribersoff",
            "r9kbeta",
            "r9kbetaoff",
            "clear",
            "raid",
            "unraid",
            "host",
            "unhost",
            "followers",
            "followersoff",
            "vip",
            "unvip",
            "emoteonly",
            "emoteonlyoff",
            "block",
            "unblock"
        )
    }
}
