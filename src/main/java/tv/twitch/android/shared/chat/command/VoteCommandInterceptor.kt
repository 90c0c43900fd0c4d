/*
 * Turns a "/vote N" chat command into a poll vote for the current channel. parseChatCommand builds
 * a Vote action, and executeChatCommand either shows a usage hint or sends the vote through the
 * polls API. The outcome is posted to chat as a local system message. Every request subscription
 * is held in compositeDisposable until onDestroy disposes it.
 */
package tv.twitch.android.shared.chat.command

import androidx.fragment.app.FragmentActivity
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.VoteInPollsResponse
import tv.twitch.android.shared.chat.LiveChatSource
import tv.twitch.android.shared.polls.PollsTracker
import tv.twitch.android.shared.polls.pub.PollsApi
import tv.twitch.android.util.RandomUtil
import tv.twitch.android.util.addTo
import tv.twitch.android.util.async

class VoteCommandInterceptor @Inject constructor(
    private val activity: FragmentActivity,
    private val liveChatSource: LiveChatSource,
    private val pollsApi: PollsApi,
    private val pollsTracker: PollsTracker,
    private val accountManager: TwitchAccountManager
) : ChatCommandInterceptor {
    /**
     * Holds each vote request's subscription so that onDestroy can cancel any request still in
     * flight.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun executeChatCommand(command: ChatCommandAction) {
        if (command is ChatCommandAction.Vote) {
            // The choice is null when the argument was missing or was not an integer (for example
            // "/vote abc"), so the usage hint is posted and no request is sent.
            val voteChoice = command.voteChoice
            if (voteChoice != null) {
                voteInPoll(
                    channelId = command.channelId,
                    voteChoice = voteChoice
                )
            } else {
                liveChatSource.addSystemMessage(activity.getString(R.string.usage_vote), false)
            }
        }
    }

    override fun parseChatCommand(
        input: Array<String>,
        channelId: Int?,
        userId: Long?
    ): ChatCommandAction {
        // "/vote" matches in any letter case, but only when channelId is known; without a channel,
        // even a valid vote becomes NoOp. Example: ["/VOTE", "2"] with channel 5 gives Vote(5, 2),
        // and ["/vote"] gives Vote(5, null).
        return if (input.isNotEmpty() && input[0].equals("/vote", ignoreCase = true) && channelId != null) {
            val voteChoice = if (input.size > 1) input[1].toIntOrNull() else null
            ChatCommandAction.Vote(channelId = channelId, voteChoice = voteChoice)
        } else {
            ChatCommandAction.NoOp
        }
    }

    override fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            // Once this runs, pending vote requests are cancelled and their result messages are
            // never posted.
            compositeDisposable.dispose()
        }
    }

    /**
     * Votes as the signed-in user and passes a fresh random 32-character hex value on each call. A
     * Success response also records a chat-command vote with the tracker. An Error response shows
     * its code's own message, and a failed request shows the generic message. Any other response
     * type posts nothing.
     */
    private fun voteInPoll(channelId: Int, voteChoice: Int) {
        pollsApi.voteInPoll(
            channelId.toString(),
            accountManager.getUserId().toString(),
            voteChoice,
            RandomUtil.generateRandomHexadecimal32Characters()
        ).async().subscribe({ voteInPoll ->
            if (voteInPoll is VoteInPollsResponse.Success) {
                liveChatSource.addSystemMessage(
                    activity.getString(R.string.poll_success),
                    false
                )
                pollsTracker.interactWithPoll(
                    channelId = channelId,
                    action = PollsTracker.PollAction.Vote,
                    actionSource = PollsTracker.PollActionSource.ChatCommand
                )
            } else if (voteInPoll is VoteInPollsResponse.Error) {
                liveChatSource.addSystemMessage(
                    activity.getString(voteInPoll.errorCode.errorMessageResourceId),
                    false
                )
            }
        }, {
            liveChatSource.addSystemMessage(
                activity.getString(R.string.generic_something_went_wrong),
                false
            )
        }).addTo(compositeDisposable)
    }

    companion object
}
