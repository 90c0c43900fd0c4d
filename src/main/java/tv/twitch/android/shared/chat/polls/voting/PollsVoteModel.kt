/*
 * Pairs an active poll with one of its choices and whether the viewer picked it.
 */
package tv.twitch.android.shared.chat.polls.voting

import tv.twitch.android.shared.polls.model.PollInfo
import tv.twitch.android.shared.polls.pub.PollChoice

data class PollsVoteModel(
    val pollInfo: PollInfo,
    val pollChoice: PollChoice,
    val isSelected: Boolean
)
