/*
 * Turns poll data into adapter rows. Choices of a running poll become PollsVotingItem rows, and
 * those of a finished poll become ranked PollsCompleteItem rows. Every voting row shares this
 * binder's event dispatcher, so their clicks reach subscribers of getEventObserver.
 */
package tv.twitch.android.shared.chat.polls.voting

import android.content.Context
import io.reactivex.Flowable
import javax.inject.Inject
import kotlin.comparisons.reverseOrder
import tv.twitch.android.core.adapters.TwitchAdapter
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.shared.chat.polls.voting.PollsVotingViewDelegate.ViewEvent
import tv.twitch.android.shared.polls.model.PollInfo
import tv.twitch.android.shared.polls.pub.PollModel

class PollsVotingAdapterBinder @Inject constructor(
    val adapter: TwitchAdapter,
    private val eventDispatcher: EventDispatcher<ViewEvent>,
) {

    fun getEventObserver(): Flowable<ViewEvent> = eventDispatcher.eventObserver()

    fun bindActivePoll(pollInfo: PollInfo, context: Context) {
        // A row is selected only when its choice id equals the poll's current selection.
        val items = pollInfo.pollModel.choices.map { choice ->
            PollsVotingItem(
                context,
                PollsVoteModel(pollInfo, choice, choice.id == pollInfo.currentlySelectedVoteChoiceId),
                eventDispatcher
            )
        }
        adapter.setAdapterItems(items)
    }

    fun bindCompletedPoll(pollModel: PollModel, context: Context) {
        // Grouping by total votes, sorted descending, makes tied choices share a place, so votes
        // of 10, 10 and 4 give places 1, 1 and 2.
        val partitions = pollModel.choices.groupBy { it.votes.total }
            .toSortedMap(reverseOrder()).values

        val items = partitions.mapIndexed { place, choices ->
            choices.map { choice ->
                PollsCompleteItem(
                    context,
                    PollsCompleteModel(choice.title, choice.votes.total, pollModel.votes.total, place + 1)
                )
            }
        }.flatten()

        adapter.setAdapterItems(items)
    }
}
