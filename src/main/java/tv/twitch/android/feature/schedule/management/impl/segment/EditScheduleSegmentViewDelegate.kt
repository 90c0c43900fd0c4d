/*
 * Draws the edit-schedule-segment screen from presenter states and turns user taps into presenter
 * view events. The root view is either passed in or inflated by the secondary constructor, and
 * each child view is looked up once into a field. The init block attaches the click listeners that
 * never change: start time, duration and back navigation. Each call to render rewrites the
 * toolbar, action button, toggle, day row, time and duration texts from a Ready state. It also
 * replaces the listeners whose event depends on that state, and ignores states of any other type.
 */
package tv.twitch.android.feature.schedule.management.impl.segment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.core.visibilityForBoolean
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.strings.DateUtil
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.schedule.management.pub.model.ScheduleSegmentItemDay
import tv.twitch.android.shared.gamesearch.CategorySelectionViewDelegate
import tv.twitch.android.shared.ui.elements.toolbar.IToolbarHelper
import tv.twitch.android.shared.ui.elements.toolbar.ToolbarHelper
import tv.twitch.android.shared.ui.menus.textinput.TextInputViewDelegate
import tv.twitch.android.util.CoreDateUtil

/**
 * The IToolbarHelper calls here, such as setToolbarTitle, setActionButtonListener and
 * setBackNavigationListener, are forwarded to toolbarHelper through Kotlin class delegation. By
 * default that helper wraps the Toolbar found in the given view, so the layout must contain that
 * toolbar id.
 */
