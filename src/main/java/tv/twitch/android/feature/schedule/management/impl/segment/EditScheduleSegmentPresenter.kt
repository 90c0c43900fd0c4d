/*
 * Drives a dialog that creates a new schedule segment or edits an existing one, depending on
 * whether the injected optional segment item holds a value. View clicks, picker-dialog callbacks
 * and the title and category sub-presenters' events all become Events pushed into one
 * StateMachine. Its transition function either copies the single Ready state or emits an Action.
 * The sideEffect block turns each Action into a picker dialog, a toast, a dismiss request or a
 * create/update API call. API results come back as LoadingRequested, then success or failure
 * events, and a success also broadcasts the updated schedule.
 */
package tv.twitch.android.feature.schedule.management.impl.segment

import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import io.reactivex.Flowable
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import tv.twitch.android.core.mvp.presenter.PresenterAction
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateMachine
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.noAction
import tv.twitch.android.core.mvp.presenter.plus
import tv.twitch.android.core.mvp.presenter.registerStateMachine
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.presenter.switchMapFlowable
import tv.twitch.android.core.mvp.viewdelegate.EventDispatcher
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.schedule.management.impl.util.toStringResId
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementApi
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEvent
import tv.twitch.android.feature.schedule.management.pub.ScheduleManagementEventUpdater
import tv.twitch.android.feature.schedule.management.pub.model.CreateScheduleSegmentInfo
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleResponse
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleSegmentDay
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleSegmentItemDay
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleSegmentStartTimeInput
import tv.twitch.android.models.base.GameModelBase
import tv.twitch.android.models.profile.ScheduleSegmentItem
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.gamesearch.CategorySelectionPresenter
import tv.twitch.android.shared.ui.menus.textinput.TextInputPresenter
import tv.twitch.android.util.CoreDateUtil
import tv.twitch.android.util.Optional
import tv.twitch.android.util.toOptional
import tv.twitch.android.util.ToastUtil

/**
 * An empty optionalScheduleSegmentItem means create mode and a present one means edit mode;
 * scheduleId is sent with every create or update request.
 */
