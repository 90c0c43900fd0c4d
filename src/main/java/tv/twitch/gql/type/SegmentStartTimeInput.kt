/*
 * Input value giving a weekday, hour and minute, with equality and hashing over all three fields.
 */
package tv.twitch.gql.type

class SegmentStartTimeInput(
    val day: ScheduleSegmentDay,
    val hour: Int,
    val minute: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SegmentStartTimeInput) return false

        if (day != other.day) return false
        if (hour != other.hour) return false
        if (minute != other.minute) return false
        return true
    }

    /**
     * Combines the fields as (day.hashCode() * 31 + hour) * 31 + minute, so for hour 9 and minute
     * 30 the result is day.hashCode() * 961 + 309.
     */
    override fun hashCode(): Int {
        var result = day.hashCode()
        result = 31 * result + hour
        result = 31 * result + minute
        return result
    }

    override fun toString(): String = "SegmentStartTimeInput(day=$day, hour=$hour, minute=$minute)"
}
