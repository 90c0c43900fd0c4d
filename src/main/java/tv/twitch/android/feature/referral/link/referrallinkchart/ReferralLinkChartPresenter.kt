/*
 * Turns date-range events from the view into referral-link performance charts. Each event is
 * folded into the current ChartDateRange, each resulting range triggers a performance request, and
 * the answer becomes a chart state pushed back to the view. Every request first pushes Loading,
 * then DataUnavailableChart on failure or NewChart with bar entries, sparse axis labels and a
 * rounded y-axis maximum. Time-span dialog choices are re-emitted as date-range events, so they
 * pass through the same fold. The current range lives only inside the stream, not in a field.
 */
package tv.twitch.android.feature.referral.link.referrallinkchart

import com.github.mikephil.charting.data.BarEntry
import javax.inject.Inject
import tv.twitch.android.core.mvp.presenter.PresenterState
import tv.twitch.android.core.mvp.presenter.RxPresenter
import tv.twitch.android.core.mvp.presenter.renderViewOnStateChange
import tv.twitch.android.core.mvp.viewdelegate.ViewDelegateState
import tv.twitch.android.core.strings.R
import tv.twitch.android.feature.referral.link.referrallinkchart.ReferralLinkChartViewDelegate.Event.ClickChangeTimeSpan
import tv.twitch.android.feature.referral.link.referrallinkchart.ReferralLinkChartViewDelegate.Event.DateRangeChangedEvent
import tv.twitch.android.models.referrallink.ChartDateRange
import tv.twitch.android.models.referrallink.DateIncrement
import tv.twitch.android.models.referrallink.ReferralLinkPerformanceResponse
import tv.twitch.android.routing.routers.DialogRouter
import tv.twitch.android.shared.api.pub.referrallink.ReferralLinkApi
import tv.twitch.android.util.DateRangeUtil
import tv.twitch.android.util.ReadableDateUtil
import tv.twitch.android.util.async

