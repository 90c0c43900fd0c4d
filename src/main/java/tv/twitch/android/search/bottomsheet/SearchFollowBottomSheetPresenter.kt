/*
 * Runs a bottom sheet from search that shows a SearchFollowResponse.Success and reacts to taps
 * inside it. Callers call requestLoading or dataFetched, which inflate the view and push events
 * into a state updater that moves between Loading and Loaded; renderViewOnStateChange passes each
 * new state to the view. While a view is attached, its events are paired with the latest state
 * and, only when Loaded, are tracked through SearchTracker and then routed to the schedule API,
 * the theatre or a profile. The sheet's content view sits in the extra view container only while
 * the presenter is active.
 */
package tv.twitch.android.search.bottomsheet

import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import kotlin.random.Random
import tv.twitch.android.app.core.SnackbarHelperWrapper
import tv.twitch.android.core.activities.ExtraViewContainer
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.rxutil.DisposeOn
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.models.Search
import tv.twitch.android.routing.routers.ProfileRouter
import tv.twitch.android.routing.routers.TheatreRouter
import tv.twitch.android.shared.api.pub.schedules.ScheduleApi
import tv.twitch.android.shared.experiments.ExperimentHelperImpl
import tv.twitch.android.shared.search.SearchTracker
import tv.twitch.android.shared.search.SearchTracker.SearchResultClickTrackingInfo
import tv.twitch.android.shared.search.pub.model.SearchFollowResponse
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegateProvider
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory

class SearchFollowBottomSheetPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val extraViewContainer: ExtraViewContainer?,
    private val searchFollowBottomSheetViewFactory: SearchFollowBottomSheetViewFactory,
    private val theatreRouter: TheatreRouter,
    private val profileRouter: ProfileRouter,
    private val scheduleApi: ScheduleApi,
    internal val snackbarHelperWrapper: SnackbarHelperWrapper,
    private val experimentHelper: ExperimentHelperImpl,
    private val searchTracker: SearchTracker,
    bottomSheetBehaviorViewDelegateProvider: BottomSheetBehaviorViewDelegateProvider
) : RxPresenter<SearchFollowBottomSheetPresenter.State, SearchFollowBottomSheetViewDelegate>() {

    /**
     * Created once per presenter and shared by the init block (container placement, factory
     * registration), every event branch that hides the sheet, onBackPressed and hide.
     */
    private val bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate =
        bottomSheetBehaviorViewDelegateProvider.provide()

    /**
     * One type serves as both presenter state and view delegate state, so renderViewOnStateChange
     * can hand the current state to the view unchanged.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()
        // The emote id is fixed when data is fetched and kept in the state, so re-renders caused
        // by reminder changes keep the same emote instead of drawing a new random one.
        data class Loaded(
            val data: SearchFollowResponse.Success,
            val followTitleEmoteId: String,
            val searchTrackingInfo: SearchResultClickTrackingInfo
        ) : State()
    }

    sealed class UpdateEvent : StateUpdateEvent {
        object LoadingRequested : UpdateEvent()
        /**
         * reminderSet is the Boolean emitted by the schedule API on success, not the value the
         * view asked for.
         */
        data class ReminderStatusChanged(val reminderSet: Boolean) : UpdateEvent()
        data class DataFetched(
            val response: SearchFollowResponse.Success,
            val followTitleEmoteId: String,
            val searchTrackingInfo: SearchResultClickTrackingInfo
        ) : UpdateEvent()
    }

    /**
     * Starts in Loading, so the view renders a loading state until dataFetched delivers data.
     */
    internal val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.Loading) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return when (updateEvent) {
                is UpdateEvent.LoadingRequested -> State.Loading
                is UpdateEvent.ReminderStatusChanged -> {
                    // Reminder results only change a Loaded state; if requestLoading has reset the
                    // state to Loading before the API replies, the reply is dropped.
                    when (currentState) {
                        is State.Loaded -> {
                            val nextScheduleSegment = currentState.data.nextScheduleSegment
                            // With no next schedule segment the safe call yields null, so the data
                            // is copied with the same null segment and nothing visible changes.
                            val updatedNextScheduleSegment =
                                nextScheduleSegment?.copy(hasReminder = updateEvent.reminderSet)
                            currentState.copy(
                                data = currentState.data.copy(
                                    nextScheduleSegment = updatedNextScheduleSegment
                                )
                            )
                        }
                        else -> currentState
                    }
                }
                is UpdateEvent.DataFetched -> {
                    // Fetched data replaces any current state wholesale, including an existing
                    // Loaded state and its reminder changes.
                    State.Loaded(updateEvent.response, updateEvent.followTitleEmoteId, updateEvent.searchTrackingInfo)
                }
            }
        }
    }

    init {
        // Keep the bottom sheet in the extra view container only while the presenter is active
        directSubscribe(onActiveObserver(), onNext = {
            val contentView = bottomSheetBehaviorViewDelegate.contentView
            if (it) {
                // With a null extraViewContainer both calls are skipped and the content view is
                // never added to a container.
                extraViewContainer?.addExtraView(contentView)
            } else {
                extraViewContainer?.removeExtraView(contentView)
            }
        })
        registerStateUpdater(stateUpdater)
        registerViewFactory(searchFollowBottomSheetViewFactory)
        // Registers the same factory a second time, here paired with the shared bottom sheet
        // delegate, so the inflated view is bound to that sheet.
        registerBottomSheetWithViewDelegateFactory(
            viewFactory = searchFollowBottomSheetViewFactory,
            bottomSheet = bottomSheetBehaviorViewDelegate
        )
        renderViewOnStateChange()
    }

    override fun attach(viewDelegate: SearchFollowBottomSheetViewDelegate) {
        super.attach(viewDelegate)
        // withLatestFrom lets an event through only after stateObserver has emitted, and pairs it
        // with the state current at the moment of the tap; the subscription is disposed on view
        // detach, so each attach sets up one fresh handler.
        directSubscribe(
            viewDelegate.eventObserver().withLatestFrom(stateObserver(), { event: SearchFollowBottomSheetViewDelegate.Event, state: State ->
                Pair(event, state)
            }),
            onNext = { (event, state) ->
                if (state is State.Loaded && state.searchTrackingInfo != null) {
                    // Taps while Loading fall through without tracking or navigation.
                    when (event) {
                        is SearchFollowBottomSheetViewDelegate.Event.ReminderClicked -> {
                            // Each branch copies the shared tracking info and overrides only a few
                            // fields; for example a tap with shouldEnable true is tracked with
                            // contentType "button" and action "set_remind_on".
                            searchTracker.trackSearchResultClick(
                                searchResultClickTrackingInfo = state.searchTrackingInfo.copy(
                                    contentType = "button",
                                    action = if (event.shouldEnable) "set_remind_on" else "set_remind_off"
                                ),
                            )

                            // The request carries the segment id and the desired flag; on success
                            // the returned flag updates the state, and on error a generic error
                            // snackbar appears on the view while the state is left as it was.
                            asyncSubscribe(scheduleApi.setScheduleSegmentReminder(
                                event.segmentId, event.shouldEnable
                            ), onSuccess = {
                                stateUpdater.pushStateUpdate(
                                    UpdateEvent.ReminderStatusChanged(it)
                                )
                            }, onError = {
                                snackbarHelperWrapper.createErrorSnackbar(
                                    viewDelegate.contentView,
                                    R.string.something_went_wrong
                                )
                            })
                        }
                        is SearchFollowBottomSheetViewDelegate.Event.VodClicked -> {
                            searchTracker.trackSearchResultClick(
                                searchResultClickTrackingInfo = state.searchTrackingInfo.copy(
                                    contentType = "mini_vod_thumbnail",
                                    vodId = event.vodModel.id
                                )
                            )
                            // The sheet is hidden before the theatre opens, matching the clip and
                            // title branches.
                            bottomSheetBehaviorViewDelegate.hide()
                            theatreRouter.show(
                                activity,
                                event.vodModel,
                                tag = Search.SearchResultsVideo
                            )
                        }
                        is SearchFollowBottomSheetViewDelegate.Event.ClipClicked -> {
                            // For clips the clip's vodId is what gets recorded in the vodId
                            // tracking field.
                            searchTracker.trackSearchResultClick(
                                searchResultClickTrackingInfo = state.searchTrackingInfo.copy(
                                    contentType = "mini_clip_thumbnail",
                                    vodId = event.clipModel.vodId
                                )
                            )
                            bottomSheetBehaviorViewDelegate.hide()
                            theatreRouter.show(
                                activity,
                                event.clipModel,
                                tag = Search.SearchResultsClip
                            )
                        }
                        is SearchFollowBottomSheetViewDelegate.Event.FollowTitleClicked -> {
                            // The numeric channel id is turned into a string for tracking, while
                            // the raw id is what gets passed to the profile router.
                            searchTracker.trackSearchResultClick(
                                searchResultClickTrackingInfo = state.searchTrackingInfo.copy(
                                    channelId = event.channelId.toString(),
                                    contentType = "title"
                                ),
                            )
                            bottomSheetBehaviorViewDelegate.hide()
                            profileRouter.showProfile(
                                activity,
                                event.channelId,
                                null,
                                Search.SearchResultsOfflineChannel
                            )
                        }
                    }
                }
            }, disposeOn = DisposeOn.VIEW_DETACHED
        )
    }

    /**
     * Forwards back presses to the sheet and returns whatever handleBackPress returns to the
     * caller.
     */
    fun onBackPressed() = bottomSheetBehaviorViewDelegate.handleBackPress()

    fun requestLoading() {
        // Inflates before pushing the event so a view is there to render the Loading state.
        searchFollowBottomSheetViewFactory.inflate()
        stateUpdater.pushStateUpdate(UpdateEvent.LoadingRequested)
    }

    fun dataFetched(
        response: SearchFollowResponse.Success,
        trackingInfo: SearchResultClickTrackingInfo
    ) {
        // Inflates here as well, so dataFetched works even when requestLoading was never called; a
        // new emote id is drawn on every call.
        searchFollowBottomSheetViewFactory.inflate()
        stateUpdater.pushStateUpdate(
            UpdateEvent.DataFetched(
                response,
                getFollowTitleEmoteId(),
                trackingInfo
            )
        )
    }

    fun hide() {
        bottomSheetBehaviorViewDelegate.hide()
    }

    /**
     * Picks a random emote id from the experiment list, or an empty string when the list is empty.
     */
    private fun getFollowTitleEmoteId(): String {
        val emoteIds = experimentHelper.getSearchBottomSheetEmoteIdList()
        return if (emoteIds.isNotEmpty()) {
            // The upper bound of nextInt is exclusive, so a list of 3 ids gives an index from 0 to
            // 2, never out of range.
            emoteIds[Random.nextInt(0, emoteIds.size)]
        } else {
            ""
        }
    }
}