class EditScheduleSegmentViewDelegate constructor(
    context: Context,
    view: View,
    private val coreDateUtil: CoreDateUtil,
    private val toolbarHelper: IToolbarHelper = ToolbarHelper(view.findViewById<Toolbar>(tv.twitch.android.feature.schedule.management.impl.R.id.toolbar))
) : RxViewDelegate<EditScheduleSegmentPresenter.State, EditScheduleSegmentPresenter.Event.View>(context, view), IToolbarHelper by toolbarHelper {

    /**
     * Inflates the layout with attachToRoot false, so the container only supplies layout
     * parameters and the caller must add the view itself.
     */
    constructor(context: Context, container: ViewGroup?, coreDateUtil: CoreDateUtil) : this(context, LayoutInflater.from(context).inflate(tv.twitch.android.feature.schedule.management.impl.R.layout.edit_schedule_segment_view, container, false), coreDateUtil)

    /**
     * Both child delegates are public so other code can bind to their own inputs and events; this
     * class never touches them after construction.
     */
    val broadcastTitleTextInputViewDelegate = TextInputViewDelegate(context, findView(tv.twitch.android.feature.schedule.management.impl.R.id.edit_schedule_broadcast_title), R.string.broadcast_title, R.string.title_your_stream)
    val categorySelectionViewDelegate = CategorySelectionViewDelegate(context, findView(tv.twitch.android.feature.schedule.management.impl.R.id.edit_schedule_broadcast_category), R.string.game_content_summary)

    /**
     * Each cast runs at construction, so a layout whose view under this id is not a TextView
     * throws a ClassCastException immediately.
     */
    private val eventStartingAtText = findView(tv.twitch.android.feature.schedule.management.impl.R.id.schedule_event_start_time_input) as TextView
    private val eventRepeatsEveryTitle = findView(tv.twitch.android.feature.schedule.management.impl.R.id.repeats_every_title) as TextView
    private val eventRepeatsEveryText = findView(tv.twitch.android.feature.schedule.management.impl.R.id.schedule_event_repeating_input) as TextView
    private val eventGoingForDurationText = findView(tv.twitch.android.feature.schedule.management.impl.R.id.schedule_event_duration_input) as TextView
    /**
     * Tapping this row pushes a different event depending on the state last rendered. The listener
     * is set only in render, so the row does nothing before the first Ready state.
     */
    private val repeatsEveryOrStartsOnContainer = findView<View>(tv.twitch.android.feature.schedule.management.impl.R.id.repeats_every_container)
    private val startingAtContainer = findView<View>(tv.twitch.android.feature.schedule.management.impl.R.id.starting_at_container)
    private val goingForContainer = findView<View>(tv.twitch.android.feature.schedule.management.impl.R.id.going_for_container)
    /**
     * Checked means the segment is on a specific date rather than repeating on a weekday.
     */
    private val specificDateToggle = findView(tv.twitch.android.feature.schedule.management.impl.R.id.simple_toggle_switch) as SwitchCompat
    private val timeDescText = findView(tv.twitch.android.feature.schedule.management.impl.R.id.edit_schedule_time_desc) as TextView
    // Loading spinner
    private val loadingSpinner = findView(tv.twitch.android.feature.schedule.management.impl.R.id.loading_indicator) as ProgressBar

    init {
        startingAtContainer.setOnClickListener {
            pushEvent(EditScheduleSegmentPresenter.Event.View.StartingAtClicked)
        }

        goingForContainer.setOnClickListener {
            pushEvent(EditScheduleSegmentPresenter.Event.View.GoingForClicked)
        }

        setBackNavigationListener {
            pushEvent(EditScheduleSegmentPresenter.Event.View.BackClicked)
        }
    }

    override fun render(state: EditScheduleSegmentPresenter.State) {
        // Any other state leaves the screen as it was last rendered.
        if (state is EditScheduleSegmentPresenter.State.Ready) {

            // The title, the action listener and toolbar visibility change only when a category is
            // selected. Each listener captures the category id at render time, so the event
            // carries the id from the most recent Ready state.
            state.selectedCategory?.let { selectedGameModel ->
                // setup text based on the edit type
                when (state.editType) {
                    EditScheduleSegmentPresenter.EditType.CreateNewSegment -> {
                        // add event
                        setToolbarTitle(R.string.add_stream)
                        setActionButtonListener { pushEvent(EditScheduleSegmentPresenter.Event.View.AddStream(selectedGameModel.id.toString())) }
                        setActionButtonText(context.getString(R.string.add))
                    }
                    EditScheduleSegmentPresenter.EditType.EditExistingSegment -> {
                        // edit event
                        setToolbarTitle(R.string.edit_stream)
                        setActionButtonListener { pushEvent(EditScheduleSegmentPresenter.Event.View.EditStream(selectedGameModel.id.toString())) }
                        setActionButtonText(context.getString(R.string.done))
                    }
                    else -> {}
                }
                setToolbarVisibility(true)
            }

            // only show the action button once a category is selected
            setActionButtonVisibility(state.selectedCategory != null)

            // toggle
            specificDateToggle.isChecked = state.segmentItemDay is ScheduleSegmentItemDay.SpecificDay
            // Reassigned on each render, replacing the listener from the previous one.
            specificDateToggle.setOnCheckedChangeListener { _, isChecked ->
                pushEvent(EditScheduleSegmentPresenter.Event.View.SpecificDateToggled(isChecked))
            }
            // time desc
            timeDescText.text = context.getString(R.string.edit_details_time_desc,
                state.timeZoneDisplayStr)

            // repeats on day of the week
            val segmentItemDay = state.segmentItemDay
            // If the day is neither subtype, the title, day text and row listener keep the values
            // from an earlier render.
            if (segmentItemDay is ScheduleSegmentItemDay.RepeatsOnDay) {
                // The weekday label is picked by enum ordinal, so the string array order must
                // match the enum order. For example, ordinal 4 selects the fifth entry.
                eventRepeatsEveryTitle.text = context.getString(R.string.repeats_every)
                // friday for instance
                eventRepeatsEveryText.text = context.resources.getStringArray(
                    R.array.day_of_the_week
                )[segmentItemDay.day.ordinal]

                repeatsEveryOrStartsOnContainer.setOnClickListener { pushEvent(EditScheduleSegmentPresenter.Event.View.RepeatsEveryClicked) }
            } else if (segmentItemDay is ScheduleSegmentItemDay.SpecificDay) {
                eventRepeatsEveryTitle.text = context.getString(R.string.starts_on)
                // The date's milliseconds are truncated to whole seconds before formatting. For
                // example, 1,700,000,000,999 ms becomes 1,700,000,000 s.
                eventRepeatsEveryText.text = coreDateUtil.getLocalizedDateString(TimeUnit.MILLISECONDS.toSeconds(segmentItemDay.specificDate.time))

                repeatsEveryOrStartsOnContainer.setOnClickListener { pushEvent(EditScheduleSegmentPresenter.Event.View.StartsOnClicked) }
            }

            // starting at
            eventStartingAtText.text = DateUtil.formatTimeFor24HourFormat(context, state.startAt)

            // going for
            val formattedDuration = state.duration?.let {
                // The duration is treated as minutes, so 90 is formatted as a ninety-minute
                // timespan. A null duration shows the not_sure string instead.
                DateUtil.formatTimespanFromTimeUnit(it.toLong(), TimeUnit.MINUTES, context, false)
            } ?: context.getString(R.string.not_sure)
            eventGoingForDurationText.text = formattedDuration

            // set loading state
            loadingSpinner.visibilityForBoolean(state.showLoading)
        }
    }
}
