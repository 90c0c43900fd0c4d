package tv.twitch.android.feature.referral.link.referrallinkchart

import com.github.mikephil.charting.data.BarEntry

/**
 * Axis tops are kept at multiples of this factor so the ticks land on whole numbers.
 */
private const val INDIVIDUAL_TICK_CHART_FACTOR = 4f

// Rounds the highest y value up to the next multiple of the tick factor; an empty list or a zero maximum yields the factor itself.
internal fun List<BarEntry>.maxYForIntValues() = (maxByOrNull {
    it.y
}?.y ?: INDIVIDUAL_TICK_CHART_FACTOR).let { dataMax ->
    when (val remainder = dataMax % INDIVIDUAL_TICK_CHART_FACTOR) {
        0f -> dataMax
        else -> dataMax + (INDIVIDUAL_TICK_CHART_FACTOR - remainder)
    }
}.takeIf { it != 0f } ?: INDIVIDUAL_TICK_CHART_FACTOR
