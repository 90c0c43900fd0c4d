/*
 * Renders a poll's voting sheet from three states and turns taps into events for the presenter.
 * render stores the latest PollInfo in pollInfo, and every click listener reads it, so taps before
 * the first Active or Completed state push nothing. Active shows the free vote button until the
 * viewer has voted, then the paid buttons the poll enables, and restarts the countdown animator
 * only when the poll id changes. Completed stops the animator and shows the ended subtitle. Paid
 * taps pass through a Bits balance check and confirmThen before VoteWithBitsCast or
 * VoteWithChannelPointsCast is pushed.
 */
package tv.twitch.android.shared.chat.polls.voting

import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R as StringsR
import tv.twitch.android.core.strings.StringResource
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.polls.PollsAlertDialogFactory
import tv.twitch.android.shared.chat.polls.PollsUtil
import tv.twitch.android.shared.community.points.util.CommunityPointsUtil
import tv.twitch.android.shared.polls.model.PollInfo
import tv.twitch.android.shared.preferences.PollsPreferencesFile

/**
 * The expanded poll: its question, the choices (a list the presenter fills), the time left, and
 * the vote buttons. A first vote is free; once the viewer has voted, extra votes can be cast with
 * Bits or channel points where the poll allows them, after a confirmation the viewer may turn off.
 */
