/*
 * Renders one choice of a running poll as a selectable row with a radio button, vote percent and
 * count, and an animated progress bar. bindToViewHolder fills the PollsVotingItemViewHolder from
 * the PollsVoteModel. A tap on the row or its button pushes a PollOptionClicked event carrying the
 * choice id through the shared dispatcher.
 */
package tv.twitch.android.shared.chat.polls.voting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.core.adapters.AbstractTwitchRecyclerViewHolder
import tv.twitch.android.core.adapters.ModelRecyclerAdapterItem
import tv.twitch.android.core.adapters.ViewHolderGenerator
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.strings.R.string
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.polls.PollsUtil

class PollsVotingItem(
    context: Context,
    model: PollsVoteModel,
    private val eventDispatcher: EventDispatcher<PollsVotingViewDelegate.ViewEvent>,
) : ModelRecyclerAdapterItem<PollsVoteModel>(context, model) {

    /**
     * Caches the row's views so that rebinding a recycled holder skips repeated lookups.
     */
    class PollsVotingItemViewHolder(itemView: View) : AbstractTwitchRecyclerViewHolder(itemView) {
        val voteCountProgressBar: ProgressBar = itemView.findViewById(R.id.vote_count_progress)
        val voteButton: RadioButton = itemView.findViewById(R.id.vote_radio_button)
        val voteContainer: ViewGroup = itemView.findViewById(R.id.vote_container)
        val totalCount: TextView = itemView.findViewById(R.id.vote_total_percent)
    }

    override fun getViewHolderResId(): Int {
        return R.layout.polls_voting_item
    }

    override fun bindToViewHolder(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? PollsVotingItemViewHolder)?.let {
            val choiceVotes = model.pollChoice.votes.total
            // Percent is taken against the whole poll's total, with the raw choice count shown
            // beside it.
            val progressValue = PollsUtil.calculatePercentOfVotes(choiceVotes, model.pollInfo.pollModel.votes.total)
            it.totalCount.text = context.getString(string.poll_total_count, progressValue, choiceVotes)

            // Both the row container and the radio button send the vote, so a tap anywhere on the
            // row counts.
            it.voteContainer.setOnClickListener { sendSelectedVote() }
            it.voteButton.setOnClickListener { sendSelectedVote() }

            it.voteButton.text = model.pollChoice.title
            // Checked state comes only from the model, and the row does not record the pick
            // itself, so a new selection shows once the row is bound with an updated model.
            it.voteButton.isChecked = model.isSelected

            // Progress bar
            PollsUtil.animateUpdate(it.voteCountProgressBar, progressValue)
        }
    }

    private fun sendSelectedVote() {
        eventDispatcher.pushEvent(PollsVotingViewDelegate.ViewEvent.PollOptionClicked(model.pollChoice.id))
    }

    override fun newViewHolderGenerator(): ViewHolderGenerator {
        return ViewHolderGenerator { itemView: View -> PollsVotingItemViewHolder(itemView) }
    }
}