class ReferralLinkChartPresenter @Inject constructor(
    private val referralLinkApi: ReferralLinkApi,
    private val dateRangeUtil: DateRangeUtil,
    private val readableDateUtil: ReadableDateUtil,
    private val dialogRouter: DialogRouter
) : RxPresenter<ReferralLinkChartPresenter.State, ReferralLinkChartViewDelegate>() {

    init {
        // Called in init, before attach begins pushing states.
        renderViewOnStateChange()
    }

    /**
     * The sealed state doubles as the view-delegate state. Every variant carries formatted start
     * and end strings and a flag for the next-range button, which is false when the range ends
     * today.
     */
    sealed class State : PresenterState, ViewDelegateState {

        abstract val startDate: String
        abstract val endDate: String
        abstract val nextDateRangeButtonEnabled: Boolean

        data class Loading(
            val chartDateRange: ChartDateRange,
            override val startDate: String,
            override val endDate: String,
            override val nextDateRangeButtonEnabled: Boolean
        ) : State()

        data class DataUnavailableChart(
            val chartDateRange: ChartDateRange,
            override val startDate: String,
            override val endDate: String,
            override val nextDateRangeButtonEnabled: Boolean
        ) : State()

        data class NewChart(
            val chartDateRange: ChartDateRange,
            override val startDate: String,
            override val endDate: String,
            override val nextDateRangeButtonEnabled: Boolean,
            val barEntries: List<BarEntry>,
            val xAxisLabels: List<String>,
            val maxYAxisValue: Float,
            val averageViewers: Int,
            val totalViewers: Int
        ) : State()
    }

    override fun attach(viewDelegate: ReferralLinkChartViewDelegate) {
        super.attach(viewDelegate)

        // The scan seed is a seven-day range that includes today. scan emits its seed before any
        // event arrives, so a chart loads as soon as the view attaches.
        directSubscribe(viewDelegate.eventObserver()
            .ofType(DateRangeChangedEvent::class.java)
            .scan(ChartDateRange(dateRangeUtil.getDateRangeIncludingToday(
                    DateIncrement.SevenDays().numDays),
                    DateIncrement.SevenDays())) { oldState: ChartDateRange, event: DateRangeChangedEvent ->
                val updateState = getNewDateRange(oldState, event)

                // Stepping forward can run past today. In that case the range snaps back to the
                // one that includes today, keeping the current increment, so the chart never
                // covers future days.
                if (dateRangeUtil.isDateRangeBeyondToday(updateState.dateRange)) {
                    ChartDateRange(dateRangeUtil.getDateRangeIncludingToday(updateState.dateIncrement.numDays), updateState.dateIncrement)
                } else {
                    updateState
                }
            }.switchMapSingle { updateState ->
                referralLinkApi.getReferralLinkPerformance(updateState.dateRange).async().map<Pair<ChartDateRange, ReferralLinkPerformanceResponse?>> { response ->
                    updateState to response
                }.onErrorReturn {
                    // A failed request becomes a null response instead of an error, so the stream
                    // survives and later range changes still load. The null later selects
                    // DataUnavailableChart.
                    updateState to null
                }.doOnSubscribe {
                    // Loading is pushed when the request is subscribed, before it runs. Because of
                    // switchMapSingle, a newer range disposes the pending request, and a stale
                    // response never overwrites the chart for a later range.
                    pushState(State.Loading(updateState,
                        readableDateUtil.getShortMonthDayYearDateString(updateState.dateRange.startDate),
                        readableDateUtil.getShortMonthDayYearDateString(updateState.dateRange.endDate),
                        !dateRangeUtil.isDateToday(updateState.dateRange.endDate)))
                }
            }.map {
                // The range travels with its response so the resulting state describes the range
                // that was actually requested.
                val (updateState, response) = it
                if (response == null) {
                    State.DataUnavailableChart(updateState,
                        readableDateUtil.getShortMonthDayYearDateString(updateState.dateRange.startDate),
                        readableDateUtil.getShortMonthDayYearDateString(updateState.dateRange.endDate),
                        !dateRangeUtil.isDateToday(updateState.dateRange.endDate))
                } else {
                    createChartStateFromReferralLinkResponse(updateState, response)
                }
            }) { state ->
                pushState(state)
            }

        // Picking a span in the dialog never changes state directly. It pushes a date-range event
        // back into the view delegate, which feeds the scan in the first subscription.
        directSubscribe(viewDelegate.eventObserver().ofType(ClickChangeTimeSpan::class.java)) { event ->
            dialogRouter.showSelectionDialog(event.context, R.string.referral_link_select_date_range_title, R.array.date_range_array) { which ->
                when (which) {
                    // Dialog index 0 means seven days and index 1 means thirty. Any other index is
                    // ignored.
                    SELECT_DATE_RANGE_SEVEN_DAYS_INDEX -> {
                        viewDelegate.pushEvent(DateRangeChangedEvent.SwitchToSevenDayView)
                    }
                    SELECT_DATE_RANGE_THIRTY_DAYS_INDEX -> {
                        viewDelegate.pushEvent(DateRangeChangedEvent.SwitchToThirtyDayView)
                    }
                }
            }
        }
    }

    /**
     * Maps one event onto the previous range. Previous and next steps start from the old start or
     * end date and move by the current increment. Switching views keeps the old end date and
     * changes the length and the increment together.
     */
    private fun getNewDateRange(oldRange: ChartDateRange, event: DateRangeChangedEvent) : ChartDateRange {
        return when(event) {
            is DateRangeChangedEvent.ClickPreviousTimeFrame -> {
                oldRange.copy(
                    dateRange = dateRangeUtil.getPreviousDateRange(oldRange.dateRange.startDate, oldRange.dateIncrement.numDays)
                )
            }
            is DateRangeChangedEvent.ClickNextTimeFrame -> {
                oldRange.copy(
                    dateRange = dateRangeUtil.getNextDateRange(oldRange.dateRange.endDate, oldRange.dateIncrement.numDays)
                )
            }
            is DateRangeChangedEvent.SwitchToSevenDayView -> {
                oldRange.copy(
                    dateRange = dateRangeUtil.getDateRangeUpToDate(oldRange.dateRange.endDate, DateIncrement.SevenDays().numDays),
                    dateIncrement = DateIncrement.SevenDays()
                )
            }
            is DateRangeChangedEvent.SwitchToThirtyDayView -> {
                oldRange.copy(
                    dateRange = dateRangeUtil.getDateRangeUpToDate(oldRange.dateRange.endDate, DateIncrement.ThirtyDays().numDays),
                    dateIncrement = DateIncrement.ThirtyDays()
                )
            }
        }
    }

    private fun createChartStateFromReferralLinkResponse(chartDateRange: ChartDateRange, referralLinkResponse: ReferralLinkPerformanceResponse): State.NewChart {
        // The x value is the list index rather than the date, so bars are evenly spaced in
        // response order. The third argument attaches a readable weekday-and-date string to each
        // entry.
        val barEntries = referralLinkResponse.dailyPerformanceList.mapIndexed { index, dailyPerformanceResponse ->
            BarEntry(index.toFloat(), dailyPerformanceResponse.totalReferralCount.toFloat(), readableDateUtil.getShortWeekdayShortMonthDayDateString(dailyPerformanceResponse.date))
        }

        // Only the first, middle and last days get an axis label
        val xAxisLabels = referralLinkResponse.dailyPerformanceList.mapIndexed { index, dailyPerformanceResponse ->
            when (index) {
                // With seven days, lastIndex is 6 and 6 / 2 is 3, so indices 0, 3 and 6 get
                // labels. With two days, lastIndex / 2 is 0, so both bars are labelled. With one
                // day, all three cases hit index 0.
                FIRST_INDEX, referralLinkResponse.dailyPerformanceList.lastIndex, referralLinkResponse.dailyPerformanceList.lastIndex / 2 -> {
                    readableDateUtil.getShortMonthDayDateString(dailyPerformanceResponse.date)
                }
                else -> ""
            }
        }

        // The next-range flag repeats the Loading rule, so the button state stays the same across
        // loading and result.
        return State.NewChart(chartDateRange,
                        readableDateUtil.getShortMonthDayYearDateString(chartDateRange.dateRange.startDate),
                        readableDateUtil.getShortMonthDayYearDateString(chartDateRange.dateRange.endDate),
                        !dateRangeUtil.isDateToday(chartDateRange.dateRange.endDate),
                        barEntries,
                        xAxisLabels,
                        barEntries.maxYForIntValues(),
                        referralLinkResponse.averageViewers,
                        referralLinkResponse.totalViewers)
    }
}

