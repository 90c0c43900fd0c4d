/*
 * Two sealed variants whose numDays defaults to 7 or 30, though any number can be passed in.
 */
package tv.twitch.android.models.referrallink

sealed class DateIncrement {
    abstract val numDays: Int
    data class SevenDays(override val numDays: Int = 7) : DateIncrement()
    data class ThirtyDays(override val numDays: Int = 30) : DateIncrement()
}
