/*
 * Handles the /block and /unblock chat commands. When the first token matches either command,
 * ignoring case, it looks up the user id for the second token and starts the block or unblock
 * request. It reports the outcome later with a long toast. The action is returned at once, before
 * the request finishes, so executeChatCommand and onDestroy have nothing left to do.
 */
package tv.twitch.android.shared.chat.command

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.shared.api.pub.blocking.BlockContext
import tv.twitch.android.shared.blocking.BlockedUsersManager
import tv.twitch.android.shared.user.pub.ICoreUserApi
import tv.twitch.android.util.async
import tv.twitch.android.util.safeSubscribe
import tv.twitch.android.util.ToastUtil

class BlockAndUnblockCommandInterceptor @Inject constructor(
    private val activity: FragmentActivity,
    private val userApi: ICoreUserApi,
    private val toastUtil: ToastUtil,
    private val blockedUsersManager: BlockedUsersManager
) : ChatCommandInterceptor {

    override fun parseChatCommand(
        input: Array<String>,
        channelId: Int?,
        broadcastId: Long?
    ): ChatCommandAction {
        // A bare "/block" has only one token and falls through to NoOp. Tokens after the user name
        // are ignored, so "/Block alice now" still blocks alice.
        if (input.size >= 2) {
            val userName = input[1]
            when {
                input[0].equals(BLOCK_COMMAND, true) -> {
                    // The first lambda runs after the block completes. The second runs on failure,
                    // whether the id lookup or the block itself failed.
                    userApi.getUserId(userName, false)
                        .flatMapCompletable { blockedUsersManager.blockUser(null, it, BlockContext.CHAT) }
                        .async()
                        .safeSubscribe(
                            { toastUtil.showToast(activity.getString(R.string.block_user_from_chat_snackbar, userName), Toast.LENGTH_LONG) },
                            { toastUtil.showToast(activity.getString(R.string.block_error), Toast.LENGTH_LONG) }
                        )
                    return ChatCommandAction.BlockUser
                }
                input[0].equals(UNBLOCK_COMMAND, true) -> {
                    userApi.getUserId(userName, false)
                        .flatMapCompletable { blockedUsersManager.unblockUser(it) }
                        .async()
                        .safeSubscribe(
                            { toastUtil.showToast(activity.getString(R.string.unblock_user_from_chat_snackbar, userName), Toast.LENGTH_LONG) },
                            { toastUtil.showToast(activity.getString(R.string.unblock_error), Toast.LENGTH_LONG) }
                        )
                    return ChatCommandAction.UnblockUser
                }
            }
        }
        // NoOp tells the coordinator that this interceptor declined, so it moves on to the next
        // one.
        return ChatCommandAction.NoOp
    }

    override fun executeChatCommand(command: ChatCommandAction) {
        // Intentional NOOP
    }

    override fun onDestroy() {
        // Intentional NOOP
    }

    companion object {
        private const val BLOCK_COMMAND = "/block"
        private const val UNBLOCK_COMMAND = "/unblock"
    }
}
