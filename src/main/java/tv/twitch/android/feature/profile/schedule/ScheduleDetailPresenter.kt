/*
 * Loads one schedule segment, turns it into a view model, and handles the detail view's reminder,
 * share, done and category actions. Construction registers the state updater, turns on rendering
 * on state change and starts the fetch, so the state begins as Loading and becomes Loaded when the
 * fetch succeeds. A failed fetch shows a toast and dismisses the view. Every state change goes
 * through stateUpdater as a DataFetched or ReminderUpdated event. A reminder toggle either calls
 * the API and pushes the value it returns, or pushes the opposite of the requested value when
 * notifications are off or the call fails.
 */
package tv.twitch.android.feature.profile.schedule

import androidx.fragment.app.FragmentActivity

import java.util.Calendar
import java.util.Date

import javax.inject.Inject
import javax.inject.Named

import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.StateUpdateEvent
import tv.twitch.android.core.mvp.presenter.StateUpdater
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.profile.ProfileRouterImpl
import tv.twitch.android.routing.routers.CategoryRouter
import tv.twitch.android.shared.api.pub.schedules.ScheduleApi
import tv.twitch.android.shared.api.pub.schedules.ScheduleDetailResponse
import tv.twitch.android.shared.follow.button.NotificationsHelper
import tv.twitch.android.shared.share.panel.ShareUtil
import tv.twitch.android.util.ToastUtil

