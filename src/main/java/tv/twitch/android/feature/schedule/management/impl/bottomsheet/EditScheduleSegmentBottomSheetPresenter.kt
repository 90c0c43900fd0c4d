/*
 * Drives a bottom sheet that lets a streamer act on one schedule segment: edit its details, share
 * a link to it, or cancel or uncancel it. A caller binds a schedule id and segment, which moves
 * the state machine to a bound state and inflates the sheet. Clicks from the view then go through
 * the reducer, which turns them into actions only while a segment is bound. Side effects hide the
 * sheet, then either open the editor, share text, or call the schedule API. Results of the API
 * call are reported to listeners through a separate presenter event stream.
 */
package tv.twitch.android.feature.schedule.management.impl.bottomsheet

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.feature.schedule.management.impl.ScheduleManagementRouterImpl
import tv.twitch.android.feature.schedule.management.impl.util.toStringResId
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementApi
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.shared.share.panel.ShareUtil
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.util.Optional
import tv.twitch.android.util.ToastUtil

/**
 * Renders through the registered view factory and forwards back presses to the attached bottom
 * sheet behaviour. The activity is used both to open the segment editor and as the context for
 * sharing.
 */
class EditScheduleSegmentBottomSheetPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val editScheduleSegmentBottomSheetViewFactory: EditScheduleSegmentBottomSheetViewFactory,
    private val scheduleManagementApi: ScheduleManagementApi,
    private val scheduleManagementRouterImpl: ScheduleManagementRouterImpl,
    private val shareUtil: ShareUtil,
    private val presenterEventDispatcher: EventDispatcher<PresenterEvent>,
    private val toastUtil: ToastUtil,
    private val twitchAccountManager: TwitchAccountManager,
) : RxPresenter<EditScheduleSegmentBottomSheetPresenter.State, EditScheduleSegmentBottomSheetViewDelegate>(), BackPressListener {

    /**
     * Stays null until attachBottomSheetViewDelegate is called; until then onBackPressed reports
     * the press as unhandled.
     */
    private var bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate? = null

    /**
     * Keeps the behaviour delegate for back handling and links it with the view factory so the
     * sheet can host the inflated view.
     */
    fun attachBottomSheetViewDelegate(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        bottomSheetBehaviorViewDelegate = bottomSheetViewDelegate
        registerBottomSheetWithViewDelegateFactory(
            editScheduleSegmentBottomSheetViewFactory,
            bottomSheetViewDelegate
        )
    }

    /**
     * Goes through the state machine rather than inflating directly, so the bound state is set
     * before the Show action inflates the view.
     */
    fun showForScheduleSegmentItem(scheduleId: String, scheduleSegmentItem: ScheduleSegmentItem) {
        stateMachine.pushEvent(Event.BindForScheduleSegmentItem(scheduleId, scheduleSegmentItem))
    }

    /**
     * Listeners receive the request, success and failure signals pushed by the cancel or uncancel
     * flow.
     */
    fun observePresenterEvents(): Flowable<PresenterEvent> {
        return presenterEventDispatcher.eventObserver()
    }

    /**
     * Returns false when no bottom sheet delegate has been attached, letting the host handle the
     * press.
     */
    override fun onBackPressed(): Boolean {
        return bottomSheetBehaviorViewDelegate?.handleBackPress() ?: false
    }

    /**
     * The reducer decides which action a click produces from the bound segment, and the side
     * effect block performs each action.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        initialState = State.Hidden,
        reducer = { state, event ->
            when (event) {
                // Clicks only act once the sheet is bound to a segment
                Event.CancelStreamClicked -> {
                    (state as? State.BoundForScheduleSegmentItem)?.let {
                        // The click toggles the current flag. For example, a segment whose
                        // isCancelled is true yields UncancelStream, which sends isCancelled false
                        // to the API.
                        val action = if (it.scheduleSegmentItem.isCancelled) {
                            Action.UncancelStream(it.scheduleId, it.scheduleSegmentItem)
                        } else {
                            Action.CancelStream(it.scheduleId, it.scheduleSegmentItem)
                        }
                        state plus action
                    } ?: noAction(state)
                }
                Event.EditDetailsClicked -> {
                    (state as? State.BoundForScheduleSegmentItem)?.let {
                        state plus Action.EditDetails(it.scheduleId, it.scheduleSegmentItem)
                    } ?: noAction(state)
                }
                Event.ShareLinkClicked -> {
                    (state as? State.BoundForScheduleSegmentItem)?.let {
                        state plus Action.ShareLink(it.scheduleSegmentItem)
                    } ?: noAction(state)
                }
                is Event.BindForScheduleSegmentItem -> {
                    // Binding replaces any earlier state, including another bound segment, and
                    // always emits Show.
                    State.BoundForScheduleSegmentItem(
                        event.scheduleId,
                        event.scheduleSegmentItem
                    ) plus
                        Action.Show
                }
            }
        },
        sideEffect = { action ->
            when (action) {
                is Action.CancelStream -> {
                    // Passing true asks the server to mark the segment cancelled; UncancelStream
                    // below passes false.
                    updateScheduleForCancelOrUncancel(
                        action.scheduleId,
                        action.scheduleSegmentItem,
                        true
                    )
                }
                is Action.UncancelStream -> {
                    updateScheduleForCancelOrUncancel(
                        action.scheduleId,
                        action.scheduleSegmentItem,
                        false
                    )
                }
                is Action.EditDetails -> editDetails(
                    action.scheduleSegmentItem,
                    action.scheduleId
                )
                is Action.ShareLink -> shareLink(action.scheduleSegmentItem)
                Action.Show -> show()
            }
        }
    )

    /**
     * Registers the view factory and state machine, re-renders on each state change, and feeds
     * every view event into the reducer.
     */
    init {
        registerViewFactory(editScheduleSegmentBottomSheetViewFactory)
        registerStateMachine(stateMachine)
        renderViewOnStateChange()
        // View clicks reuse the Event type, so the same reducer handles both caller binds and user
        // clicks.
        viewEventObserver().directSubscribe {
            stateMachine.pushEvent(it)
        }
    }

    /**
     * Hidden is only the initial state; BoundForScheduleSegmentItem carries the data that every
     * click needs.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Hidden : State()
        data class BoundForScheduleSegmentItem(
            val scheduleId: String,
            val scheduleSegmentItem: ScheduleSegmentItem
        ) : State()
    }

    /**
     * BindForScheduleSegmentItem comes from the caller; the three click objects come from the
     * view.
     */
    sealed class Event : StateUpdateEvent, ViewDelegateEvent {
        data class BindForScheduleSegmentItem(
            val scheduleId: String,
            val scheduleSegmentItem: ScheduleSegmentItem
        ) : Event()

        object EditDetailsClicked : Event()
        object ShareLinkClicked : Event()
        object CancelStreamClicked : Event()
    }

    /**
     * Action data is copied from the bound state at click time, so side effects do not read the
     * state themselves.
     */
    sealed class Action : PresenterAction {
        object Show : Action()
        data class ShareLink(
            val scheduleSegmentItem: ScheduleSegmentItem
        ) : Action()

        data class EditDetails(
            val scheduleId: String,
            val scheduleSegmentItem: ScheduleSegmentItem
        ) : Action()

        data class CancelStream(
            val scheduleId: String,
            val scheduleSegmentItem: ScheduleSegmentItem
        ) : Action()

        data class UncancelStream(
            val scheduleId: String,
            val scheduleSegmentItem: ScheduleSegmentItem
        ) : Action()
    }

    /**
     * Emitted outward, separate from the internal state machine events, so the owning screen can
     * react to the API result, for example by refreshing with the updated schedule.
     */
    sealed class PresenterEvent {
        object CancelOrUncancelSegmentRequested : PresenterEvent()
        data class CancelOrUncancelSegmentSuccess(val updatedSchedule: UserScheduleManagementResponse.Schedule) : PresenterEvent()
        object CancelOrUncancelSegmentFailed : PresenterEvent()
    }

    /**
     * Inflates the sheet view through the factory.
     */
    private fun show() {
        editScheduleSegmentBottomSheetViewFactory.inflate()
    }

    /**
     * Detaching the view through the factory is how the sheet is closed; every click action calls
     * this first.
     */
    private fun hide() {
        editScheduleSegmentBottomSheetViewFactory.detach()
    }

    /**
     * Sends only the cancelled flag, wrapped in Optional, together with the schedule and segment
     * ids. Each outcome shows a toast and pushes one presenter event.
     */
    private fun updateScheduleForCancelOrUncancel(
        scheduleId: String,
        scheduleSegmentItem: ScheduleSegmentItem,
        isCancelled: Boolean
    ) {
        // The sheet closes before the network call starts, so feedback reaches the user only
        // through toasts.
        hide()
        scheduleManagementApi.updateScheduleSegment(
            scheduleId = scheduleId,
            segmentId = scheduleSegmentItem.id,
            isCancelled = Optional.of(isCancelled)
        ).doOnSubscribe {
            // Pushed when the request is subscribed to, so listeners see Requested before any
            // success or failure event.
            presenterEventDispatcher.pushEvent(PresenterEvent.CancelOrUncancelSegmentRequested)
        }.asyncSubscribe(
            onSuccess = { response ->
                when (response) {
                    is ScheduleResponse.Error -> {
                        // A server-reported error maps to a string resource, and is reported as
                        // the same failure event used for transport errors.
                        toastUtil.showToast(response.error.toStringResId())
                        presenterEventDispatcher.pushEvent(PresenterEvent.CancelOrUncancelSegmentFailed)
                    }
                    is ScheduleResponse.Success -> {
                        // The toast text follows the requested flag rather than the response, so a
                        // true request shows stream_canceled.
                        toastUtil.showToast(
                            if (isCancelled) {
                                tv.twitch.android.core.strings.R.string.stream_canceled
                            } else {
                                tv.twitch.android.core.strings.R.string.stream_uncanceled
                            }
                        )
                        presenterEventDispatcher.pushEvent(
                            PresenterEvent.CancelOrUncancelSegmentSuccess(
                                response.updatedSchedule
                            )
                        )
                    }
                }
            }, onError = {
                toastUtil.showToast(tv.twitch.android.core.strings.R.string.sm_generic_unknown_error)
                presenterEventDispatcher.pushEvent(PresenterEvent.CancelOrUncancelSegmentFailed)
            }
        )
    }

    /**
     * Hides the sheet and then opens the segment editor for this item and schedule.
     */
    private fun editDetails(scheduleSegmentItem: ScheduleSegmentItem, scheduleId: String) {
        hide()
        scheduleManagementRouterImpl.goToEditScheduleSegment(
            activity = activity,
            item = scheduleSegmentItem,
            scheduleId = scheduleId
        )
    }

    /**
     * Builds the link from the signed-in account's username, a query key and the segment id, then
     * shares it as text.
     */
    private fun shareLink(scheduleSegmentItem: ScheduleSegmentItem) {
        hide()
        // Recurring segments are shared as a series, single ones as a segment
        val shareLink = SCHEDULER_URL_FORMAT.format(
            twitchAccountManager.username,
            if (scheduleSegmentItem.isRecurring) {
                SERIES_QUERY_PARAM
            } else {
                SEGMENT_QUERY_PARAM
            },
            scheduleSegmentItem.id
        )
        // Passing null leaves the share sheet without an extra title or subject argument.
        shareUtil.shareText(activity, shareLink, null)
    }

    companion object {
        /**
         * The three placeholders are, in order, the username, the query key and the segment id.
         * For example, a recurring segment with id 42 gives a query ending in seriesID=42.
         */
        const val SCHEDULER_URL_FORMAT = "https://twitch.tv/%s/schedule?%s=%s"
        const val SERIES_QUERY_PARAM = "seriesID"
        const val SEGMENT_QUERY_PARAM = "segmentID"
    }
}
