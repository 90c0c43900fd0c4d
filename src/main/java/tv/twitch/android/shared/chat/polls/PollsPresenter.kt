/*
 * Drives the chat poll UI once the presenter is active, but only when chat is configured to show
 * polls and a user is logged in. Each broadcaster info emission creates banner and voting view
 * delegates, subscribes to poll model updates and requests models for that channel. Poll updates
 * go to the banner and voting sub-presenters and may add a community highlight, while a separate
 * PollsUIState stream expands, collapses or removes that highlight and shows or hides the voting
 * view. The latest poll and the two delegates are kept in fields shared by these handlers, and
 * every subscription is disposed when the presenter goes inactive.
 */
package tv.twitch.android.shared.chat.polls

import android.view.View
import javax.inject.Inject
import tv.twitch.android.core.crashreporter.CrashReporterUtil
import tv.twitch.android.core.mvp.presenter.BasePresenter
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.bits.BitsUiCallbacks
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.polls.banner.PollBannerPresenter
import tv.twitch.android.shared.chat.polls.voting.PollsVotingPresenter
import tv.twitch.android.shared.chat.polls.voting.PollsVotingViewDelegate
import tv.twitch.android.shared.community.highlights.CommunityHighlightExpandedPlacement
import tv.twitch.android.shared.community.highlights.CommunityHighlightType
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdate
import tv.twitch.android.shared.community.highlights.CommunityHighlightUpdater
import tv.twitch.android.shared.community.highlights.CommunityHighlightViewModel
import tv.twitch.android.shared.community.highlights.DefaultCommunityHighlightViewDelegate
import tv.twitch.android.shared.polls.PollDataSource
import tv.twitch.android.shared.polls.PollsTracker
import tv.twitch.android.shared.polls.model.PollInfo
import tv.twitch.android.shared.polls.pub.PollState
import tv.twitch.android.util.LogArg
import tv.twitch.android.util.ifNotNull

