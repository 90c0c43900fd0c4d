/*
 * Drives the schedule management screen: once the screen becomes active it loads the user's
 * schedule, then turns every input into an Event for one state machine. Inputs come from the view,
 * the list adapter binder, two bottom sheet presenters and a shared schedule event consumer. The
 * reducer decides the next State and an optional Action, and the side-effect block carries actions
 * out by binding the adapter, opening a sheet, navigating, or calling the resume API. attach must
 * run before the bottom sheets can show, because it hands them their view delegate.
 */
package tv.twitch.android.feature.schedule.management.impl

import androidx.fragment.app.FragmentActivity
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
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.schedule.management.impl.bottomsheet.EditScheduleSegmentBottomSheetPresenter
import tv.twitch.android.feature.schedule.management.impl.bottomsheet.ScheduleMoreOptionsBottomSheetPresenter
import tv.twitch.android.feature.schedule.management.impl.util.toStringResId
import tv.twitch.android.feature.schedule.management.pub.ResumeScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementApi
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEvent
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEventConsumer
import tv.twitch.android.feature.schedule.management.pub.model.UserScheduleManagementResponse
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.routing.routers.IFragmentRouter
import tv.twitch.android.util.mainThread
import tv.twitch.android.util.ToastUtil

/**
 * Collaborators come from injection; the presenter also acts as a back-press listener by asking
 * its two bottom sheets first.
 */
class ScheduleManagementPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val adapterBinder: ScheduleManagementAdapterBinder,
    private val scheduleManagementApi: ScheduleManagementApi,
    private val scheduleManagementRouterImpl: ScheduleManagementRouterImpl,
    private val editScheduleSegmentBottomSheetPresenter: EditScheduleSegmentBottomSheetPresenter,
    private val scheduleMoreOptionsBottomSheetPresenter: ScheduleMoreOptionsBottomSheetPresenter,
    scheduleManagementEventConsumer: ScheduleManagementEventConsumer,
    private val fragmentRouter: IFragmentRouter,
    private val toastUtil: ToastUtil,
    private val scheduleManagementPreferencesFile: ScheduleManagementPreferencesFile,
) : RxPresenter<ScheduleManagementPresenter.State, ScheduleManagementViewDelegate>(), BackPressListener {

    /**
     * Only Initialized carries a scheduleId, so every action that needs the id can be produced
     * only in that state; Error keeps the throwable's message, which may be null.
     */
    sealed class State : PresenterState, ViewDelegateState {
        data class Uninitialized(val loadingSpinnerVisible: Boolean) : State()
        data class Error(val errorStr: String?) : State()
        data class Initialized(val scheduleId: String, val loadingSpinnerVisible: Boolean) : State()
    }

    /**
     * Inputs to the reducer; ViewEvent marks the subset that arrives from the view delegate's
     * event stream.
     */
    sealed class Event : StateUpdateEvent {
        sealed class ViewEvent : Event(), ViewDelegateEvent

        data class FetchSuccess(val scheduleManagementResponse: UserScheduleManagementResponse.Schedule) : Event()
        data class FetchFailure(val throwable: Throwable) : Event()

        object MoreOptionsSheetRequested : Event()
        data class EditScheduleSegmentSheetRequested(val scheduleSegmentItem: ScheduleSegmentItem) : Event()
        object VacationModeToggledOff : Event()

        data class VacationResumeSuccess(val scheduleManagementResponse: UserScheduleManagementResponse.Schedule) : Event()
        object VacationResumeFailure : Event()

        object ScheduleDeleted : Event()

        object LoadingRequested : Event()
        object LoadingFinished : Event()

        object AddSegmentClicked : Event()
    }

    /**
     * Requests for work outside the state, emitted by the reducer and run by the state machine's
     * side-effect block.
     */
    sealed class Action : PresenterAction {
        data class ShowMoreOptions(val scheduleId: String) : Action()
        data class ShowEditScheduleSegmentOptions(val scheduleId: String, val scheduleSegmentItem: ScheduleSegmentItem) : Action()
        data class BindData(val scheduleManagementResponse: UserScheduleManagementResponse.Schedule) : Action()
        data class AttemptVacationModeOff(val scheduleId: String) : Action()
        data class GoToEditDetails(val scheduleId: String) : Action()

        object ExitScheduleManagement : Action()
    }

    /**
     * Starts Uninitialized with the spinner hidden; FetchSuccess replaces any current state with
     * Initialized and the spinner off, then binds the data, and FetchFailure replaces any state
     * with Error.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
        initialState = State.Uninitialized(false),
        sideEffect = { action: Action ->
            when (action) {
                is Action.ShowEditScheduleSegmentOptions -> editScheduleSegmentBottomSheetPresenter.showForScheduleSegmentItem(action.scheduleId, action.scheduleSegmentItem)
                is Action.ShowMoreOptions -> scheduleMoreOptionsBottomSheetPresenter.showForScheduleId(action.scheduleId)
                is Action.BindData -> adapterBinder.bind(userScheduleManagementResponse = action.scheduleManagementResponse, showWeeklyScheduleHeader = scheduleManagementPreferencesFile.shouldShowScheduleInfoHeader)
                is Action.AttemptVacationModeOff -> attemptVacationModeResume(action.scheduleId)
                is Action.GoToEditDetails -> scheduleManagementRouterImpl.goToEditScheduleSegment(
                    activity = activity,
                    item = null,
                    scheduleId = action.scheduleId
                )
                // Reached only after a ScheduleDeleted event, which leaves the screen by popping
                // the fragment back stack.
                Action.ExitScheduleManagement -> fragmentRouter.popBackStackIgnoringIllegalStateException(activity.supportFragmentManager)
            }
        },
        stateReducer = { state: State, event: Event ->
            when (event) {
                is Event.FetchSuccess -> State.Initialized(scheduleId = event.scheduleManagementResponse.scheduleId, loadingSpinnerVisible = false) + Action.BindData(event.scheduleManagementResponse)
                is Event.FetchFailure -> State.Error(event.throwable.message).noAction()

                // Sheet requests need a scheduleId, so outside Initialized they are dropped; for
                // example a more-options click while still Uninitialized changes nothing.
                Event.MoreOptionsSheetRequested -> when (state) {
                    is State.Initialized -> state + Action.ShowMoreOptions(state.scheduleId)
                    else -> state.noAction()
                }
                is Event.EditScheduleSegmentSheetRequested -> when (state) {
                    is State.Initialized -> state + Action.ShowEditScheduleSegmentOptions(scheduleId = state.scheduleId, scheduleSegmentItem = event.scheduleSegmentItem)
                    else -> state.noAction()
                }
                // The actual resume call runs in attemptVacationModeResume, fired as a side effect
                // with the current scheduleId.
                Event.VacationModeToggledOff -> when (state) {
                    is State.Initialized -> state + Action.AttemptVacationModeOff(scheduleId = state.scheduleId)
                    else -> state.noAction()
                }
                // A failed resume leaves the state and the bound list as they were; the user is
                // told through the toast shown in attemptVacationModeResume.
                Event.VacationResumeFailure -> when (state) {
                    is State.Initialized -> state.noAction()
                    else -> state.noAction()
                }
                is Event.VacationResumeSuccess -> when (state) {
                    is State.Initialized -> state + Action.BindData(event.scheduleManagementResponse)
                    else -> state.noAction()
                }
                // Exits in any state, unlike the sheet and navigation events.
                Event.ScheduleDeleted -> state + Action.ExitScheduleManagement
                is Event.LoadingRequested -> when (state) {
                    is State.Uninitialized -> state.copy(loadingSpinnerVisible = true).noAction()
                    is State.Initialized -> state.copy(loadingSpinnerVisible = true).noAction()
                    is State.Error -> state.noAction()
                }
                // Error has no spinner flag, so loading start and finish leave it untouched; as a
                // result a refetch from Error shows no spinner until FetchSuccess arrives.
                Event.LoadingFinished -> when (state) {
                    is State.Uninitialized -> state.copy(loadingSpinnerVisible = false).noAction()
                    is State.Initialized -> state.copy(loadingSpinnerVisible = false).noAction()
                    is State.Error -> state.noAction()
                }
                // Opens the segment editor with no item, so it is launched for the current
                // scheduleId without an existing segment.
                Event.AddSegmentClicked -> when (state) {
                    is State.Initialized -> state + Action.GoToEditDetails(state.scheduleId)
                    else -> state.noAction()
                }
            }
        }
    )

    /**
     * Wires every input stream into the state machine; the child sheet presenters are registered
     * first so they follow this presenter's lifecycle.
     */
    init {
        registerInternalObjectForLifecycleEvents(
            editScheduleSegmentBottomSheetPresenter,
            scheduleMoreOptionsBottomSheetPresenter
        )

        // Renders again whenever either the attached view or the state changes, always on the main
        // thread.
        directSubscribe(viewAndStateObserver().mainThread()) { (viewDelegate, state) ->
            viewDelegate.render(state)
        }

        // Registered before the streams below start pushing events into it.
        registerStateMachine(stateMachine)

        // View events are already Events, so they pass straight to the reducer.
        directSubscribe(viewEventObserver()) { event: Event.ViewEvent ->
            stateMachine.pushEvent(event)
        }

        // Each time the presenter turns active it fetches the schedule again; switchMapSingle
        // drops the result of an earlier fetch that is still running when it turns active again.
        asyncSubscribe(
            onActiveObserver()
                .filter { active -> active }
                .switchMapSingle {
                    // LoadingRequested is pushed when the request is subscribed, so the spinner
                    // shows before the network call; onErrorReturn turns a failed fetch into
                    // FetchFailure so the outer stream stays alive for the next activation.
                    scheduleManagementApi.getScheduleForManagement().doOnSubscribe {
                        stateMachine.pushEvent(Event.LoadingRequested)
                    }
                        .map<Event> { schedule -> Event.FetchSuccess(schedule) }
                        .onErrorReturn { throwable -> Event.FetchFailure(throwable) }
                },
            onNext = { event: Event ->
                stateMachine.pushEvent(event)
            },
            onError = { throwable: Throwable ->
                stateMachine.pushEvent(Event.FetchFailure(throwable))
            }
        )

        // Adapter clicks are handled only while the presenter is both active and attached; each
        // new activation subscribes again to the binder's events.
        directSubscribe(onActiveAndAttachedObservable().switchMapFlowable(adapterBinder.scheduleEvents())) { event ->
            when (event) {
                ScheduleManagementAdapterBinder.ScheduleEvent.AddSegmentClick -> stateMachine.pushEvent(Event.AddSegmentClicked)
                is ScheduleManagementAdapterBinder.ScheduleEvent.SegmentClicked -> stateMachine.pushEvent(Event.EditScheduleSegmentSheetRequested(event.scheduleSegmentItem))
                ScheduleManagementAdapterBinder.ScheduleEvent.MoreOptionsClick -> stateMachine.pushEvent(Event.MoreOptionsSheetRequested)

                is ScheduleManagementAdapterBinder.ScheduleEvent.CloseHeaderItem -> {
                    // Saving false means later BindData calls pass showWeeklyScheduleHeader as
                    // false; the header row is removed in place at its adapter position instead of
                    // rebinding the whole list.
                    scheduleManagementPreferencesFile.shouldShowScheduleInfoHeader = false
                    adapterBinder.removeItem(event.absoluteAdapterPosition)
                }
                // Goes through the reducer, so the resume request is made only once a schedule has
                // loaded.
                ScheduleManagementAdapterBinder.ScheduleEvent.VacationModeTurnedOff -> stateMachine.pushEvent(Event.VacationModeToggledOff)
            }
        }

        // Sheet results reuse the main events: an updated schedule rebinds the list exactly like a
        // fresh fetch.
        directSubscribe(
            onActiveAndAttachedObservable().switchMapFlowable(
                scheduleMoreOptionsBottomSheetPresenter.observePresenterEvents()
            )
        ) { event ->
            when (event) {
                is ScheduleMoreOptionsBottomSheetPresenter.PresenterEvent.ScheduleUpdate -> stateMachine.pushEvent(Event.FetchSuccess(event.updatedSchedule))
                // The delete itself is handled by the sheet; this presenter only leaves the screen
                // afterwards.
                ScheduleMoreOptionsBottomSheetPresenter.PresenterEvent.DeleteSchedule -> stateMachine.pushEvent(Event.ScheduleDeleted)
                // Requested events show the spinner; the failure events below hide it, while
                // success paths hide it through FetchSuccess or end with leaving the screen.
                ScheduleMoreOptionsBottomSheetPresenter.PresenterEvent.InterruptScheduleRequested -> stateMachine.pushEvent(Event.LoadingRequested)
                ScheduleMoreOptionsBottomSheetPresenter.PresenterEvent.InterruptScheduleFailed -> stateMachine.pushEvent(Event.LoadingFinished)
                ScheduleMoreOptionsBottomSheetPresenter.PresenterEvent.DeleteScheduleFailure -> stateMachine.pushEvent(Event.LoadingFinished)
                ScheduleMoreOptionsBottomSheetPresenter.PresenterEvent.DeleteScheduleRequested -> stateMachine.pushEvent(Event.LoadingRequested)
            }
        }

        // Cancelling or uncancelling a segment follows the same spinner pattern, and on success
        // the returned schedule is bound as a new fetch result.
        directSubscribe(
            onActiveAndAttachedObservable().switchMapFlowable(
                editScheduleSegmentBottomSheetPresenter.observePresenterEvents()
            )
        ) { event ->
            when (event) {
                EditScheduleSegmentBottomSheetPresenter.PresenterEvent.CancelOrUncancelSegmentFailed -> stateMachine.pushEvent(Event.LoadingFinished)
                EditScheduleSegmentBottomSheetPresenter.PresenterEvent.CancelOrUncancelSegmentRequested -> stateMachine.pushEvent(Event.LoadingRequested)
                is EditScheduleSegmentBottomSheetPresenter.PresenterEvent.CancelOrUncancelSegmentSuccess -> stateMachine.pushEvent(Event.FetchSuccess(event.updatedSchedule))
            }
        }

        // This stream is not gated on active or attached, so updates made elsewhere are applied
        // whenever they arrive.
        directSubscribe(scheduleManagementEventConsumer.observeEvents()) { event ->
            when (event) {
                is ScheduleManagementEvent.ScheduleUpdated -> stateMachine.pushEvent(Event.FetchSuccess(event.updatedSchedule))
            }
        }
    }

    /**
     * Calls the resume API for the given schedule; an error response shows a toast mapped from its
     * error value, a transport failure shows a generic error toast, and both cases push
     * VacationResumeFailure. No loading events are pushed, so the spinner does not change during
     * this call.
     */
    private fun attemptVacationModeResume(scheduleId: String) {
        asyncSubscribe(
            scheduleManagementApi.resumeSchedule(scheduleId),
            onSuccess = {
                when (it) {
                    is ResumeScheduleResponse.Error -> {
                        toastUtil.showToast(it.error.toStringResId())
                        stateMachine.pushEvent(Event.VacationResumeFailure)
                    }
                    is ResumeScheduleResponse.Success -> {
                        // Rebinds the list with the schedule returned by the API, but only while
                        // the state is still Initialized.
                        stateMachine.pushEvent(Event.VacationResumeSuccess(it.updatedSchedule))
                    }
                }
            },
            onError = {
                toastUtil.showToast(R.string.sm_generic_unknown_error)
                stateMachine.pushEvent(Event.VacationResumeFailure)
            }
        )
    }

    /**
     * Gives the view its adapter and lets both sheet presenters share the single bottom sheet
     * owned by the view delegate.
     */
    override fun attach(viewDelegate: ScheduleManagementViewDelegate) {
        super.attach(viewDelegate)
        viewDelegate.setAdapter(adapterBinder.adapter)

        editScheduleSegmentBottomSheetPresenter.attachBottomSheetViewDelegate(viewDelegate.bottomSheet)
        scheduleMoreOptionsBottomSheetPresenter.attachBottomSheetViewDelegate(viewDelegate.bottomSheet)
    }

    /**
     * The edit sheet is asked first; because of short-circuiting, the more-options sheet is asked
     * only when the edit sheet did not handle the press, and false lets the back press go on.
     */
    override fun onBackPressed(): Boolean {
        return editScheduleSegmentBottomSheetPresenter.onBackPressed() ||
            scheduleMoreOptionsBottomSheetPresenter.onBackPressed()
    }
}
