/*
 * Drives the poll voting screen by turning poll data into a Loading, Active or Completed state,
 * then binding the adapter and rendering the view for that state. Construction starts the state
 * subscription and pushes Loading, so something renders as soon as a view is attached. attach
 * wires view events and the adapter binder's option clicks. Votes go through handleVote, which
 * calls the data source asynchronously, toasts the outcome and tracks successful votes. New poll
 * data comes in only through updatePollState, and bits purchase prompts need callbacks from
 * setOnBuyBitsClickListener first.
 */
package tv.twitch.android.shared.chat.polls.voting

import androidx.fragment.app.FragmentActivity
import dagger.Lazy
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.strings.R
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.VoteInPollsResponse
import tv.twitch.android.models.commerce.BitsPurchaseScreen
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.bits.BitsUiCallbacks
import tv.twitch.android.shared.chat.polls.PollStateObserver
import tv.twitch.android.shared.chat.polls.PollsUIState
import tv.twitch.android.shared.polls.PollDataSource
import tv.twitch.android.shared.polls.PollsTracker
import tv.twitch.android.shared.polls.model.PollInfo
import tv.twitch.android.shared.polls.pub.PollState
import tv.twitch.android.util.RandomUtil
import tv.twitch.android.util.ToastUtil

class PollsVotingPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val pollsVotingAdapterBinder: PollsVotingAdapterBinder,
    private val pollStateObserver: PollStateObserver,
    private val pollDataSource: PollDataSource,
    private val twitchAccountManager: TwitchAccountManager,
    private val dialogRouter: DialogRouter,
    private val pollsTracker: PollsTracker,
    private val toastUtil: Lazy<ToastUtil>
) : RxPresenter<PollsVotingPresenter.VoteState, PollsVotingViewDelegate>() {

    /**
     * Stays null until setOnBuyBitsClickListener is called; while null, OnBuyBitsClicked events
     * are silently ignored by the safe call.
     */
    private var bitsUICallbacks: BitsUiCallbacks? = null

    override fun attach(viewDelegate: PollsVotingViewDelegate) {
        super.attach(viewDelegate)

        // The same event stream is also subscribed at the vote handler below, so this block
        // handles only back, menu and buy-bits events and lets every other event fall through.
        directSubscribe(viewDelegate.eventObserver()) {
            when {
                // Back does not close anything here; it asks the shared poll state observer to
                // hide voting.
                it == PollsVotingViewDelegate.ViewEvent.BackPressed -> pollStateObserver.pushState(
                    PollsUIState.HideVoting
                )
                it is PollsVotingViewDelegate.ViewEvent.MenuPressed -> dialogRouter.showPollsOptionsDialog(activity, it.channelInfo)
                it is PollsVotingViewDelegate.ViewEvent.OnBuyBitsClicked -> {
                    bitsUICallbacks?.onBitsPurchaseListRequested(it.buttonText, BitsPurchaseScreen.POLLS)
                }
            }
        }

        // The binder owns the adapter; its contents change later in the state subscription through
        // bindActivePoll and bindCompletedPoll.
        viewDelegate.setAdapter(pollsVotingAdapterBinder.adapter)

        directSubscribe(
            pollsVotingAdapterBinder.getEventObserver()
                .ofType(PollsVotingViewDelegate.ViewEvent.PollOptionClicked::class.java)
        ) {
            // A click only records the choice in the data source; nothing is sent until a vote
            // event arrives, which reads the choice back from
            // pollInfo.currentlySelectedVoteChoiceId.
            pollDataSource.userSelectedVoteOption(it.selectedChoiceId)
        }

        directSubscribe(
            viewDelegate.eventObserver()
        ) {
            when (it) {
                is PollsVotingViewDelegate.ViewEvent.VoteCast -> {
                    handleVote(it.pollInfo.currentlySelectedVoteChoiceId, it.pollInfo)
                }
                is PollsVotingViewDelegate.ViewEvent.VoteWithBitsCast -> {
                    // Only the bits cost is passed, so channelPointsCost stays null; a plain
                    // VoteCast passes neither cost, and the channel points case passes only its
                    // own.
                    handleVote(
                        it.pollInfo.currentlySelectedVoteChoiceId,
                        it.pollInfo,
                        bitsCost = it.pollInfo.pollModel.settings.bitsVoteSettings.cost
                    )
                }
                is PollsVotingViewDelegate.ViewEvent.VoteWithChannelPointsCast -> {
                    handleVote(
                        it.pollInfo.currentlySelectedVoteChoiceId,
                        it.pollInfo,
                        channelPointsCost = it.pollInfo.pollModel.settings.channelPointsVoteSettings.cost
                    )
                }
                else -> Unit
            }
        }
    }

    init {
        // Each pushed state is rendered against the attached view; Active and Completed rebind the
        // adapter before rendering the matching view state.
        directSubscribe(viewAndStateObserver()) {
            val (viewDelegate, state) = it

            when (state) {
                is VoteState.Active -> {
                    pollsVotingAdapterBinder.bindActivePoll(state.pollInfo, activity)

                    viewDelegate.render(PollsVotingViewDelegate.ViewState.Active(state.pollInfo))
                }
                is VoteState.Completed -> {
                    // The completed binding takes only the poll model, while the view state still
                    // receives the whole PollInfo.
                    pollsVotingAdapterBinder.bindCompletedPoll(state.pollInfo.pollModel, activity)

                    viewDelegate.render(PollsVotingViewDelegate.ViewState.Completed(state.pollInfo))
                }
                VoteState.Loading -> {
                    viewDelegate.render(PollsVotingViewDelegate.ViewState.Loading)
                }
            }
        }

        // Loading is the starting state, so the view shows loading until updatePollState supplies
        // an Active or Completed poll.
        pushState(VoteState.Loading)
    }

    fun updatePollState(pollInfo: PollInfo) {
        // Example: a Terminated poll renders exactly like a Completed one, while any other state
        // keeps whatever was shown before.
        when (pollInfo.pollModel.state) {
            PollState.Active -> pushState(VoteState.Active(pollInfo))
            PollState.Completed, PollState.Terminated -> pushState(
                VoteState.Completed(pollInfo)
            )
            else -> {
                // other poll states leave the current view state unchanged
            }
        }
    }

    fun setOnBuyBitsClickListener(bitsUiCallbacks: BitsUiCallbacks) {
        bitsUICallbacks = bitsUiCallbacks
    }

    // region helper methods

    private fun handleVote(
        choiceId: String?,
        pollInfo: PollInfo,
        bitsCost: Int? = null,
        channelPointsCost: Int? = null
    ) {
        // A null choice means nothing was selected, so no request is made and no toast appears.
        choiceId?.let {
            // A new random hexadecimal value is generated on every attempt, so repeating a vote
            // sends a different value each time.
            asyncSubscribe(
                pollDataSource.voteInPoll(
                    it,
                    pollInfo,
                    twitchAccountManager.userId.toString(),
                    RandomUtil.generateRandomHexadecimal32Characters(),
                    bitsCost,
                    channelPointsCost
                )
            ) { response ->
                if (response == VoteInPollsResponse.Success) {
                    toastUtil.get().showToast(R.string.poll_result_success)
                    pollsTracker.interactWithPoll(
                        pollInfo.pollModel.channelInfo?.id,
                        PollsTracker.PollAction.Vote,
                        PollsTracker.PollActionSource.PollInput,
                        pollInfo.pollModel,
                        bitsCost,
                        channelPointsCost
                    )
                } else if (response is VoteInPollsResponse.Error) {
                    // Error codes map to their own string resource; a response that is neither
                    // Success nor Error produces no toast and no tracking.
                    val messageId = response.errorCode.errorMessageResourceId
                    toastUtil.get().showToast(messageId)
                }
            }
        }
    }

    // endregion

    sealed class VoteState : PresenterState {
        /**
         * Loading carries no poll; Active and Completed wrap the same PollInfo and differ only in
         * how they are bound and rendered.
         */
        object Loading : VoteState()
        data class Active(val pollInfo: PollInfo) : VoteState()
        data class Completed(val pollInfo: PollInfo) : VoteState()
    }
}
