/*
 * Puts the native leaderboard together from a data source, a header presenter and a pager
 * presenter. It routes events between them and out to callers. Header and pager events are merged
 * into one subscription. Some events are handled inside, such as opening the pager or updating the
 * header's active board. Others become ILeaderboardsPresenter events on a dispatcher. The header's
 * button states are relayed through a second dispatcher. Input methods called from outside are
 * passed to the header or the pager.
 */
package tv.twitch.android.shared.leaderboards

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.viewdelegate.BaseViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateContainer
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.shared.leaderboards.header.LeaderboardsHeaderPresenter
import tv.twitch.android.shared.leaderboards.model.LeaderboardButtonViewState
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerDisplay
import tv.twitch.android.shared.leaderboards.pager.LeaderboardsPagerPresenter
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataSource

class LeaderboardsPresenter @Inject constructor(
    dataSource: LeaderboardsDataSource,
    private val leaderboardsHeaderPresenter: LeaderboardsHeaderPresenter,
    private val leaderboardsPagerPresenter: LeaderboardsPagerPresenter
) : RxPresenter<PresenterState, BaseViewDelegate>(),
    ILeaderboardsPresenter,
    BackPressListener {
    /**
     * Both dispatchers are what observeLeaderboardEvents and observeLeaderboardButtonStateEvents
     * return, so subscribers only see what init's subscriptions push.
     */
    private val leaderboardsEventDispatcher = EventDispatcher<ILeaderboardsPresenter.Event>()
    private val leaderboardButtonStateDispatcher = EventDispatcher<LeaderboardButtonViewState>()

    override fun onBackPressed(): Boolean {
        // Only the pager can consume a back press; the header never sees it.
        return leaderboardsPagerPresenter.onBackPressed()
    }

    init {
        // The data source is registered only for lifecycle events here and is not otherwise used
        // in this class.
        registerSubPresentersForLifecycleEvents(
            dataSource,
            leaderboardsHeaderPresenter,
            leaderboardsPagerPresenter
        )

        // One subscription handles both sources: detailed rankings open the pager on the chosen
        // type, and an active-board change in the pager is reflected in the header.
        leaderboardsHeaderPresenter.observeHeaderEvents().mergeWith(leaderboardsPagerPresenter.observePagerEvents())
            .directSubscribe { event ->
                when (event) {
                    is LeaderboardsViewEvent.DetailedRankingsRequested ->
                        leaderboardsPagerPresenter.showPager(event.selectedType)
                    is LeaderboardsViewEvent.MakeContributionClicked -> {
                        // Being an expression, this when must cover every LeaderboardType, so a
                        // new type needs a branch here. For example, SUB_GIFT with button text T
                        // becomes GiftSubFlowRequested(T).
                        val contributionEvent = when (event.type) {
                            LeaderboardType.CHEER -> ILeaderboardsPresenter.Event.SendBitsFlowRequested
                            LeaderboardType.SUB_GIFT ->
                                ILeaderboardsPresenter.Event.GiftSubFlowRequested(
                                    event.buttonText
                                )
                        }
                        leaderboardsEventDispatcher.pushEvent(contributionEvent)
                    }
                    is LeaderboardsViewEvent.ActiveLeaderboardUpdated ->
                        leaderboardsHeaderPresenter.updateActiveLeaderboard(event.type)
                    is LeaderboardsViewEvent.UsernameClicked ->
                        leaderboardsEventDispatcher.pushEvent(
                            ILeaderboardsPresenter.Event.UsernameClicked(
                                event.username
                            )
                        )
                }
            }

        // Button states are relayed unchanged.
        leaderboardsHeaderPresenter.observeLeaderboardButtonStateEvents().directSubscribe { buttonState ->
            leaderboardButtonStateDispatcher.pushEvent(buttonState)
        }
    }

    fun refreshLeaderboardListView() = leaderboardsPagerPresenter.refreshLeaderboardListView()

    override fun attachLeaderboardsHeaderContainer(container: ViewDelegateContainer) {
        // The header gets only the container's viewGroup.
        leaderboardsHeaderPresenter.attachLeaderboardsHeaderContainer(container.viewGroup)
    }

    override fun attachLeaderboardPagerDisplayer(pagerDisplay: LeaderboardsPagerDisplay) {
        leaderboardsPagerPresenter.attachLeaderboardsPagerDisplayer(pagerDisplay)
    }

    override fun observeLeaderboardEvents(): Flowable<ILeaderboardsPresenter.Event> {
        return leaderboardsEventDispatcher.eventObserver()
    }

    override fun observeLeaderboardButtonStateEvents(): Flowable<LeaderboardButtonViewState> {
        return leaderboardButtonStateDispatcher.eventObserver()
    }

    override fun onKeyboardVisibilityChange(keyboardVisible: Boolean) {
        leaderboardsHeaderPresenter.onKeyboardVisibilityChange(keyboardVisible)
    }

    override fun onLeaderboardsButtonClick() {
        // The leaderboards button only toggles the header's visibility.
        leaderboardsHeaderPresenter.toggleHeaderVisibility()
    }

    override fun onPictureInPictureModeRequested() {
        // Entering picture-in-picture hides the pager.
        leaderboardsPagerPresenter.hidePager()
    }
}
