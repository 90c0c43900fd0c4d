/*
 * Flags whisper attempts from accounts that are not verified. A "/w" command becomes
 * WhisperUnverified when the account has neither a verified email nor a phone number; every other
 * input becomes NoOp.
 */
package tv.twitch.android.shared.chat.command

import javax.inject.Inject
import tv.twitch.android.core.user.TwitchAccountManager

class WhisperCommandInterceptor @Inject constructor(
    private val accountManager: TwitchAccountManager
) : ChatCommandInterceptor {

    override fun executeChatCommand(command: ChatCommandAction) {
        // No-op
    }

    override fun parseChatCommand(
        input: Array<String>,
        channelId: Int?,
        userId: Long?
    ): ChatCommandAction {
        // The match is on the exact token "/w" in any letter case, so "/whisper" does not match.
        return if (input.isNotEmpty() && input[0].equals("/w", true) && !canSendWhisper()) {
            ChatCommandAction.WhisperUnverified
        } else {
            ChatCommandAction.NoOp
        }
    }

    override fun onDestroy() {
        // No-op
    }

    private fun canSendWhisper(): Boolean {
        if (accountManager.isEmailVerified) {
            return true
        }

        // A phone number made only of whitespace counts as absent.
        return !accountManager.getPhoneNumber().isNullOrBlank()
    }

    companion object
}
