/*
 * Drives a paged leaderboard overlay. A request to show a given type is paired with the latest
 * leaderboard data state and becomes either a hidden state or a displayed state listing the
 * enabled page types. A displayed state rebuilds the pager adapter, shows the view through the
 * attached pager display and renders it; a hidden state hides the display and detaches the view.
 * Actions from the view and from the detail pages go to outside observers through
 * observePagerEvents and also to an internal tracking stream, which is joined with the latest
 * loaded data before reaching the tracker. attachLeaderboardsPagerDisplayer must be called first,
 * because until then the display is null and is never shown or hidden.
 */
package tv.twitch.android.shared.leaderboards.pager

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.adapters.PresenterPagerAdapter
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateObserver
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.models.leaderboard.LeaderboardType
import tv.twitch.android.shared.leaderboards.LeaderboardsViewEvent
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataSource
import tv.twitch.android.shared.leaderboards.repository.LeaderboardsDataState
import tv.twitch.android.shared.leaderboards.repository.eligibility.ChannelPurchaseEligibility
import tv.twitch.android.shared.leaderboards.tracking.LeaderboardsTracker

class LeaderboardsPagerPresenter @Inject constructor(
    private val pagerAdapterFactory: LeaderboardsPagerAdapterFactory,
    viewDelegateFactory: LeaderboardsPagerViewDelegateFactory,
    private val dataSource: LeaderboardsDataSource,
    private val leaderboardsTracker: LeaderboardsTracker
) : RxPresenter<LeaderboardsPagerPresenter.State, LeaderboardsPagerViewDelegate>(),
    BackPressListener {

    /**
     * Set only through attachLeaderboardsPagerDisplayer. While it is null, show and hide calls on
     * it are skipped, and onBackPressed and hidePager treat the pager as not displayed.
     */
    private var pagerDisplay: LeaderboardsPagerDisplay? = null
    /**
     * Replaced on every Displayed state. The refresh path and the hidden-tracking path always read
     * the most recent adapter.
     */
    private var pagerAdapter: PresenterPagerAdapter? = null
    /**
     * Holds the requested page type. A request that arrives before the data source has emitted
     * anything is dropped by withLatestFrom below.
     */
    private val pagerDisplayRequestSubject = StateObserver<LeaderboardType>()
    private val trackedEventsDispatcher = EventDispatcher<TrackedEvent>()
    private val pagerEventDispatcher = EventDispatcher<LeaderboardsViewEvent>()
    /**
     * Fires just before an adapter is replaced, which ends the username-click stream built for the
     * previous adapter.
     */
    private val adapterReplacedDispatcher = EventDispatcher<Unit>()

    sealed class State : PresenterState, ViewDelegateState {
        object Hidden : State()
        data class Displayed(
            val selectedType: LeaderboardType,
            val pageTypes: List<LeaderboardType>,
            val purchaseEligibility: ChannelPurchaseEligibility,
        ) : State()
    }

    private sealed class TrackedEvent {
        object DetailedLeaderboardHidden : TrackedEvent()
        data class UsernameClicked(
            val userId: String,
            val username: String,
            val type: LeaderboardType
        ) : TrackedEvent()
        data class LeaderboardTabChanged(
            val previousTab: LeaderboardType,
            val currentTab: LeaderboardType
        ) : TrackedEvent()
        data class ContributionButtonClicked(val type: LeaderboardType) : TrackedEvent()
    }

    init {
        registerViewFactory(viewDelegateFactory)

        // Only a new show request emits here. A data change on its own does not re-render; a later
        // showPager call is needed to pick up new data.
        directSubscribe(
            pagerDisplayRequestSubject.stateObserver()
                .withLatestFrom(dataSource.observeLeaderboardsState()) { selectedLeaderboard, dataState ->
                    selectedLeaderboard to dataState
                },
            onNext = { (selectedLeaderboard, dataState) ->
                when (dataState) {
                    // Every non-loaded state hides the pager, so a request made while data is
                    // loading or after an error shows nothing.
                    LeaderboardsDataState.Init, is LeaderboardsDataState.Loading, is LeaderboardsDataState.Error -> {
                        pushState(State.Hidden)
                    }
                    is LeaderboardsDataState.Loaded -> {
                        val pageTypes = dataState.enabledLeaderboardTypes
                        val eligibility = dataState.purchaseEligibility
                        pushState(
                            State.Displayed(
                                selectedLeaderboard,
                                pageTypes,
                                eligibility
                            )
                        )
                        viewDelegateFactory.inflate()
                    }
                }

            }
        )

        // The Hidden branch pushes a hidden-tracking event each time it runs. That covers dismiss,
        // back press, contribution clicks and show requests made before data has loaded.
        directSubscribe(
            viewAndStateObserver(),
            onNext = { (viewDelegate, state) ->
                if (state == State.Hidden) {
                    pagerDisplay?.hide()
                    viewDelegateFactory.detach()
                    trackedEventsDispatcher.pushEvent(TrackedEvent.DetailedLeaderboardHidden)
                } else if (state is State.Displayed) {
                    // The adapter is rebuilt for every Displayed state, even when the page types
                    // have not changed.
                    initializeAdapter(state.pageTypes, viewDelegate)
                    pagerDisplay?.show(viewDelegate)
                }

                viewDelegate.render(state)
            }
        )

        observeTrackingEvents()

    }

    /**
     * Disposed when the view detaches, so a view that is attached again does not dispatch each
     * event twice.
     */
    override fun attach(viewDelegate: LeaderboardsPagerViewDelegate) {
        super.attach(viewDelegate)
        directSubscribe(
            viewDelegate.eventObserver(),
            DisposeOn.VIEW_DETACHED,
        ) { event ->
            when (event) {
                LeaderboardsPagerViewDelegate.Event.DismissClicked -> {
                    pushState(State.Hidden)
                }
                is LeaderboardsPagerViewDelegate.Event.TabChanged -> {
                    trackedEventsDispatcher.pushEvent(
                        TrackedEvent.LeaderboardTabChanged(
                            previousTab = event.previousTabType,
                            currentTab = event.currentTabType,
                        )
                    )
                    pagerEventDispatcher.pushEvent(
                        LeaderboardsViewEvent.ActiveLeaderboardUpdated(event.currentTabType)
                    )
                }
                is LeaderboardsPagerViewDelegate.Event.MakeContributionClicked -> {
                    // The pager is hidden before the contribution event goes out, so observers
                    // react with the overlay already closed.
                    pushState(State.Hidden)
                    pagerEventDispatcher.pushEvent(
                        LeaderboardsViewEvent.MakeContributionClicked(
                            event.type,
                            event.buttonText
                        )
                    )
                    trackedEventsDispatcher.pushEvent(
                        TrackedEvent.ContributionButtonClicked(
                            event.type
                        )
                    )
                }
            }
        }
    }

    /**
     * The back press is consumed only while the pager is displayed. Otherwise it returns false and
     * the press passes on.
     */
    override fun onBackPressed(): Boolean {
        return if (pagerDisplay?.isPagerDisplayed() == true) {
            pushState(State.Hidden)
            true
        } else {
            false
        }
    }

    fun attachLeaderboardsPagerDisplayer(pagerDisplay: LeaderboardsPagerDisplay) {
        this.pagerDisplay = pagerDisplay
    }

    fun observePagerEvents(): Flowable<LeaderboardsViewEvent> = pagerEventDispatcher.eventObserver()

    fun showPager(selectedType: LeaderboardType) {
        pagerDisplayRequestSubject.pushState(selectedType)
    }

    fun refreshLeaderboardListView() {
        // The safe cast skips any page presenter that is not a detailed presenter.
        pagerAdapter?.getPresenters()?.forEach { (it as? LeaderboardsDetailedPresenter)?.refreshLeaderboardListView() }
    }

    /**
     * The check avoids pushing a redundant Hidden state, which would fire another hidden-tracking
     * event.
     */
    fun hidePager() {
        if (pagerDisplay?.isPagerDisplayed() == true) {
            pushState(State.Hidden)
        }
    }

    private fun initializeAdapter(
        pageTypes: List<LeaderboardType>,
        viewDelegate: LeaderboardsPagerViewDelegate
    ) {
        // Signalled first, so the old adapter's merged click stream completes before the new one
        // is subscribed.
        adapterReplacedDispatcher.pushEvent(Unit)
        val pagerAdapter = pagerAdapterFactory.createPagerAdapter(pageTypes)
        registerInternalObjectForLifecycleEvents(pagerAdapter)
        viewDelegate.setAdapter(pagerAdapter)
        pagerAdapter.getPresenters().map { presenterObject ->
            presenterObject as LeaderboardsDetailedPresenter
            presenterObject.observeLeaderboardDetailEvents()
                .ofType(LeaderboardsDetailedAdapterBinder.Event.UsernameClicked::class.java)
                .map { event ->
                    TrackedEvent.UsernameClicked(
                        userId = event.userId,
                        username = event.username,
                        type = presenterObject.leaderboardType
                    )
                }
        }.run {
            // Merges the username clicks from all pages into one stream that lives only until the
            // next adapter replacement.
            Flowable.merge(this).takeUntil(adapterReplacedDispatcher.eventObserver())
        }.run {
            directSubscribe(
                this,
            ) { event ->
                trackedEventsDispatcher.pushEvent(event)
                // Each username click goes both to tracking and to outside observers, but only the
                // username is forwarded outward.
                pagerEventDispatcher.pushEvent(LeaderboardsViewEvent.UsernameClicked(event.username))
            }

        }
        // Stored after its subscriptions are set up, so readers never see an adapter whose click
        // stream is not yet wired.
        this.pagerAdapter = pagerAdapter
    }

    private fun observeTrackingEvents() {
        // Only Loaded states are joined here. Events before the first Loaded state are dropped,
        // and after data moves to loading or error the last loaded state is still used.
        directSubscribe(
            trackedEventsDispatcher.eventObserver()
                .withLatestFrom(
                    dataSource.observeLeaderboardsState().ofType(LeaderboardsDataState.Loaded::class.java)
                ) { event, dataState -> event to dataState },
        ) { (event, dataState) ->
            when (event) {
                // Reads whichever page is current at tracking time, which is the page last shown.
                // If no adapter exists yet, for example after an early failed show request,
                // nothing is tracked.
                TrackedEvent.DetailedLeaderboardHidden -> {
                    val leaderboardDetailedPresenter =
                        pagerAdapter?.currentPresenter as? LeaderboardsDetailedPresenter
                    leaderboardDetailedPresenter?.leaderboardType?.let { leaderboardType ->
                        leaderboardsTracker.trackDetailedLeaderboardHidden(
                            currentType = leaderboardType,
                            channelId = dataState.channelId,
                            leaderboardsSettings = dataState.leaderboardsSettings,
                            leaderboards = dataState.channelLeaderboards
                        )
                    }
                }
                is TrackedEvent.LeaderboardTabChanged -> {
                    leaderboardsTracker.trackLeaderboardsTabSwitch(
                        previousType = event.previousTab,
                        newType = event.currentTab,
                        channelId = dataState.channelId,
                        leaderboardsSettings = dataState.leaderboardsSettings,
                        leaderboards = dataState.channelLeaderboards

                    )
                }
                is TrackedEvent.ContributionButtonClicked -> {
                    // This call uses no data-state fields, but it still waits for a loaded state
                    // like the other events.
                    leaderboardsTracker.trackContributionButtonClick(
                        currentType = event.type,
                        contributionSource = LeaderboardsTracker.ContributionSource.LEADERBOARD_DETAIL
                    )
                }
                is TrackedEvent.UsernameClicked -> {
                    leaderboardsTracker.trackLeaderboardUsernameClick(
                        userId = event.userId,
                        currentType = event.type,
                        channelId = dataState.channelId,
                        leaderboardsSettings = dataState.leaderboardsSettings,
                        leaderboards = dataState.channelLeaderboards
                    )
                }
            }
        }
    }
}
