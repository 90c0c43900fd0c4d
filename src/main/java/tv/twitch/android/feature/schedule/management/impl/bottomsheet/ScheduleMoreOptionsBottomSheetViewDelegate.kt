/*
 * Shows the schedule options bottom sheet from presenter state and turns row taps into presenter
 * view events. When bound to a schedule, the delete row pushes DeleteScheduleClicked and the
 * vacation row pushes VacationModeChanged, and both carry the bound scheduleId. The Hidden state
 * clears both listeners.
 */
package tv.twitch.android.feature.schedule.management.impl.bottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.feature.schedule.management.impl.R

class ScheduleMoreOptionsBottomSheetViewDelegate(context: Context, root: View) :
    RxViewDelegate<ScheduleMoreOptionsBottomSheetPresenter.State, ScheduleMoreOptionsBottomSheetPresenter.ViewEvent>(
        context,
        root
    ) {

    private val deleteScheduleButton: View = findView(R.id.delete_schedule_button)
    private val vacationModeContainer: View = findView(R.id.schedule_vacation_row)

    constructor(context: Context) : this(
        context, LayoutInflater.from(context).inflate(
            R.layout.schedule_more_options_bottom_sheet_view, null, false)
    )

    override fun render(state: ScheduleMoreOptionsBottomSheetPresenter.State) {
        when (state) {
            is ScheduleMoreOptionsBottomSheetPresenter.State.BoundForSchedule -> {
                // The lambda captures the state from this render call. A later render for another
                // schedule swaps in new listeners, so events carry the latest scheduleId.
                deleteScheduleButton.setOnClickListener {
                    pushEvent(ScheduleMoreOptionsBottomSheetPresenter.ViewEvent.DeleteScheduleClicked(state.scheduleId))
                }

                // This row sends isEnabled = true as a fixed value and does not read any current
                // vacation setting.
                vacationModeContainer.setOnClickListener {
                    pushEvent(ScheduleMoreOptionsBottomSheetPresenter.ViewEvent.VacationModeChanged(
                            isEnabled = true,
                            scheduleId = state.scheduleId
                        )
                    )
                }
            }

            ScheduleMoreOptionsBottomSheetPresenter.State.Hidden -> {
                deleteScheduleButton.setOnClickListener(null)
                vacationModeContainer.setOnClickListener(null)
            }
        }
    }
}
