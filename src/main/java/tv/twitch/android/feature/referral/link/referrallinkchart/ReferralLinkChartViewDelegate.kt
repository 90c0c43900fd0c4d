/*
 * Turns ReferralLinkChartPresenter.State into the chart screen and user taps into events. Taps on
 * the date range and the two arrow buttons push events from init. render sets the range and
 * next-button state for every state, picks the visible group from the state's subtype, and fills
 * the chart only for NewChart.
 */
package tv.twitch.android.feature.referral.link.referrallinkchart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import tv.twitch.android.core.mvp.viewdelegate.RxViewDelegate
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateEvent
import tv.twitch.android.feature.referral.link.R
import tv.twitch.android.feature.referral.link.referrallinkchart.ReferralLinkChartPresenter.State

/**
 * The referral link's viewer chart: the date range with buttons to step it back and forth, the
 * daily referral bars, and the total and average viewer counts of the range.
 */
class ReferralLinkChartViewDelegate(
    context: Context,
    root: View
) : RxViewDelegate<State, ReferralLinkChartViewDelegate.Event>(context, root) {

    companion object {
        fun createAndAddToContainer(context: Context, container: ViewGroup): ReferralLinkChartViewDelegate {
            // With attachToRoot set to true, inflate returns the container, so the delegate's root
            // is the container and the lookups below search everything in it.
            val view = LayoutInflater.from(context).inflate(R.layout.referral_link_chart, container, true)
            return ReferralLinkChartViewDelegate(context, view)
        }
    }

    sealed class Event : ViewDelegateEvent {
        data class ClickChangeTimeSpan(val context: Context) : Event()

        /**
         * Grouped under one subtype, so a subscriber can take every range change with a single
         * ofType(DateRangeChangedEvent).
         */
        sealed class DateRangeChangedEvent : Event() {
            object ClickPreviousTimeFrame : DateRangeChangedEvent()
            object ClickNextTimeFrame : DateRangeChangedEvent()
            object SwitchToSevenDayView : DateRangeChangedEvent()
            object SwitchToThirtyDayView : DateRangeChangedEvent()
        }
    }

    /**
     * Looked up once at construction. A missing id yields null, which the non-null Kotlin type
     * rejects with a NullPointerException right here.
     */
    private val dateRange: TextView = root.findViewById(R.id.referral_link_date_range)
    private val previousButton: ImageView = root.findViewById(R.id.previous_time_frame_button)
    private val nextButton: ImageView = root.findViewById(R.id.next_time_frame_button)
    private val progressBar: View = root.findViewById(R.id.referral_link_progress_bar)
    private val chartGroup: View = root.findViewById(R.id.chart_group)
    private val errorGroup: View = root.findViewById(R.id.error_group)
    private val chart: BarChart = root.findViewById(R.id.chart)
    private val totalViewers: TextView = root.findViewById(R.id.total_viewers_amount)
    private val averageViewers: TextView = root.findViewById(R.id.average_viewers_amount)

    init {
        dateRange.setOnClickListener { pushEvent(Event.ClickChangeTimeSpan(context)) }
        previousButton.setOnClickListener { pushEvent(Event.DateRangeChangedEvent.ClickPreviousTimeFrame) }
        nextButton.setOnClickListener { pushEvent(Event.DateRangeChangedEvent.ClickNextTimeFrame) }
    }

    override fun render(state: State) {
        dateRange.text = context.getString(R.string.referral_link_date_range, state.startDate, state.endDate)
        nextButton.isEnabled = state.nextDateRangeButtonEnabled
        // A disabled next button is also faded to 30% opacity. render never changes the previous
        // button.
        nextButton.alpha = if (state.nextDateRangeButtonEnabled) 1f else 0.3f
        // Loading shows the progress bar, DataUnavailableChart shows the error group and NewChart
        // shows the chart group. Any other subtype hides all three.
        progressBar.visibility = if (state is State.Loading) View.VISIBLE else View.GONE
        errorGroup.visibility = if (state is State.DataUnavailableChart) View.VISIBLE else View.GONE
        chartGroup.visibility = if (state is State.NewChart) View.VISIBLE else View.GONE
        if (state is State.NewChart) {
            chart.axisLeft.axisMinimum = 0f
            // The y axis is fixed from 0 to maxYAxisValue instead of scaling to the bars; for
            // example, 50 gives a 0 to 50 axis.
            chart.axisLeft.axisMaximum = state.maxYAxisValue
            // Bar x value i is labelled xAxisLabels[i]; with labels [A, B, C], the bar at x = 1
            // reads B.
            chart.xAxis.valueFormatter = IndexAxisValueFormatter(state.xAxisLabels)
            // The dataset is replaced on each NewChart. Other states leave the old data in place
            // behind the hidden group.
            chart.data = BarData(BarDataSet(state.barEntries, ""))
            totalViewers.text = state.totalViewers.toString()
            averageViewers.text = state.averageViewers.toString()
        }
    }
}
