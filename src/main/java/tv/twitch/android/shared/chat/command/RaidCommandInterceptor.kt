/*
 * Handles the "/raid <channel>" and "/unraid" chat commands for the channel's broadcaster and
 * reports each outcome in chat. From construction on, the class listens for viewer info updates
 * and keeps the latest ChatUserInfo. parseChatCommand uses that info to gate both commands through
 * ChatUtil.isBroadcaster. executeChatCommand resolves the target name to a user id and then
 * creates the raid, or cancels the current one. It maps each returned status to a string resource
 * and adds that string as a system message. One CompositeDisposable holds the viewer info
 * subscription and every raid request, and onDestroy disposes them all.
 */
package tv.twitch.android.shared.chat.command

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.chat.CancelRaidStatus
import tv.twitch.android.models.chat.CreateRaidStatus
import tv.twitch.android.provider.chat.IRaidsApi
import tv.twitch.android.shared.chat.LiveChatSource
import tv.twitch.android.shared.chat.events.ChatChannelUpdateEvents
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.util.ChatUtil
import tv.twitch.android.shared.user.pub.ICoreUserApi
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe
import tv.twitch.chat.ChatUserInfo

class RaidCommandInterceptor @Inject constructor(
    private val context: Context,
    private val coreUserApi: ICoreUserApi,
    private val raidsApi: IRaidsApi,
    private val liveChatSource: LiveChatSource,
    private val chatUtil: ChatUtil,
    chatConnectionController: ChatConnectionController,
) : ChatCommandInterceptor {

    /**
     * Null until the first ViewerInfoUpdatedEvent arrives, so commands parsed before then pass
     * null to isBroadcaster.
     */
    private var userInfo: ChatUserInfo? = null

    /**
     * Disposing this in onDestroy also stops the viewer info listener started in init, not just
     * pending raid calls.
     */
    private var compositeDisposable = CompositeDisposable()

    init {
        // Subscribes while the object is being constructed, so userInfo can be filled in before
        // any command is parsed; only ViewerInfoUpdatedEvent passes the filter.
        chatConnectionController.observeChannelUpdates()
            .ofType(ChatChannelUpdateEvents.ViewerInfoUpdatedEvent::class.java)
            .async()
            .safeSubscribe { event ->
                userInfo = event.userInfo
            }
            .addTo(compositeDisposable)
    }

    override fun parseChatCommand(
        input: Array<String>,
        channelId: Int?,
        broadcastId: Long?
    ): ChatCommandAction {
        if (input.isNotEmpty()) {
            val command = input[0]
            return when {
                // "/raid" also needs a second word and a channel id; only input[1] is used, e.g.
                // ["/raid", "somechannel", "extra"] targets "somechannel", and a bare "/raid" is a
                // NoOp.
                command.equals(RAID_COMMAND_STRING, ignoreCase = true) && chatUtil.isBroadcaster(
                    userInfo
                ) && input.size > 1 && channelId != null -> {
                    ChatCommandAction.Raid(channelId, input[1])
                }
                // "/unraid" takes no argument, so any words after it are ignored.
                command.equals(
                    UNRAID_COMMAND_STRING,
                    ignoreCase = true
                ) && chatUtil.isBroadcaster(
                    userInfo
                ) && channelId != null -> {
                    ChatCommandAction.Unraid(channelId)
                }
                else -> ChatCommandAction.NoOp
            }
        }
        return ChatCommandAction.NoOp
    }

    override fun executeChatCommand(action: ChatCommandAction) {
        when (action) {
            is ChatCommandAction.Unraid -> {
                // A SUCCESS cancel shows nothing; every other status is turned into a message, and
                // a stream error shows the unknown-error string.
                raidsApi.cancelRaid(action.channelId.toString())
                    .async()
                    .subscribe({
                        if (it != CancelRaidStatus.SUCCESS) {
                            onRaidResponse(messageForCancelRaidStatus(it))
                        }
                    }, {
                        onRaidResponse(context.getString(R.string.raid_cancel_error_unknown))
                    })
                    .addTo(compositeDisposable)
            }
            is ChatCommandAction.Raid -> {
                // flatMap makes createRaid run only after the name lookup returns an id; a failure
                // in either step reaches the single error handler and shows the unexpected-error
                // message.
                coreUserApi.getUserId(
                    action.targetChannelName,
                    true
                ).flatMap { targetUserId ->
                    raidsApi.createRaid(action.channelId.toString(), targetUserId)
                }.async().subscribe({
                    // Every create status, including Success, produces a chat message.
                    onRaidResponse(messageForRaidChannelStatus(it))
                }, {
                    onRaidResponse(context.getString(R.string.raid_error_unexpected))
                }).addTo(compositeDisposable)
            }
            else -> Unit
        }
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    private fun onRaidResponse(message: String) {
        liveChatSource.addSystemMessage(message, false)
    }

    private fun messageForRaidChannelStatus(raidStatus: CreateRaidStatus): String {
        // Being an expression, this when must cover every CreateRaidStatus, so a new status will
        // not compile without its own branch.
        val messageRes = when (raidStatus) {
            CreateRaidStatus.OutOfNetwork -> R.string.raid_error_out_of_network
            CreateRaidStatus.TooManyViewers -> R.string.raid_error_too_many_viewers
            CreateRaidStatus.CannotRaidThisChannel -> R.string.raid_error_forbidden
            CreateRaidStatus.CannotRaidYourself -> R.string.raid_error_self
            CreateRaidStatus.TargetDisabledRaids -> R.string.raid_error_disabled
            CreateRaidStatus.TargetSettingsDoNotAllow -> R.string.raid_error_settings
            CreateRaidStatus.AlreadyRaiding -> R.string.raid_error_already_raiding
            CreateRaidStatus.InvalidChannel -> R.string.raid_error_invalid_channel
            CreateRaidStatus.Unknown -> R.string.raid_error_unexpected
            is CreateRaidStatus.Success -> when {
                // The combined case is checked first; otherwise a raid that is both restricted and
                // mature would match the restricted-only branch and lose the mature notice.
                raidStatus.chatRestricted && raidStatus.isMature -> R.string.raid_notice_restricted_and_mature
                raidStatus.chatRestricted -> R.string.raid_notice_restricted_chat
                raidStatus.isMature -> R.string.raid_notice_mature
                else -> R.string.raid_created
            }
        }
        return context.getString(messageRes)
    }

    private fun messageForCancelRaidStatus(cancelRaidStatus: CancelRaidStatus): String {
        // This when must cover every CancelRaidStatus value to compile.
        val messageRes = when (cancelRaidStatus) {
            CancelRaidStatus.SUCCESS -> R.string.raid_cancel_success
            CancelRaidStatus.INVALID_CHANNEL -> R.string.raid_cancel_error_invalid
            CancelRaidStatus.NO_ACTIVE_RAID -> R.string.raid_cancel_error_no_active_raid
            CancelRaidStatus.UNKNOWN -> R.string.raid_cancel_error_unknown
        }
        return context.getString(messageRes)
    }

    companion object {
        /**
         * Both command strings are matched ignoring case in parseChatCommand.
         */
        private const val RAID_COMMAND_STRING = "/raid"
        private const val UNRAID_COMMAND_STRING = "/unraid"
    }
}