class EditScheduleSegmentPresenter @Inject constructor(
    private val activity: FragmentActivity,
    private val presenterEventDispatcher: EventDispatcher<PresenterEvent>,
    private val textInputPresenter: TextInputPresenter,
    private val categorySelectionPresenter: CategorySelectionPresenter,
    private val optionalScheduleSegmentItem: Optional<ScheduleSegmentItem>,
    private val dialogRouter: DialogRouter,
    private val scheduleManagementApi: ScheduleManagementApi,
    @Named private val scheduleId: String,
    private val coreDateUtil: CoreDateUtil,
    private val toastUtil: ToastUtil,
    private val scheduleManagementEventUpdater: ScheduleManagementEventUpdater

) : RxPresenter<EditScheduleSegmentPresenter.State, EditScheduleSegmentViewDelegate>() {

    /**
     * View events arrive from the view delegate through viewEventObserver, while LoadingRequested
     * and the two request outcomes are pushed by addStream and editSegment.
     */
    sealed class Event : StateUpdateEvent {
        sealed class View : Event(), ViewDelegateEvent {
            object BackClicked : View()
            /**
             * True switches the segment to a one-off date and false to a weekly repeat, and both
             * reset the day to today.
             */
            data class SpecificDateToggled(val isSpecifcDate: Boolean) : View()
            object RepeatsEveryClicked : View()
            object StartsOnClicked : View()
            object StartingAtClicked : View()
            object GoingForClicked : View()
            data class OnBroadcastTitleChanged(val updatedTitle: String) : View()
            data class OnCategoryChanged(val updatedCategory: GameModelBase) : View()
            data class StartTimeUpdated(val updatedStartTime: Date) : View()
            data class StartsOnDayUpdated(val updatedStartsOnDay: Date) : View()
            data class RepeatsOnDayUpdated(val updatedRepeatingDay: ScheduleSegmentDay) : View()
            data class DurationUpdated(val updatedDurationMinutes: Int) : View()
            /**
             * The category id comes from the view, while duration, title and day/time info are
             * read from the Ready state when the transition builds the Action.
             */
            data class AddStream(val categoryId: String) : View()
            data class EditStream(val categoryId: String) : View()
        }

        object LoadingRequested : Event()

        object AddOrEditRequestSuccess : Event()
        /**
         * The string resource is shown as a toast after the loading flag is cleared.
         */
        data class AddOrEditRequestFailure(@StringRes val errorStringResId: Int) : Event()
    }

    /**
     * Every branch matches only State.Ready because it is the only State subclass, so each nested
     * when stays exhaustive without an else.
     */
    private val stateMachine = StateMachine<State, Event, Action>(
            initialState = getInitialReadyState(),
            stateTransition = { state: State, event: Event ->
                when (event) {
                    is Event.View.BackClicked -> state + Action.DismissDialog
                    is Event.View.GoingForClicked -> state + Action.ShowGoingForDurationPicker
                    is Event.View.RepeatsEveryClicked -> state + Action.ShowDayOfWeekPickerForRepeating
                    is Event.View.StartsOnClicked -> state + Action.ShowDayPickerForSpecificDay
                    is Event.View.StartingAtClicked -> state + Action.ShowTimePickerForStartTime
                    is Event.View.SpecificDateToggled -> when (state) {
                        is State.Ready -> {
                            // Toggling discards any previously chosen day and uses the current
                            // moment, so turning specific date off on a Wednesday yields a weekly
                            // repeat on the weekday that fromCalendarDayOfWeek derives from that
                            // Calendar; startAt is left unchanged.
                            val calendar = Calendar.getInstance()
                            val updatedScheduleSegmentItemDay = if (event.isSpecifcDate) {
                                ScheduleSegmentItemDay.SpecificDay(calendar.time)
                            } else {
                                ScheduleSegmentItemDay.RepeatsOnDay(ScheduleSegmentDay.fromCalendarDayOfWeek(calendar))
                            }
                            noAction(state.copy(segmentItemDay = updatedScheduleSegmentItemDay))
                        }
                    }
                    is Event.View.OnBroadcastTitleChanged -> when (state) {
                        is State.Ready -> noAction(state.copy(title = event.updatedTitle))
                    }
                    is Event.View.OnCategoryChanged -> when (state) {
                        is State.Ready -> noAction(state.copy(selectedCategory = event.updatedCategory))
                    }
                    is Event.View.StartTimeUpdated -> when (state) {
                        is State.Ready -> noAction(state.copy(startAt = event.updatedStartTime))
                    }
                    is Event.View.DurationUpdated -> when (state) {
                        is State.Ready -> noAction(state.copy(duration = event.updatedDurationMinutes))
                    }
                    is Event.View.StartsOnDayUpdated -> when (state) {
                        is State.Ready -> noAction(state.copy(
                                segmentItemDay = ScheduleSegmentItemDay.SpecificDay(event.updatedStartsOnDay)
                        ))
                    }
                    is Event.View.RepeatsOnDayUpdated -> when (state) {
                        is State.Ready -> noAction(state.copy(
                                segmentItemDay = ScheduleSegmentItemDay.RepeatsOnDay(event.updatedRepeatingDay)
                        ))
                    }
                    is Event.View.AddStream -> when (state) {
                        is State.Ready -> state + Action.AddStream(
                                categoryId = event.categoryId,
                                createScheduleSegmentInfo = createScheduleSegmentInfo(state),
                                durationMinutes = state.duration,
                                scheduleID = scheduleId,
                                title = state.title
                        )
                    }
                    is Event.View.EditStream -> when (state) {
                        is State.Ready -> {
                            // Editing needs the id of the existing segment; without it nothing happens
                            optionalScheduleSegmentItem.get()?.id?.let { segmentId ->
                                state + Action.EditStream(
                                        categoryId = event.categoryId,
                                        createScheduleSegmentInfo = createScheduleSegmentInfo(state),
                                        durationMinutes = state.duration,
                                        scheduleId = scheduleId,
                                        segmentId = segmentId,
                                        title = state.title
                                )
                            } ?: noAction(state)
                        }
                    }
                    is Event.AddOrEditRequestFailure -> when (state) {
                        is State.Ready -> state.copy(showLoading = false) + Action.ShowErrorToast(event.errorStringResId)
                    }
                    is Event.AddOrEditRequestSuccess -> when (state) {
                        is State.Ready -> state.copy(showLoading = false) + Action.DismissDialog
                    }
                    is Event.LoadingRequested -> when (state) {
                        is State.Ready -> noAction(state.copy(showLoading = true))
                    }
                }
            },
            sideEffect = { action: Action ->
                when (action) {
                    is Action.ShowGoingForDurationPicker -> {
                        // Each picker callback pushes its own update event back into this state
                        // machine, so the chosen value reaches the state through a second
                        // transition.
                        showGoingForDurationPicker()
                    }
                    is Action.ShowDayOfWeekPickerForRepeating -> {
                        showDayOfWeekPickerForRepeating()
                    }
                    is Action.ShowDayPickerForSpecificDay -> {
                        showDayPickerForSpecificDay()
                    }
                    is Action.ShowTimePickerForStartTime -> {
                        showTimePickerForStartTime()
                    }
                    is Action.AddStream -> {
                        // Loading, success and failure all flow back in as events, so the Ready
                        // state is changed only by transitions.
                        addStream(action)
                    }
                    is Action.EditStream -> {
                        editSegment(action)
                    }
                    is Action.ShowErrorToast -> {
                        // The message comes from AddOrEditRequestFailure, either mapped from an
                        // API error or the generic unknown-error string.
                        toastUtil.showToast(action.errorStringResId)
                    }
                    is Action.DismissDialog -> {
                        // Reached from BackClicked and from a successful request; the dialog
                        // closes only if the host is subscribed through observeEvents.
                        presenterEventDispatcher.pushEvent(PresenterEvent.DismissDialogRequested)
                    }
                }
            }
    )

    /**
     * The host subscribes here to learn when the dialog should be dismissed.
     */
    fun observeEvents(): Flowable<PresenterEvent> {
        return presenterEventDispatcher.eventObserver()
    }

    init {
        // The title and category sub-presenters then receive this presenter's lifecycle events.
        registerSubPresentersForLifecycleEvents(textInputPresenter, categorySelectionPresenter)
        registerStateMachine(stateMachine)
        // Each new Ready state is rendered to the attached view delegate.
        renderViewOnStateChange()

        // Every view delegate event is fed straight into the state machine as an Event.View.
        viewEventObserver().directSubscribe { stateMachine.pushEvent(it) }

        // switchMapFlowable listens to the sub-presenter's text events only while this presenter
        // is active and attached, and drops the stream when it is not.
        this.onActiveAndAttachedObservable().switchMapFlowable(textInputPresenter.observeTextEvents())
                .directSubscribe(onNext = ::onTitleTextEvent)

        this.onActiveAndAttachedObservable().switchMapFlowable(categorySelectionPresenter.observeCategoryEvents())
                .directSubscribe(onNext = ::onCategorySelectionEvent)

        // Seeds the sub-presenters with the existing segment's title and category; in create mode
        // the title is an empty string and the category is null.
        textInputPresenter.updateText(optionalScheduleSegmentItem.get()?.title ?: "")
        categorySelectionPresenter.updateSelectedCategory(optionalScheduleSegmentItem.get()?.category)
    }

    /**
     * super.attach comes first, then each sub-presenter gets its matching child view delegate from
     * the parent delegate.
     */
    override fun attach(viewDelegate: EditScheduleSegmentViewDelegate) {
        super.attach(viewDelegate)

        textInputPresenter.attach(viewDelegate.broadcastTitleTextInputViewDelegate)
        categorySelectionPresenter.attach(viewDelegate.categorySelectionViewDelegate)
    }

    ///// Input events
    private fun onTitleTextEvent(event: TextInputPresenter.TextEvent) {
        // Only TextChanged updates the title, converted from its CharSequence to a String; every
        // other text event is ignored.
        when (event) {
            is TextInputPresenter.TextEvent.TextChanged -> {
                stateMachine.pushEvent(Event.View.OnBroadcastTitleChanged(
                        updatedTitle = event.text.toString()
                ))
            }
            else -> {
            }
        }
    }

    private fun onCategorySelectionEvent(event: CategorySelectionPresenter.PresenterEvent) {
        when (event) {
            is CategorySelectionPresenter.PresenterEvent.CategorySelected -> {
                stateMachine.pushEvent(Event.View.OnCategoryChanged(event.category))
            }
            // A tap on category selection needs no state change here.
            CategorySelectionPresenter.PresenterEvent.SelectCategoryTapped -> {
            }
        }
    }
    ///// End:Input events

    ///// Helpers
    private fun showDayOfWeekPickerForRepeating() {
        // The dialog's list index is used as a position in ScheduleSegmentDay.values(), so the
        // day_of_the_week array must list days in the enum's declaration order; an index past the
        // enum's size would throw.
        dialogRouter.showSelectionDialog(activity,
                R.string.repeats_every,
                R.array.day_of_the_week,
                { which ->
                    stateMachine.pushEvent(Event.View.RepeatsOnDayUpdated(ScheduleSegmentDay.values()[which]))
                }
        )
    }

    private fun showGoingForDurationPicker() {
        // The picked value is stored as minutes in State.Ready.duration without conversion.
        dialogRouter.showDurationPickerDialog(activity) {
            stateMachine.pushEvent(Event.View.DurationUpdated(updatedDurationMinutes = it))
        }
    }

    private fun showTimePickerForStartTime() {
        // Only hour and minute are set on a Calendar for now, so picking 18:30 at 09:12:45 gives
        // today at 18:30:45; createScheduleSegmentInfo later reads only the hour and minute.
        dialogRouter.showTimePickerDialog(activity) { hour, minute ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            stateMachine.pushEvent(Event.View.StartTimeUpdated(calendar.time))
        }
    }

    private fun showDayPickerForSpecificDay() {
        // The month goes unchanged into Calendar.MONTH, which is zero-based; the time of day stays
        // the current time, and the start time is kept separately in startAt.
        dialogRouter.showDatePickerDialog(activity) { year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            stateMachine.pushEvent(Event.View.StartsOnDayUpdated(calendar.time))
        }
    }

    /**
     * Builds the first state from the existing segment in edit mode, or from the current time in
     * create mode.
     */
    private fun getInitialReadyState(): State.Ready {
        // false asks for the standard-time short name, so it does not switch to the
        // daylight-saving name while DST is in effect.
        val timeZoneDisplayStr = Calendar.getInstance().timeZone.getDisplayName(false, TimeZone.SHORT)
        return optionalScheduleSegmentItem.get()?.let { scheduleSegmentItem ->
            val scheduleSegmentItemDay = if (scheduleSegmentItem.isRecurring) {
                val segmentItemCalendar = Calendar.getInstance()
                segmentItemCalendar.time = scheduleSegmentItem.startAt
                ScheduleSegmentItemDay.RepeatsOnDay(ScheduleSegmentDay.fromCalendarDayOfWeek(segmentItemCalendar))
            } else {
                ScheduleSegmentItemDay.SpecificDay(scheduleSegmentItem.startAt)
            }
            // Duration is the whole minutes between startAt and endAt, with toMinutes truncating,
            // so 90 minutes 30 seconds gives 90; a missing endAt, or an end at or before the
            // start, gives null.
            val duration = scheduleSegmentItem.endAt?.let { endDate ->
                TimeUnit.MILLISECONDS.toMinutes(endDate.time - scheduleSegmentItem.startAt.time)
                        .takeIf { it > 0 }
                        ?.toInt()
            }
            State.Ready(
                    title = scheduleSegmentItem.title,
                    selectedCategory = scheduleSegmentItem.category,
                    startAt = scheduleSegmentItem.startAt,
                    duration = duration,
                    segmentItemDay = scheduleSegmentItemDay,
                    timeZoneDisplayStr = timeZoneDisplayStr,
                    editType = EditType.EditExistingSegment,
                    showLoading = false
            )
        } ?: run {
            // Create mode starts now, repeating weekly on today's weekday, with no title, category
            // or duration.
            val calendar = Calendar.getInstance()
            State.Ready(
                    title = null,
                    selectedCategory = null,
                    startAt = calendar.time,
                    duration = null,
                    segmentItemDay = ScheduleSegmentItemDay.RepeatsOnDay(ScheduleSegmentDay.fromCalendarDayOfWeek(calendar)),
                    timeZoneDisplayStr = timeZoneDisplayStr,
                    editType = EditType.CreateNewSegment,
                    showLoading = false
            )
        }
    }

    /**
     * The time of day always comes from startAt, and the day comes from segmentItemDay, so
     * startAt's own date is ignored for both kinds of segment.
     */
    private fun createScheduleSegmentInfo(ready: State.Ready): CreateScheduleSegmentInfo {
        val calendar = Calendar.getInstance()
        calendar.time = ready.startAt

        // The when covers both ScheduleSegmentItemDay kinds, choosing a recurring or a single-date
        // request.
        return when (val segmentItemDay = ready.segmentItemDay) {
            is ScheduleSegmentItemDay.RepeatsOnDay -> {
                // For example, RepeatsOnDay with startAt at 20:15 gives that weekday, hour 20 and
                // minute 15.
                CreateScheduleSegmentInfo.Recurring(
                        scheduleSegmentStartTimeInput = ScheduleSegmentStartTimeInput(
                                day = segmentItemDay.day,
                                hourOfDay = calendar.get(Calendar.HOUR_OF_DAY),
                                minute = calendar.get(Calendar.MINUTE)
                        )
                )
            }
            is ScheduleSegmentItemDay.SpecificDay -> {
                // For a specific Friday and a startAt of 20:15, this sends the date string
                // coreDateUtil formats from that Friday, plus Friday, 20 and 15 as the weekday,
                // hour and minute.
                CreateScheduleSegmentInfo.Single(
                        eventDateStr = coreDateUtil.getRFC339FormatDateString(segmentItemDay.specificDate),
                        scheduleSegmentStartTimeInput = ScheduleSegmentStartTimeInput(
                                day = ScheduleSegmentDay.fromCalendarDayOfWeek(Calendar.getInstance().apply { time = segmentItemDay.specificDate }),
                                hourOfDay = calendar.get(Calendar.HOUR_OF_DAY),
                                minute = calendar.get(Calendar.MINUTE)
                        )
                )
            }
        }
    }
    ///// End:Helpers

    ///// Actions
    sealed class Action : PresenterAction {
        object DismissDialog : Action()
        object ShowGoingForDurationPicker : Action()
        object ShowDayOfWeekPickerForRepeating : Action()
        object ShowDayPickerForSpecificDay : Action()
        object ShowTimePickerForStartTime : Action()
        data class ShowErrorToast(@StringRes val errorStringResId: Int) : Action()
        /**
         * durationMinutes is null when no duration is known, and a null title is sent as an empty
         * string by addStream.
         */
        data class AddStream(
                val categoryId: String,
                val durationMinutes: Int?,
                val scheduleID: String,
                val createScheduleSegmentInfo: CreateScheduleSegmentInfo,
                val title: String?
        ) : Action()

        /**
         * segmentId is the existing segment's id, and the transition emits this Action only when
         * that id is present.
         */
        data class EditStream(
                val categoryId: String,
                val durationMinutes: Int?,
                val scheduleId: String,
                val createScheduleSegmentInfo: CreateScheduleSegmentInfo,
                val title: String?,
                val segmentId: String
        ) : Action()
    }
    ///// End:Action

    ///// State
    enum class EditType {
        /**
         * Set once in getInitialReadyState from whether a segment item was supplied, and no
         * transition changes it.
         */
        CreateNewSegment, EditExistingSegment
    }

    sealed class State : PresenterState, ViewDelegateState {
        /**
         * showLoading is true from the request's subscription until its success or failure event
         * clears it.
         */
        data class Ready(
                val title: String?,
                val selectedCategory: GameModelBase?,
                val startAt: Date,
                val duration: Int?,
                val segmentItemDay: ScheduleSegmentItemDay,
                val timeZoneDisplayStr: String,
                val editType: EditType,
                val showLoading: Boolean
        ) : State()
    }
    ///// End:State

    ///// Presenter events
    sealed class PresenterEvent {
        /**
         * Pushed through presenterEventDispatcher and read by observeEvents subscribers.
         */
        object DismissDialogRequested : PresenterEvent()
    }
    ///// End:Presenter events

    ///// Api Calls
    private fun addStream(addStream: Action.AddStream) {
        // A null title becomes an empty string, while a null duration is passed through unchanged.
        scheduleManagementApi.createScheduleSegment(
                categoryId = addStream.categoryId,
                durationMinutes = addStream.durationMinutes,
                scheduleId = addStream.scheduleID,
                createScheduleSegmentInfo = addStream.createScheduleSegmentInfo,
                title = addStream.title.orEmpty()
        )
                .doOnSubscribe { stateMachine.pushEvent(Event.LoadingRequested) }
                .asyncSubscribe(
                        { response ->
                            when (response) {
                                is ScheduleResponse.Error -> stateMachine.pushEvent(Event.AddOrEditRequestFailure(response.error.toStringResId()))
                                is ScheduleResponse.Success -> {
                                    // Other subscribers to scheduleManagementEventUpdater are sent
                                    // the updated schedule before the success event dismisses the
                                    // dialog.
                                    scheduleManagementEventUpdater.pushUpdateEvent(ScheduleManagementEvent.ScheduleUpdated(response.updatedSchedule))
                                    stateMachine.pushEvent(Event.AddOrEditRequestSuccess)
                                }
                            }
                        },
                        {
                            // A thrown error, unlike an error response, carries no mapped message,
                            // so it gets the generic unknown-error string.
                            stateMachine.pushEvent(Event.AddOrEditRequestFailure(R.string.sm_generic_unknown_error))
                        }
                )
    }

    private fun editSegment(editSegment: Action.EditStream) {
        // Each editable field is wrapped with toOptional, so a null duration or title is passed as
        // an Optional rather than as null; scheduleId and segmentId are passed plainly.
        scheduleManagementApi.updateScheduleSegment(
                categoryId = editSegment.categoryId.toOptional(),
                durationMinutes = editSegment.durationMinutes.toOptional(),
                scheduleId = editSegment.scheduleId,
                createScheduleSegmentInfo = editSegment.createScheduleSegmentInfo.toOptional(),
                title = editSegment.title.toOptional(),
                segmentId = editSegment.segmentId
        )
                .doOnSubscribe { stateMachine.pushEvent(Event.LoadingRequested) }
                .asyncSubscribe(
                        { response ->
                            when (response) {
                                is ScheduleResponse.Error -> stateMachine.pushEvent(Event.AddOrEditRequestFailure(response.error.toStringResId()))
                                is ScheduleResponse.Success -> {
                                    // This matches the create path: broadcast the updated schedule
                                    // first, then push the success event.
                                    scheduleManagementEventUpdater.pushUpdateEvent(ScheduleManagementEvent.ScheduleUpdated(response.updatedSchedule))
                                    stateMachine.pushEvent(Event.AddOrEditRequestSuccess)
                                }
                            }
                        },
                        {
                            // As in addStream, a thrown error falls back to the generic
                            // unknown-error string.
                            stateMachine.pushEvent(Event.AddOrEditRequestFailure(R.string.sm_generic_unknown_error))
                        }
                )
    }
    ///// End:Api Calls
}
