/*
 * Drives a bottom sheet of extra options for one schedule: a vacation-mode toggle and a delete
 * action. A StateMachine tracks whether the sheet is hidden or bound to a schedule id, and its
 * Show and Hide actions inflate or detach the view through the view factory. Enabling vacation
 * mode or pressing delete opens a confirmation dialog. The confirming button of that dialog
 * detaches the sheet and starts a ScheduleManagementApi request. The start and outcome of each
 * request leave the presenter as PresenterEvent values on presenterEventDispatcher, which callers
 * read through observePresenterEvents. Back presses are handled only after
 * attachBottomSheetViewDelegate has run.
 */
package tv.twitch.android.feature.schedule.management.impl.bottomsheet

import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.Calendar
import javax.inject.Inject
import tv.twitch.android.app.core.BackPressListener
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.registerViewFactory
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.viewEventObserver
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.schedule.management.impl.util.toStringResId
import tv.twitch.android.feature.schedule.management.pub.InterruptScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementApi
import tv.twitch.android.feature.schedule.management.pub.model.DeleteScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse
import tv.twitch.android.models.dialog.TwitchAlertDialogButtonModel
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.shared.ui.elements.bottomsheet.registerBottomSheetWithViewDelegateFactory
import tv.twitch.android.shared.ui.elements.dialog.TwitchAlertDialog
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.ToastUtil

/**
 * Implements BackPressListener so the host can route back presses to the sheet. The injected
 * activity supplies both the strings and the dialog context.
 */
class ScheduleMoreOptionsBottomSheetPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val scheduleMoreOptionsBottomSheetViewFactory: ScheduleMoreOptionsBottomSheetViewFactory,
    private val scheduleManagementApi: ScheduleManagementApi,
    private val coreDateUtil: CoreDateUtil,
    private val presenterEventDispatcher: EventDispatcher<PresenterEvent>,
    private val toastUtil: ToastUtil
) : RxPresenter<ScheduleMoreOptionsBottomSheetPresenter.State, ScheduleMoreOptionsBottomSheetViewDelegate>(), BackPressListener {

    /**
     * Reducer rules: BindForSchedule replaces any state with a fresh bound state and requests
     * Show. BackPressed returns to Hidden with Hide. VacationModeChanged updates the flag only
     * when the state is already bound, so while Hidden it leaves the state unchanged. Every other
     * event keeps the state and performs no action.
     */
    private val stateMachine = StateMachine<State, ScheduleStateUpdateEvent, Action>(
        initialState = State.Hidden,
        performAction = { action ->
            when (action) {
                Action.Show -> show()
                Action.Hide -> hide()
            }
        }
    ) { state, event ->
        when (event) {
            is Event.BindForSchedule -> State.BoundForSchedule(
                    scheduleId = event.scheduleId,
                    vacationModeEnabled = event.vacationModeEnabled
                ) + Action.Show
            Event.BackPressed -> State.Hidden + Action.Hide
            is ViewEvent.VacationModeChanged -> noAction(
                (state as? State.BoundForSchedule)?.copy(
                    vacationModeEnabled = event.isEnabled
                ) ?: state
            )
            else -> noAction(state)
        }
    }

    /**
     * Null until attachBottomSheetViewDelegate runs. While it is null, onBackPressed reports every
     * press as unhandled.
     */
    private var bottomSheetBehaviorViewDelegate: BottomSheetBehaviorViewDelegate? = null

    /**
     * These registrations connect the factory and the state machine, so each new state is rendered
     * to the view.
     */
    init {
        registerViewFactory(viewFactory = scheduleMoreOptionsBottomSheetViewFactory)
        registerStateMachine(stateMachine = stateMachine)
        renderViewOnStateChange()

        // Side effects for view events live here, apart from the reducer. Of the two cases, only
        // enabling vacation mode or clicking delete leads to a dialog.
        viewEventObserver().directSubscribe { viewEvent ->
            when (viewEvent) {
                is ViewEvent.VacationModeChanged -> vacationModeChanged(
                    isEnabled = viewEvent.isEnabled,
                    scheduleId = viewEvent.scheduleId
                )
                is ViewEvent.DeleteScheduleClicked -> deleteScheduleClicked(viewEvent.scheduleId)
            }
        }
    }

    /**
     * Keeps the sheet for back-press handling and registers it with the same factory that show and
     * hide inflate and detach.
     */
    fun attachBottomSheetViewDelegate(bottomSheetViewDelegate: BottomSheetBehaviorViewDelegate) {
        bottomSheetBehaviorViewDelegate = bottomSheetViewDelegate

        registerBottomSheetWithViewDelegateFactory(
            viewFactory = scheduleMoreOptionsBottomSheetViewFactory,
            bottomSheet = bottomSheetViewDelegate
        )
    }

    /**
     * The bound state always starts with vacationModeEnabled false. Calling again with another id
     * rebinds and shows the sheet again.
     */
    fun showForScheduleId(scheduleId: String) {
        stateMachine.pushEvent(Event.BindForSchedule(scheduleId, false))
    }

    /**
     * Emits, for each request, a Requested event first and then a success or failure event, all
     * pushed by the methods below.
     */
    fun observePresenterEvents(): Flowable<PresenterEvent> =
        presenterEventDispatcher.eventObserver()

    /**
     * Returns whatever the sheet delegate's handleBackPress returns, or false before attach.
     */
    override fun onBackPressed(): Boolean =
        bottomSheetBehaviorViewDelegate?.handleBackPress() ?: false

    private fun show() {
        scheduleMoreOptionsBottomSheetViewFactory.inflate()
    }

    /**
     * Runs for Action.Hide and also directly from the dialog confirm handlers. The direct calls
     * detach the view without pushing any event to the state machine.
     */
    private fun hide() {
        scheduleMoreOptionsBottomSheetViewFactory.detach()
    }

    /**
     * Only enabling opens a dialog. Turning the toggle off sends no request from here.
     */
    private fun vacationModeChanged(isEnabled: Boolean, scheduleId: String) {
        if (isEnabled) {
            val title = activity.getString(R.string.weekly_schedule_vacation_mode)
            val message = activity.getString(R.string.weekly_schedule_vacation_mode_message)

            // Order on confirm: detach the sheet, close the dialog, then start the interrupt
            // request. Cancel only closes the dialog and leaves the sheet showing.
            val confirmButton =
                TwitchAlertDialogButtonModel.Default(
                    text = activity.getString(R.string.sounds_good),
                    textColor = tv.twitch.android.core.resources.R.color.white,
                    backgroundColor = tv.twitch.android.core.resources.R.color.twitch_purple,
                    onClick = { dialog ->
                        hide()

                        dialog.dismiss()

                        attemptInterruptSchedule(scheduleId = scheduleId)
                    })

            val cancelButton =
                TwitchAlertDialogButtonModel.Default(
                    text = activity.getString(R.string.cancel),
                    textColor = tv.twitch.android.core.resources.R.color.twitch_purple,
                    backgroundColor = tv.twitch.android.core.resources.R.color.transparent_background,
                    onClick = { it.dismiss() })

            TwitchAlertDialog
                .create(
                    context = activity,
                    title = title,
                    message = message,
                    positiveButton = confirmButton,
                    negativeButton = cancelButton
                )
                .show()
        }
    }

    /**
     * Builds a window that starts now and ends 30 days later, in the default time zone given by
     * Calendar.getInstance.
     */
    private fun attemptInterruptSchedule(scheduleId: String) {
        val calendar = Calendar.getInstance()

        val startDateStr = coreDateUtil.getRFC339FormatDateString(date = calendar.time)

        // add on DAY_OF_YEAR carries into the year. In a 365-day year, day 350 plus 30 becomes day
        // 15 of the next year. The time of day is kept.
        calendar.add(Calendar.DAY_OF_YEAR, 30)

        // Reuses the same Calendar after the add, so the end string is built from the shifted
        // instant.
        val endDateStr = coreDateUtil.getRFC339FormatDateString(date = calendar.time)

        // The timezone id comes from the same Calendar whose times were formatted above, so the
        // dates and the zone agree.
        scheduleManagementApi.interruptSchedule(
            endDate = endDateStr,
            scheduleId = scheduleId,
            startDate = startDateStr,
            timezone = calendar.timeZone.id
        )
            .doOnSubscribe {
                // Pushed on subscribe, before any response, so listeners see
                // InterruptScheduleRequested ahead of ScheduleUpdate or InterruptScheduleFailed.
                presenterEventDispatcher.pushEvent(PresenterEvent.InterruptScheduleRequested)
            }
            .asyncSubscribe(
                { response ->
                    when (response) {
                        is InterruptScheduleResponse.Error -> {
                            // Typed API errors are mapped to a specific message through
                            // toStringResId.
                            toastUtil.showToast(response.error.toStringResId())

                            presenterEventDispatcher.pushEvent(PresenterEvent.InterruptScheduleFailed)
                        }
                        is InterruptScheduleResponse.Success -> {
                            // Carries the schedule that the API returned after the interruption.
                            presenterEventDispatcher.pushEvent(
                                PresenterEvent.ScheduleUpdate(
                                    updatedSchedule = response.updatedSchedule
                                )
                            )
                        }
                    }
                },
                {
                    // Thrown errors, unlike typed ones, fall back to the generic message, but they
                    // push the same failure event.
                    toastUtil.showToast(R.string.sm_generic_unknown_error)

                    presenterEventDispatcher.pushEvent(PresenterEvent.InterruptScheduleFailed)
                }
            )
    }

    /**
     * The deleting handler sits on the negativeButton, labelled delete_schedule on a red
     * background. The positiveButton, labelled delete_schedule_positive, only dismisses the
     * dialog.
     */
    private fun deleteScheduleClicked(scheduleId: String) {
        val title = activity.getString(R.string.delete_schedule)
        val message = activity.getString(R.string.delete_schedule_desc)

        val confirmButton =
            TwitchAlertDialogButtonModel.Default(
                text = activity.getString(R.string.delete_schedule_positive),
                textColor = tv.twitch.android.core.resources.R.color.white,
                backgroundColor = tv.twitch.android.core.resources.R.color.twitch_purple,
                onClick = { it.dismiss() })

        val cancelButton =
            TwitchAlertDialogButtonModel.Default(
                text = activity.getString(R.string.delete_schedule),
                textColor = tv.twitch.android.core.resources.R.color.black,
                backgroundColor = tv.twitch.android.core.resources.R.color.red,
                onClick = { dialog ->
                    hide()

                    dialog.dismiss()

                    deleteSchedule(scheduleId)
                })

        TwitchAlertDialog
            .create(
                context = activity,
                title = title,
                message = message,
                positiveButton = confirmButton,
                negativeButton = cancelButton
            )
            .show()
    }

    /**
     * Follows the same pattern as the interrupt request: DeleteScheduleRequested on subscribe,
     * then either DeleteSchedule with a success toast or DeleteScheduleFailure with an error
     * toast.
     */
    private fun deleteSchedule(scheduleId: String) {
        scheduleManagementApi.deleteScheduleForCurrentUser(scheduleId)
            .doOnSubscribe { presenterEventDispatcher.pushEvent(PresenterEvent.DeleteScheduleRequested) }
            .asyncSubscribe(
                { response ->
                    when (response) {
                        is DeleteScheduleResponse.Error -> {
                            toastUtil.showToast(response.error.toStringResId())

                            presenterEventDispatcher.pushEvent(PresenterEvent.DeleteScheduleFailure)
                        }
                        is DeleteScheduleResponse.Success -> {
                            toastUtil.showToast(R.string.schedule_deleted)

                            presenterEventDispatcher.pushEvent(PresenterEvent.DeleteSchedule)
                        }
                    }
                },
                {
                    toastUtil.showToast(R.string.sm_generic_unknown_error)

                    presenterEventDispatcher.pushEvent(PresenterEvent.DeleteScheduleFailure)
                }
            )
    }

    /**
     * Also a ViewDelegateState, so each state here is what renderViewOnStateChange hands to the
     * view.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Hidden: State()

        /**
         * Holds the id that the view passes back in its events, plus the toggle value that the
         * reducer updates.
         */
        data class BoundForSchedule(
            val scheduleId: String,
            val vacationModeEnabled: Boolean
        ): State()
    }

    /**
     * Common supertype that lets both the presenter's own events and the VacationModeChanged view
     * event reach the reducer.
     */
    sealed interface ScheduleStateUpdateEvent : StateUpdateEvent

    sealed class Event : ScheduleStateUpdateEvent {
        object BackPressed: Event()
        data class BindForSchedule(
            val scheduleId: String,
            val vacationModeEnabled: Boolean
        ): Event()
    }

    sealed class ViewEvent : ViewDelegateEvent {
        /**
         * Implements both ViewEvent and ScheduleStateUpdateEvent, so the reducer and the init
         * subscriber each have a case for it.
         */
        data class VacationModeChanged(val isEnabled: Boolean, val scheduleId: String):
            ViewEvent(),
            ScheduleStateUpdateEvent

        /**
         * Handled only by the init subscriber. The reducer passes it through unchanged.
         */
        data class DeleteScheduleClicked(val scheduleId: String): ViewEvent()
    }

    /**
     * Actions returned by the reducer. performAction maps Show to inflate and Hide to detach.
     */
    sealed class Action : PresenterAction {
        object Show: Action()

        object Hide: Action()
    }

    /**
     * Outcomes pushed to presenterEventDispatcher for outside listeners. None of them feeds the
     * state machine.
     */
    sealed class PresenterEvent {
        object InterruptScheduleRequested : PresenterEvent()
        object InterruptScheduleFailed : PresenterEvent()

        /**
         * Pushed only when the interrupt request succeeds.
         */
        data class ScheduleUpdate(
            val updatedSchedule: UserScheduleManagementResponse.Schedule
        ): PresenterEvent()

        /**
         * Signals a successful deletion, pushed right after the schedule_deleted toast.
         */
        object DeleteSchedule : PresenterEvent()
        object DeleteScheduleRequested : PresenterEvent()
        object DeleteScheduleFailure : PresenterEvent()
    }
}
