/*
 * Holds a poll along with the viewer's submitted choice, bits balance and purchase availability,
 * community points data, voter and current selection.
 */
package tv.twitch.android.shared.polls.model

import tv.twitch.android.shared.polls.pub.PollCommunityPointsModel
import tv.twitch.android.shared.polls.pub.PollModel
import tv.twitch.android.shared.polls.pub.PollVoter

data class PollInfo(
    val pollModel: PollModel,
    val submittedPollChoice: PollVoteChoice?,
    val isExperiment: Boolean,
    val userBitsBalance: Int = 0,
    val isBitsPurchasingAvailable: Boolean = false,
    val pollCommunityPointsModel: PollCommunityPointsModel,
    val pollVoter: PollVoter? = null,
    val currentlySelectedVoteChoiceId: String?,
) {
    /**
     * Compares the submitted choice's poll id with this poll's id, so a choice kept from an
     * earlier poll yields false.
     */
    val isVoteOnActivePoll: Boolean
        get() = submittedPollChoice?.pollId == pollModel.id
}