private const val FIRST_INDEX = 0
/**
 * Indices into the dialog's date-range array, matched against the selection in attach.
 */
private const val SELECT_DATE_RANGE_SEVEN_DAYS_INDEX = 0
private const val SELECT_DATE_RANGE_THIRTY_DAYS_INDEX = 1

/**
 * The y-axis maximum is kept a multiple of this value.
 */
private const val INDIVIDUAL_TICK_CHART_FACTOR = 4f

// Rounds the highest y value up to the next multiple of the tick factor; an empty list or a zero maximum yields the factor itself.
internal fun List<BarEntry>.maxYForIntValues() = (maxByOrNull {
    // maxByOrNull returns null only for an empty list, and the fallback then supplies the factor.
    it.y
}?.y ?: INDIVIDUAL_TICK_CHART_FACTOR).let { dataMax ->
    when (val remainder = dataMax % INDIVIDUAL_TICK_CHART_FACTOR) {
        // For a maximum of 10 the remainder is 2, so the result is 10 + (4 − 2) = 12. A maximum of
        // 8 stays 8. A zero maximum gives 0 here, and the trailing takeIf replaces it with 4.
        0f -> dataMax
        else -> dataMax + (INDIVIDUAL_TICK_CHART_FACTOR - remainder)
    }
}.takeIf { it != 0f } ?: INDIVIDUAL_TICK_CHART_FACTOR