class ScheduleDetailPresenter @Inject constructor(
        private val activity: FragmentActivity,
        @Named("scheduleId") private val segmentId: String,
        private val scheduleApi: ScheduleApi,
        private val toastUtil: ToastUtil,
        private val shareUtil: ShareUtil,
        private val profileRouter: ProfileRouterImpl,
        private val notificationsHelper: NotificationsHelper,
        private val calendar: Calendar,
        private val categoryRouter: CategoryRouter
) : RxPresenter<ScheduleDetailPresenter.State, ScheduleDetailViewDelegate>() {

    /**
     * Serves as both presenter state and view-delegate state; Loading is the initial state.
     */
    sealed class State : PresenterState, ViewDelegateState {
        object Loading : State()
        data class Loaded(val viewModel: ScheduleDetailViewDelegate.ViewModel) : State()
    }


    sealed class UpdateEvent : StateUpdateEvent {
        data class DataFetched(val viewModel: ScheduleDetailViewDelegate.ViewModel) : UpdateEvent()
        data class ReminderUpdated(val hasReminder: Boolean) : UpdateEvent()
    }

    /**
     * DataFetched replaces any current state with Loaded, while ReminderUpdated only edits an
     * existing Loaded view model.
     */
    private val stateUpdater = object : StateUpdater<State, UpdateEvent>(State.Loading) {
        override fun processStateUpdate(currentState: State, updateEvent: UpdateEvent): State {
            return when (updateEvent) {
                is UpdateEvent.DataFetched -> {
                    State.Loaded(updateEvent.viewModel)
                }
                is UpdateEvent.ReminderUpdated -> {
                    // A reminder change that arrives before data loads is dropped, because there
                    // is no view model to copy, and the state stays Loading.
                    if (currentState is State.Loaded) {
                        val newViewModel = currentState.viewModel.copy(reminderSet = updateEvent.hasReminder)
                        State.Loaded(newViewModel)
                    } else {
                        currentState
                    }
                }
            }
        }
    }

    init {
        registerStateUpdater(stateUpdater)
        renderViewOnStateChange()
        // Recurring segments link to the whole series through a seriesID parameter set to baseID,
        // and one-off segments link through segmentID set to this segmentId. For example, a
        // recurring item with baseID "7" puts seriesID=7 into the schedule link for that login.
        asyncSubscribe(scheduleApi.getScheduleDetail(segmentId), { it: ScheduleDetailResponse ->
                    val segmentUrl = if (it.profileScheduleItem.isRecurring) {
                        "https://www.twitch.tv/${it.login}/schedule?seriesID=${it.profileScheduleItem.baseID}"
                    } else {
                        "https://www.twitch.tv/${it.login}/schedule?segmentID=${segmentId}"
                    }
                    // The repeat-day line is built only for recurring segments. One-off segments
                    // pass null, and so does a start date whose weekday matches no case.
                    val viewModel = ScheduleDetailViewDelegate.ViewModel(
                            segmentUrl,
                            it.profileImageUrl,
                            it.displayName,
                            it.profileScheduleItem.title.orEmpty(),
                            it.profileScheduleItem.category,
                            it.profileScheduleItem.getStartEndTimeWithDay(activity),
                            if (it.profileScheduleItem.isRecurring) getStringForDay(it.profileScheduleItem.startAt) else null,
                            it.profileScheduleItem.hasReminder
                    )
                    stateUpdater.pushStateUpdate(UpdateEvent.DataFetched(viewModel))
                }, {
                    // Any fetch error closes the screen after the toast, so Loaded is never
                    // reached.
                    toastUtil.showToast(R.string.something_went_wrong)
                    profileRouter.dismissScheduleDetailView(activity)
                })

    }

    /**
     * Maps the segment's start date to the localized "streams every" string for its weekday. For
     * example, a start on a Tuesday returns streams_every_tuesday.
     */
    private fun getStringForDay(date: Date): String? {
        // This writes the time into the injected calendar, which overwrites its previous time. The
        // weekday is read in that calendar's time zone.
        calendar.time = date
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> activity.getString(R.string.streams_every_sunday)
            Calendar.MONDAY -> activity.getString(R.string.streams_every_monday)
            Calendar.TUESDAY -> activity.getString(R.string.streams_every_tuesday)
            Calendar.WEDNESDAY -> activity.getString(R.string.streams_every_wednesday)
            Calendar.THURSDAY -> activity.getString(R.string.streams_every_thursday)
            Calendar.FRIDAY -> activity.getString(R.string.streams_every_friday)
            Calendar.SATURDAY -> activity.getString(R.string.streams_every_saturday)
            else -> null
        }
    }

    override fun attach(viewDelegate: ScheduleDetailViewDelegate) {
        super.attach(viewDelegate)

        directSubscribe(viewDelegate.eventObserver()) { event ->
                    when (event) {
                        is ScheduleDetailViewDelegate.Event.ReminderButtonClicked -> {
                            // When this returns true, no API call is made, and the state is set to
                            // the opposite of the requested reminder value.
                            if (notificationsHelper.showDialogIfNotificationsDisabled()) {
                                stateUpdater.pushStateUpdate(UpdateEvent.ReminderUpdated(!event.reminderSet))
                            } else {
                                // The Boolean the API returns becomes the shown reminder state,
                                // not the value that was requested.
                                asyncSubscribe(scheduleApi.setScheduleSegmentReminder(segmentId, event.reminderSet), { it: Boolean ->
                                            stateUpdater.pushStateUpdate(UpdateEvent.ReminderUpdated(it))
                                        }, {
                                            toastUtil.showToast(R.string.something_went_wrong)
                                            // On failure, the state is set back to the opposite of
                                            // the requested value, after the error toast.
                                            stateUpdater.pushStateUpdate(UpdateEvent.ReminderUpdated(!event.reminderSet))
                                        })
                            }
                        }
                        is ScheduleDetailViewDelegate.Event.ShareButtonClicked -> {
                            shareUtil.shareText(activity, event.url, null)
                        }
                        // DoneClicked is matched by equality rather than by type because it is a
                        // single object.
                        ScheduleDetailViewDelegate.Event.DoneClicked -> {
                            profileRouter.dismissScheduleDetailView(activity)
                        }
                        is ScheduleDetailViewDelegate.Event.OnCategoryClicked -> {
                            // The detail view is dismissed before the category screen is opened.
                            profileRouter.dismissScheduleDetailView(activity)
                            categoryRouter.showCategory(activity, event.category, null, null)
                        }
                    }
                }
    }
}