class PollsVotingViewDelegate(
    private val activity: FragmentActivity,
    view: View,
    private val pollsAlertDialogFactory: PollsAlertDialogFactory,
    private val pollsPreferencesFile: PollsPreferencesFile,
    private val communityPointsUtil: CommunityPointsUtil
) : RxViewDelegate<PollsVotingViewDelegate.ViewState, PollsVotingViewDelegate.ViewEvent>(activity, view) {

    private val question: TextView = findView(R.id.poll_question)
    private val subtitle: TextView = findView(R.id.subtitle)
    private val timeProgress: ProgressBar = findView(R.id.poll_progress_indicator)
    private val loadingIndicator: View = findView(R.id.loading_indicator)
    private val itemsList: RecyclerView = findView(R.id.poll_items_container)
    private val voteButton: Button = findView(R.id.vote_button)
    private val bitsVoteButton: Button = findView(R.id.bits_vote_button)
    private val channelPointsVoteButton: Button = findView(R.id.channel_points_vote_button)
    /**
     * durationAnimator and animatedPollId work as a pair: they hold the running countdown and the
     * id of the poll it belongs to. Repeated Active renders of the same poll therefore keep one
     * animation instead of restarting it on every render.
     */
    private var durationAnimator: ObjectAnimator? = null
    private var animatedPollId: String? = null
    /**
     * Holds the last poll rendered, and each click listener reads it. It stays null until an
     * Active or Completed state arrives, so taps made before then do nothing.
     */
    private var pollInfo: PollInfo? = null

    init {
        // The list needs a layout manager before the adapter passed to setAdapter can lay out the
        // poll choices.
        itemsList.layoutManager = LinearLayoutManager(context)
        findView<View>(R.id.back_button).setOnClickListener { pushEvent(ViewEvent.BackPressed) }
        findView<View>(R.id.menu_button).setOnClickListener {
            // The menu fires only once the poll's channel info is known. A null at any step of the
            // chain drops the tap.
            pollInfo?.pollModel?.channelInfo?.let { pushEvent(ViewEvent.MenuPressed(it)) }
        }
        // The free vote carries the whole PollInfo held at tap time. render keeps this button
        // disabled until a choice is selected.
        voteButton.setOnClickListener { pollInfo?.let { pushEvent(ViewEvent.VoteCast(it)) } }
        bitsVoteButton.setOnClickListener { pollInfo?.let { onBitsVoteClicked(it) } }
        channelPointsVoteButton.setOnClickListener { pollInfo?.let { onChannelPointsVoteClicked(it) } }
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        itemsList.adapter = adapter
    }

    override fun render(state: ViewState) {
        when (state) {
            // Hides the list and all vote buttons. The question text and pollInfo keep whatever
            // the last state set.
            ViewState.Loading -> {
                loadingIndicator.visibility = View.VISIBLE
                itemsList.visibility = View.GONE
                showVoteButtons(vote = false, bits = false, channelPoints = false)
            }
            is ViewState.Active -> {
                pollInfo = state.pollInfo
                bindPoll(state.pollInfo)
                val settings = state.pollInfo.pollModel.settings
                val hasVoted = state.pollInfo.isVoteOnActivePoll
                // Example: before voting, only the free button shows. After voting, suppose Bits
                // and channel points are both enabled in the settings but
                // pollCommunityPointsModel.enabled is false. Then only the Bits button shows.
                showVoteButtons(
                    vote = !hasVoted,
                    bits = hasVoted && settings.bitsVoteSettings.isEnabled,
                    channelPoints = hasVoted && settings.channelPointsVoteSettings.isEnabled &&
                        state.pollInfo.pollCommunityPointsModel.enabled
                )
                // The free vote stays disabled while currentlySelectedVoteChoiceId is null, that
                // is, until a choice is picked.
                voteButton.isEnabled = state.pollInfo.currentlySelectedVoteChoiceId != null
                // The cost is passed both as the plural quantity and as the format argument. A
                // cost of 1 picks the singular form and prints 1. The label is set even while the
                // button is hidden.
                bitsVoteButton.text = context.resources.getQuantityString(
                    StringsR.plurals.bits_vote_cost, settings.bitsVoteSettings.cost, settings.bitsVoteSettings.cost
                )
                channelPointsVoteButton.text = context.resources.getQuantityString(
                    StringsR.plurals.channel_points_vote_cost,
                    settings.channelPointsVoteSettings.cost,
                    settings.channelPointsVoteSettings.cost
                )
                // The countdown restarts only for a new poll id. The previous animator is ended
                // first, so two animators never drive timeProgress at once.
                if (animatedPollId != state.pollInfo.pollModel.id) {
                    durationAnimator?.let { PollsUtil.endAnimation(it) }
                    durationAnimator = PollsUtil.startPollDurationAnimation(state.pollInfo.pollModel, timeProgress)
                    animatedPollId = state.pollInfo.pollModel.id
                }
                subtitle.visibility = View.GONE
            }
            is ViewState.Completed -> {
                pollInfo = state.pollInfo
                bindPoll(state.pollInfo)
                showVoteButtons(vote = false, bits = false, channelPoints = false)
                // Ending the animator and clearing animatedPollId means a later Active state for
                // the same poll starts a fresh countdown. The bar is set to zero.
                durationAnimator?.let { PollsUtil.endAnimation(it) }
                durationAnimator = null
                animatedPollId = null
                timeProgress.progress = 0
                subtitle.setText(StringsR.string.poll_ended)
                subtitle.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shared by Active and Completed: it swaps the loading indicator for the list and sets the
     * question. The choices themselves come from the adapter.
     */
    private fun bindPoll(pollInfo: PollInfo) {
        loadingIndicator.visibility = View.GONE
        itemsList.visibility = View.VISIBLE
        question.text = pollInfo.pollModel.title
    }

    private fun showVoteButtons(vote: Boolean, bits: Boolean, channelPoints: Boolean) {
        voteButton.visibilityForBoolean(vote)
        bitsVoteButton.visibilityForBoolean(bits)
        channelPointsVoteButton.visibilityForBoolean(channelPoints)
    }

    /**
     * Example: with a cost of 100, a balance of 40 opens the not-enough-Bits dialog. A balance of
     * exactly 100 passes the strict check and goes to confirmThen.
     */
    private fun onBitsVoteClicked(pollInfo: PollInfo) {
        val cost = pollInfo.pollModel.settings.bitsVoteSettings.cost
        if (pollInfo.userBitsBalance < cost) {
            // Without enough Bits the viewer is offered to buy some, where buying is possible.
            val buyText = StringResource.fromStringId(StringsR.string.get_bits_title)
            pollsAlertDialogFactory.createNotEnoughBitsDialog(
                StringsR.string.get_bits_title,
                SpannableString(context.resources.getQuantityString(StringsR.plurals.bits_vote_cost, cost, cost)),
                buyText,
                { dialog ->
                    dialog.dismiss()
                    // Buying is offered only when isBitsPurchasingAvailable is true. Otherwise the
                    // positive button just closes the dialog.
                    if (pollInfo.isBitsPurchasingAvailable) pushEvent(ViewEvent.OnBuyBitsClicked(buyText))
                },
                { it.dismiss() }
            ).show()
        } else {
            confirmThen(context.resources.getQuantityString(StringsR.plurals.bits_vote_cost, cost, cost)) {
                pushEvent(ViewEvent.VoteWithBitsCast(pollInfo))
            }
        }
    }

    /**
     * No balance check is made here, unlike the Bits path. The tap goes straight to confirmation.
     */
    private fun onChannelPointsVoteClicked(pollInfo: PollInfo) {
        val cost = pollInfo.pollModel.settings.channelPointsVoteSettings.cost
        // Too few points: the server refuses the vote and the presenter shows its error.
        confirmThen(context.resources.getQuantityString(StringsR.plurals.channel_points_vote_cost, cost, cost)) {
            pushEvent(ViewEvent.VoteWithChannelPointsCast(pollInfo))
        }
    }

    /**
     * Paid votes are confirmed first unless the viewer switched the confirmation off (the switch
     * in the dialog flips the stored preference).
     */
    private fun confirmThen(title: String, vote: () -> Unit) {
        // With the confirmation preference off, the vote is pushed at once and no dialog is built.
        if (!pollsPreferencesFile.showConfirmationDialog) {
            vote()
            return
        }
        // A new FrameLayout holds the preference switch each time a dialog is built. It is handed
        // to the factory as the dialog's extra content.
        val switchContainer = FrameLayout(context)
        PollDialogPreferenceDelegate.create(context, switchContainer).setSwitchButtonClickListener(pollsPreferencesFile)
        pollsAlertDialogFactory.createVoteWithTokenConfirmationDialog(
            SpannableString(title),
            { dialog ->
                dialog.dismiss()
                // Only the positive button casts the vote. The negative button just dismisses.
                vote()
            },
            { it.dismiss() },
            switchContainer
        ).show()
    }

    /**
     * Loading carries no poll. Active and Completed carry the PollInfo that render stores for the
     * click listeners.
     */
    sealed class ViewState : ViewDelegateState {
        object Loading : ViewState()
        data class Active(val pollInfo: PollInfo) : ViewState()
        data class Completed(val pollInfo: PollInfo) : ViewState()
    }

    /**
     * Vote events carry the PollInfo held at tap time. MenuPressed carries the poll's channel, and
     * OnBuyBitsClicked carries the dialog's buy label.
     */
    sealed class ViewEvent : ViewDelegateEvent {
        object BackPressed : ViewEvent()
        data class MenuPressed(val channelInfo: ChannelInfo) : ViewEvent()
        data class OnBuyBitsClicked(val buttonText: StringResource) : ViewEvent()
        data class PollOptionClicked(val selectedChoiceId: String) : ViewEvent()
        data class VoteCast(val pollInfo: PollInfo) : ViewEvent()
        data class VoteWithBitsCast(val pollInfo: PollInfo) : ViewEvent()
        data class VoteWithChannelPointsCast(val pollInfo: PollInfo) : ViewEvent()
    }

    companion object {
        /**
         * Inflates poll_vote_layout with no parent and without attaching it, so the caller places
         * the returned view.
         */
        fun createPollsVoteViewDelegate(
            activity: FragmentActivity,
            pollsAlertDialogFactory: PollsAlertDialogFactory,
            pollsPreferencesFile: PollsPreferencesFile,
            communityPointsUtil: CommunityPointsUtil
        ): PollsVotingViewDelegate = PollsVotingViewDelegate(
            activity,
            LayoutInflater.from(activity).inflate(R.layout.poll_vote_layout, null, false),
            pollsAlertDialogFactory,
            pollsPreferencesFile,
            communityPointsUtil
        )
    }
}