class PollsPresenter @Inject constructor(
    private val pollsViewDelegateFactory: PollsViewDelegateFactory,
    private val bannerPresenter: PollBannerPresenter,
    private val pollsVotingPresenter: PollsVotingPresenter,
    private val pollDataSource: PollDataSource,
    private val pollStateObserver: PollStateObserver,
    private val twitchAccountManager: TwitchAccountManager,
    private val pollsTracker: PollsTracker,
    private val chatConnectionController: ChatConnectionController,
    private val chatViewConfiguration: ChatViewConfiguration,
    private val communityHighlightUpdater: CommunityHighlightUpdater
) : BasePresenter() {
    /**
     * Both delegates stay null until broadcaster info arrives, so getVotingViewDelegate returns
     * null and onBackPressed returns false before then.
     */
    private var bannerViewDelegate: DefaultCommunityHighlightViewDelegate? = null
    private var votingViewDelegate: PollsVotingViewDelegate? = null
    /**
     * Latest poll from the data source; while it is null, ShowVoting skips the expand event and
     * tracking but still makes the voting view visible.
     */
    private var pollInfo: PollInfo? = null

    init {
        // Registered sub-presenters receive this presenter's lifecycle events, so they need no
        // separate lifecycle wiring.
        registerSubPresenterForLifecycleEvents(bannerPresenter)
        registerSubPresenterForLifecycleEvents(pollsVotingPresenter)
    }

    override fun onActive() {
        super.onActive()

        // only set up polls when they should be shown and the user is logged in
        if (!chatViewConfiguration.shouldShowPolls || !twitchAccountManager.isLoggedIn) {
            return
        }

        // Every emission runs setupPolls again, creating fresh delegates and subscriptions for the
        // new channel.
        asyncSubscribe(chatConnectionController.observeBroadcasterInfo(), DisposeOn.INACTIVE) {
            setupPolls(it.channelInfo)
        }
    }

    private fun setupPolls(channelInfo: ChannelInfo) {
        createAndAttachBannerViewDelegate()
        createAndAttachVotingViewDelegate()

        // The subscription is made before requestPollModels is called, and each update both
        // records pollInfo and routes the poll by its state.
        asyncSubscribe(pollDataSource.observePollModelUpdates(), DisposeOn.INACTIVE) {
            pollInfo = it
            updatePollState(it)
        }
        pollDataSource.requestPollModels(channelInfo, twitchAccountManager.userId)

        asyncSubscribe(pollStateObserver.stateObserver(), DisposeOn.INACTIVE) {
            when (it) {
                PollsUIState.ShowVoting -> {
                    // Expanding needs both a poll and a voting delegate; the highlight is
                    // addressed by the poll id and shown as an overlay.
                    ifNotNull(pollInfo, getVotingViewDelegate()) { pollInfo, votingViewDelegate ->
                        communityHighlightUpdater.pushEvent(
                            CommunityHighlightUpdate.ExpandHighlight(
                                pollInfo.pollModel.id,
                                votingViewDelegate,
                                CommunityHighlightExpandedPlacement.Overlay
                            )
                        )
                    }
                    getVotingViewDelegate()?.visibility = View.VISIBLE
                    // View tracking uses the channel id from setup, whereas collapse tracking in
                    // viewDelegateVisibilityHelper reads the channel from the poll model itself.
                    pollInfo?.let {
                        pollsTracker.viewPoll(it.pollModel, channelInfo.id)
                        pollsTracker.interactWithPoll(
                            channelInfo.id,
                            PollsTracker.PollAction.Expand,
                            PollsTracker.PollActionSource.PollInput,
                            it.pollModel
                        )
                    }
                }
                // HideVoting only collapses the polls highlight, while HideAll removes it
                // entirely; both then hide the voting view through the helper.
                PollsUIState.HideVoting -> {
                    communityHighlightUpdater.pushEvent(
                        CommunityHighlightUpdate.CollapseHighlight(
                            CommunityHighlightType.Polls
                        )
                    )
                    viewDelegateVisibilityHelper()
                }
                PollsUIState.HideAll -> {
                    communityHighlightUpdater.pushEvent(
                        CommunityHighlightUpdate.RemoveCommunityHighlight(
                            CommunityHighlightType.Polls
                        )
                    )
                    viewDelegateVisibilityHelper()
                }
                // ShowBanner needs no work here because maybeAddBanner has already added the
                // highlight before pushing this state.
                PollsUIState.ShowBanner -> {}
            }
        }
    }

    private fun viewDelegateVisibilityHelper() {
        // The hide and the Collapse tracking happen only when the view was visible, so repeated
        // hide states log at most one collapse.
        if (votingViewDelegate?.isVisible == true) {
            votingViewDelegate?.visibility = View.GONE
            pollInfo?.let {
                pollsTracker.interactWithPoll(
                    it.pollModel.channelInfo?.id,
                    PollsTracker.PollAction.Collapse,
                    PollsTracker.PollActionSource.PollInput,
                    it.pollModel
                )
            }
        }
    }

    private fun updatePollState(pollInfo: PollInfo) {
        // Active, Completed and Terminated polls update both sub-presenters and may add the
        // banner; Moderated and Archived polls hide everything; any other state is reported with
        // its name through CrashReporterUtil.
        when (pollInfo.pollModel.state) {
            PollState.Active,
            PollState.Completed,
            PollState.Terminated -> {
                bannerPresenter.updatePollState(pollInfo.pollModel)
                pollsVotingPresenter.updatePollState(pollInfo)
                maybeAddBanner(pollInfo)
            }
            PollState.Moderated,
            PollState.Archived -> {
                pollStateObserver.pushState(PollsUIState.HideAll)
            }
            else -> {
                CrashReporterUtil.throwDebugAndLogProd(
                    IllegalStateException(),
                    R.string.invalid_polls_state, LogArg.Safe(pollInfo.pollModel.state.name))
            }
        }
    }

    private fun maybeAddBanner(pollInfo: PollInfo) {
        val bannerViewDelegate = this.bannerViewDelegate
        // The banner highlight is added once per poll id: a second update for a poll whose
        // highlight is already active only refreshes the sub-presenters and pushes no ShowBanner.
        if (bannerViewDelegate != null && !communityHighlightUpdater.isActiveHighlight(pollInfo.pollModel.id)) {
            communityHighlightUpdater.pushEvent(CommunityHighlightUpdate.AddCommunityHighlight(
                CommunityHighlightViewModel(
                    pollInfo.pollModel.id,
                    CommunityHighlightType.Polls,
                    bannerViewDelegate
                )
            ))
            pollStateObserver.pushState(PollsUIState.ShowBanner)
        }
    }

    private fun createAndAttachVotingViewDelegate() {
        val votingViewDelegate = pollsViewDelegateFactory.createVotingViewDelegate()
        pollsVotingPresenter.attach(votingViewDelegate)

        // The voting view starts hidden, and only the ShowVoting state makes it visible.
        votingViewDelegate.visibility = View.GONE
        this.votingViewDelegate = votingViewDelegate
    }

    private fun createAndAttachBannerViewDelegate() {
        val bannerViewDelegate = pollsViewDelegateFactory.createPollBanner()
        bannerPresenter.attach(bannerViewDelegate)
        this.bannerViewDelegate = bannerViewDelegate
    }

    fun getVotingViewDelegate(): PollsVotingViewDelegate? = votingViewDelegate

    fun setBitsUiCallbacks(bitsUiCallbacks: BitsUiCallbacks) {
        pollsVotingPresenter.setOnBuyBitsClickListener(bitsUiCallbacks)
    }

    /**
     * Back is consumed only while the voting view is visible, where it becomes a HideVoting state;
     * otherwise false lets the caller handle it.
     */
    fun onBackPressed(): Boolean {
        if (votingViewDelegate?.isVisible == true) {
            pollStateObserver.pushState(PollsUIState.HideVoting)
            return true
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        // The data source is told to clean up after the base presenter's own destroy handling.
        pollDataSource.onDestroy()
    }
}
