/*
 * Shows the activity feed of one channel: it loads the channel's history once, then streams live
 * items while the presenter is active. Every input goes into a single state machine as an
 * UpdateEvent. processStateUpdates returns the next State and, when needed, an Action. States are
 * rendered to the view delegate through onViewAndStateChanged. Actions go to actionHandler, which
 * changes the adapter's contents. Filter preferences decide which items are displayed, and the
 * configured limit trims the displayed list. Item clicks bypass the state machine and go to the
 * router or the overflow menu.
 */
package tv.twitch.android.shared.activityfeed

import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateAndAction
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.channel.ChannelInfo
import tv.twitch.android.shared.activityfeed.data.ActivityFeedHistoryFetcher
import tv.twitch.android.shared.activityfeed.data.ActivityFeedItemProvider
import tv.twitch.android.shared.activityfeed.routers.ActivityFeedRouter
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedAdapterBinder
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedClickEvent
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedConfiguration
import tv.twitch.android.shared.activityfeed.ui.ActivityFeedViewDelegate
import tv.twitch.android.shared.activityfeed.ui.overflow.ActivityFeedOverflowMenuPresenter
import tv.twitch.android.shared.activityfeed.ui.overflow.ActivityFeedOverflowMenuViewDelegate
import tv.twitch.android.shared.analytics.availbility.AvailabilityComponent
import tv.twitch.android.shared.analytics.availbility.AvailabilityTrackable
import tv.twitch.android.shared.analytics.availbility.AvailabilityTracker
import tv.twitch.android.shared.analytics.availbility.AvailableState
import tv.twitch.android.shared.analytics.availbility.CommonUnavailabilityReason
import tv.twitch.android.shared.analytics.availbility.UnavailableState
import tv.twitch.android.shared.analytics.availbility.registerAvailabilityTracker
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedApi
import tv.twitch.android.shared.api.pub.activityfeed.ActivityFeedItemModel
import tv.twitch.android.shared.preferences.ActivityFeedPreferences
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.list.ListViewState
import tv.twitch.android.util.ToastUtil

