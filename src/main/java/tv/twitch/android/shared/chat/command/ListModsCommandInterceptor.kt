/*
 * Handles the "/mods" chat command. Parsing yields a ListMods action for the current channel.
 * Executing it fetches the channel's moderators and posts the result into live chat as a system
 * message. On failure it posts an error message and reports a non-fatal exception tagged with the
 * channel ID. Requests are held in a CompositeDisposable that onDestroy disposes.
 */
package tv.twitch.android.shared.chat.command

import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.shared.api.pub.channel.IChannelApi
import tv.twitch.android.shared.chat.LiveChatSource
import tv.twitch.android.shared.chat.R
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async

class ListModsCommandInterceptor @Inject constructor(
    private val activity: FragmentActivity,
    private val liveChatSource: LiveChatSource,
    private val channelApi: IChannelApi,
    private val crashReporterUtil: CrashReporterUtil
) : ChatCommandInterceptor {
    private var compositeDisposables = CompositeDisposable()

    private companion object {
        private const val LIST_MODS_TOKEN = "/mods"
    }

    override fun parseChatCommand(tokens: Array<String>, channelId: Int?, targetUserId: Long?): ChatCommandAction {
        // The match ignores case and needs a known channel; any tokens after "/mods" are ignored.
        if (tokens.isNotEmpty() && channelId != null &&
            tokens[0].equals(LIST_MODS_TOKEN, ignoreCase = true)) {
            return ChatCommandAction.ListMods(channelId)
        }
        return ChatCommandAction.NoOp
    }

    override fun executeChatCommand(command: ChatCommandAction) {
        if (command is ChatCommandAction.ListMods) {
            // The response is delivered through async(), and the user sees either the list or a
            // failure message.
            channelApi.getChannelMods(channelId = command.channelId)
                .async()
                .subscribe({
                    handleModResponse(it)
                }, {
                    handleModRequestFailure()
                    // The failure is logged after the chat message, with the channel ID attached
                    // as an unsafe log argument.
                    crashReporterUtil.logNonFatalException(
                            it,
                            R.string.error_in_mods_list_request,
                            LogArg.Unsafe(command.channelId.toString())
                        )
                })
                .addTo(compositeDisposables)
        }
    }

    private fun handleModResponse(mods: List<String>) {
        // A list such as ["a", "b"] is joined as "a, b" and put into the channel_mods format; an
        // empty list uses its own message instead.
        val msg: String = if (mods.isNotEmpty()) {
            activity.getString(
                tv.twitch.android.core.strings.R.string.channel_mods,
                mods.joinToString(", ")
            )
        } else {
            activity.getString(tv.twitch.android.core.strings.R.string.channel_mods_empty)
        }
        liveChatSource.addSystemMessage(msg, false)
    }

    private fun handleModRequestFailure() {
        val errorMessage = activity.getString(tv.twitch.android.core.strings.R.string.mods_query_failure)
        liveChatSource.addSystemMessage(errorMessage, false)
    }

    override fun onDestroy() {
        if (!compositeDisposables.isDisposed) {
            compositeDisposables.dispose()
        }
    }
}