class ActivityFeedPresenter @Inject constructor(
    private val adapterBinder: ActivityFeedAdapterBinder,
    private val activityFeedConfiguration: ActivityFeedConfiguration,
    private val activityFeedItemProvider: ActivityFeedItemProvider,
    private val activityFeedHistoryFetcher: ActivityFeedHistoryFetcher,
    private val activityFeedOverflowMenuPresenter: ActivityFeedOverflowMenuPresenter,
    private val activityFeedPreferences: ActivityFeedPreferences,
    private val channelInfo: ChannelInfo,
    private val activityFeedApi: ActivityFeedApi,
    private val toastUtil: ToastUtil,
    private val router: ActivityFeedRouter,
    availabilityTracker: AvailabilityTracker
) : RxPresenter<ActivityFeedPresenter.State, ActivityFeedViewDelegate>() {

    /**
     * Starts in the loading state, so the view shows a loading list until the history fetch pushes
     * either a loaded or a failed event.
     */
    private val stateMachine = StateMachine(
        State.ActivityFeedHistoryLoading,
        processStateUpdates = ::processStateUpdates)

    init {
        registerStateMachine(stateMachine)
        registerSubPresentersForLifecycleEvents(activityFeedOverflowMenuPresenter)
        registerAvailabilityTracker(availabilityTracker)

        asyncSubscribe(viewAndStateObserver()) { (viewDelegate, state) ->
            onViewAndStateChanged(viewDelegate, state)
        }
        // Actions are observed only through the active-and-attached stream, so the adapter is
        // changed only while the presenter is active and has a view.
        directSubscribe(
            onActiveAndAttachedObservable().switchMapFlowable(stateMachine.observeActions()),
            ::actionHandler
        )
        directSubscribe(
            adapterBinder.eventObserver(),
            ::onActivityFeedItemClicked
        )

        // Runs from init, so the history request starts when the presenter is built, before any
        // view is attached.
        fetchInitialData()
    }

    fun attachOverflowMenu(
        bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate,
        activityFeedOverflowMenuViewDelegate: ActivityFeedOverflowMenuViewDelegate
    ) {
        activityFeedOverflowMenuPresenter.attachViewDelegates(
            bottomSheetViewDelegate,
            activityFeedOverflowMenuViewDelegate
        )
    }

    override fun attach(viewDelegate: ActivityFeedViewDelegate) {
        // The adapter is set before view events are subscribed and before super.attach, so the
        // list has its adapter before the first render arrives.
        viewDelegate.setAdapter(adapterBinder.adapter)
        // Scroll events from the view feed the state machine directly. The subscription is
        // disposed when the view detaches, so attaching again does not add duplicate
        // subscriptions.
        directSubscribe(
            viewDelegate.eventObserver(),
            DisposeOn.VIEW_DETACHED,
            stateMachine::pushEvent
        )
        super.attach(viewDelegate)
    }

    override fun onActive() {
        super.onActive()
        // Each activation re-applies the filter preferences to all known events, so category
        // toggles changed while the feed was inactive take effect on return.
        stateMachine.pushEvent(UpdateEvent.ActivityFeedSettingsUpdated)
    }

    fun onBackPressed(): Boolean = activityFeedOverflowMenuPresenter.onBackPressed()

    fun snapToBottom() {
        stateMachine.pushEvent(UpdateEvent.ShowLatestRequested)
    }

    private fun onViewAndStateChanged(viewDelegate: ActivityFeedViewDelegate, state: State) {
        val listViewState = when (state) {
            State.ActivityFeedHistoryLoading -> ListViewState.Loading
            is State.ActivityFeedHistoryEvents -> {
                // Empty can show even when events exist, if the current filters hide every one of
                // them.
                if (state.displayedEvents.isEmpty()) ListViewState.Empty else ListViewState.Loaded
            }
            is State.ActivityFeedError -> ListViewState.Error
        }
        val isScrolledBack = when (state) {
            State.ActivityFeedHistoryLoading -> false
            is State.ActivityFeedHistoryEvents -> state.isScrolledBack
            is State.ActivityFeedError -> false
        }
        val shouldScrollToNewItem = when (state) {
            State.ActivityFeedHistoryLoading -> false
            is State.ActivityFeedHistoryEvents -> state.shouldScrollToNewItem
            is State.ActivityFeedError -> false
        }
        // Loading and error states report a size of zero.
        val currentSize = (state as? State.ActivityFeedHistoryEvents)?.displayedEvents?.size ?: 0
        viewDelegate.render(ActivityFeedViewDelegate.State(listViewState, currentSize, isScrolledBack, shouldScrollToNewItem))
    }

    private fun onActivityFeedItemClicked(event: ActivityFeedClickEvent) {
        when (event) {
            is ActivityFeedClickEvent.UserNameClickedEvent -> {
                router.showProfile(event.userInfo.userId, event.userInfo.userName)
            }
            is ActivityFeedClickEvent.OverflowMenuClickedEvent -> {
                // The user id is sent as a string. On success the overflow menu opens with the
                // returned info; on failure a network error toast is shown and the menu stays
                // closed.
                asyncSubscribe(activityFeedApi.getOverflowMenuInfo(event.userInfo.userId.toString()),
                        { activityFeedOverflowMenuPresenter.show(it) },
                        { toastUtil.showToast(R.string.network_error) })
            }
        }
    }

    /**
     * The chain first fetches history, then follows the active flag and subscribes to live items
     * only while active.
     */
    private fun fetchInitialData() {
        val flowable = activityFeedHistoryFetcher
            .fetchInitialData(channelInfo.id)
            .doOnSuccess { history ->
                stateMachine.pushEvent(UpdateEvent.ActivityFeedHistoryLoaded(history))
            }
            .doOnError {
                // A failed history fetch sets the error state and shows a toast. onErrorReturn
                // then lets the chain continue, so live items are still streamed after a failure.
                stateMachine.pushEvent(UpdateEvent.ActivityFeedLoadFailed)
                toastUtil.showToast(R.string.network_error)
            }
            .onErrorReturn { emptyList() }
            .flatMapPublisher { onActiveObserver() }
            .switchMap { isActive ->
                if (isActive) {
                    // switchMap drops the live subscription whenever the presenter turns inactive
                    // and subscribes again on the next activation.
                    activityFeedItemProvider.eventObserver()
                } else {
                    // While inactive no live items are emitted, so none are pushed to the state
                    // machine during that time.
                    Flowable.empty()
                }
            }
        asyncSubscribe(flowable) { displayItem ->
            stateMachine.pushEvent(UpdateEvent.ActivityFeedEventReceived(displayItem))
        }
    }

    private fun actionHandler(action: Action) {
        when (action) {
            is Action.AddActivityFeedHistory -> {
                // Replaces the adapter contents with the filtered, limited history.
                adapterBinder.setActivityFeedEvents(action.history)
            }
            is Action.AddNewActivityFeedEvent -> {
                // Appends a single item, because the state update already decided that this item
                // is visible.
                adapterBinder.addActivityFeedEvent(action.event)
            }
            is Action.RebindActivityFeedItems -> {
                // Replaces the adapter contents, because a settings change can hide or reveal
                // items anywhere in the list.
                adapterBinder.setActivityFeedEvents(action.currentEvents)
            }
        }
    }

    /**
     * Reducer for all events. View scroll events only flip the scroll flags and never produce an
     * action.
     */
    internal fun processStateUpdates(state: State, event: UpdateEvent): StateAndAction<State, Action> = when (event) {
        is UpdateEvent.View.OnScrolledBack -> {
            val stateUpdate = when (state) {
                is State.ActivityFeedHistoryEvents -> state.copy(isScrolledBack = true, shouldScrollToNewItem = false)
                State.ActivityFeedHistoryLoading -> state
                is State.ActivityFeedError -> state
            }
            stateUpdate.noAction()
        }
        is UpdateEvent.View.OnScrolledToBottom -> {
            val stateUpdate = when (state) {
                is State.ActivityFeedHistoryEvents -> state.copy(isScrolledBack = false, shouldScrollToNewItem = false)
                is State.ActivityFeedError -> state
                State.ActivityFeedHistoryLoading -> state
            }
            stateUpdate.noAction()
        }
        is UpdateEvent.ActivityFeedLoadFailed -> {
            // Any current state is replaced by the error state, with the API error reason for
            // availability tracking.
            State.ActivityFeedError(CommonUnavailabilityReason.ApiError.reason).noAction()
        }
        is UpdateEvent.ActivityFeedHistoryLoaded -> {
            val filteredList = event.history.filter(::isFilterCategoryEnabled)
            val limitedList = getLimitedList(filteredList)
            // allEvents keeps the unfiltered history so that a later settings change can reveal
            // hidden items. Only the filtered, limited list is shown and sent to the adapter.
            State.ActivityFeedHistoryEvents(event.history, limitedList, isScrolledBack = false, shouldScrollToNewItem = true) +
                Action.AddActivityFeedHistory(limitedList)
        }
        is UpdateEvent.ActivityFeedEventReceived -> {
            // The visibility check uses the current preferences, so an item from a disabled
            // category is stored but not displayed.
            val isDisplayed = isFilterCategoryEnabled(event.event)
            val updatedState = when (state) {
                is State.ActivityFeedHistoryLoading -> state
                is State.ActivityFeedHistoryEvents -> {
                    // For example, with a limit of 3, displayed [a,b,c] and a visible new item d,
                    // displayed becomes [b,c,d]. The scroll request is set only when d is visible.
                    state.copy(
                        allEvents = state.allEvents + event.event,
                        displayedEvents = if (isDisplayed) getLimitedList(state.displayedEvents + event.event) else state.displayedEvents,
                        shouldScrollToNewItem = isDisplayed
                    )
                }
                is State.ActivityFeedError -> {
                    // A live item received after a failed history load moves the feed out of the
                    // error state. The new list holds only that item, displayed if its category is
                    // enabled.
                    State.ActivityFeedHistoryEvents(listOf(event.event), listOfNotNull(event.event.takeIf { isDisplayed }), false, isDisplayed)
                }
            }

            // Hidden items produce no adapter action.
            val action = if (isDisplayed) Action.AddNewActivityFeedEvent(event.event) else null
            updatedState + action
        }
        is UpdateEvent.ActivityFeedSettingsUpdated -> {
            val stateAndAction = when (state) {
                State.ActivityFeedHistoryLoading -> {
                    state.noAction()
                }
                is State.ActivityFeedHistoryEvents -> {
                    // Re-filters and re-limits the full event list. A scroll is requested only
                    // when something remains to show.
                    val limitedList = getLimitedList(state.allEvents.filter(::isFilterCategoryEnabled))
                    state.copy(displayedEvents = limitedList, shouldScrollToNewItem = limitedList.isNotEmpty()) +
                        Action.RebindActivityFeedItems(limitedList)
                }
                is State.ActivityFeedError -> {
                    state.noAction()
                }
            }
            stateAndAction
        }
        is UpdateEvent.ShowLatestRequested -> {
            val stateAndAction = when (state) {
                State.ActivityFeedHistoryLoading -> {
                    state
                }
                is State.ActivityFeedHistoryEvents -> {
                    // Requests a scroll to the newest item. isScrolledBack is left unchanged, and
                    // loading or error states ignore the request.
                    state.copy(shouldScrollToNewItem = true)
                }
                is State.ActivityFeedError -> {
                    state
                }
            }
            stateAndAction.noAction()
        }
    }

    private fun isFilterCategoryEnabled(model: ActivityFeedItemModel): Boolean {
        // Visibility depends only on the item's filter category, looked up in preferences.
        return activityFeedPreferences.isFilterCategoryEnabled(model.filterCategoryId)
    }

    // Keeps only the most recent items when a display limit is configured
    private fun getLimitedList(list: List<ActivityFeedItemModel>): List<ActivityFeedItemModel> {
        // With no configured limit the list is returned unchanged. With a limit of 50 and 60
        // items, subList(10, 60) keeps the last 50.
        return activityFeedConfiguration.displayedItemsLimit?.let { maxSize ->
            val newList = when {
                list.size > maxSize -> list.subList(list.size - maxSize, list.size)
                else -> list
            }
            newList
        } ?: list
    }

    /**
     * Every state reports the ActivityFeed availability component. The events state marks it
     * available and the error state unavailable with a reason.
     */
    sealed class State: PresenterState, ViewDelegateState, AvailabilityTrackable {
        override val component: AvailabilityComponent
            get() = AvailabilityComponent.ActivityFeed

        object ActivityFeedHistoryLoading : State()
        /**
         * allEvents holds every received item, whatever its category. displayedEvents is the
         * filtered, limited subset that the adapter mirrors.
         */
        data class ActivityFeedHistoryEvents(
            val allEvents: List<ActivityFeedItemModel>,
            val displayedEvents: List<ActivityFeedItemModel>,
            val isScrolledBack: Boolean,
            val shouldScrollToNewItem: Boolean) : State(), AvailableState
        data class ActivityFeedError(override val reason: String?): State(), UnavailableState
    }

    sealed class Action: PresenterAction {
        data class RebindActivityFeedItems(val currentEvents: List<ActivityFeedItemModel>): Action()
        data class AddActivityFeedHistory(val history: List<ActivityFeedItemModel>): Action()
        data class AddNewActivityFeedEvent(val event: ActivityFeedItemModel): Action()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        /**
         * Events emitted by the view delegate and pushed into the state machine in attach.
         */
        sealed class View: UpdateEvent(), ViewDelegateEvent {
            object OnScrolledBack: View()
            object OnScrolledToBottom: View()
        }
        object ActivityFeedLoadFailed : UpdateEvent()
        data class ActivityFeedHistoryLoaded(val history: List<ActivityFeedItemModel>) : UpdateEvent()
        data class ActivityFeedEventReceived(val event: ActivityFeedItemModel) : UpdateEvent()
        /**
         * Pushed on every activation to re-filter against the current preferences.
         */
        object ActivityFeedSettingsUpdated : UpdateEvent()
        /**
         * Pushed by snapToBottom.
         */
        object ShowLatestRequested: UpdateEvent()
    }
}
