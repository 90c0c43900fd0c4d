/*
 * Holds the arguments for a schedule-segment update. scheduleID and segmentID are required. The
 * other seven fields are Apollo Optionals, so a caller can leave each one Absent instead of
 * sending it. The constructor has no default values, so every Optional must be passed explicitly.
 * The class compares, hashes and prints itself by value across all nine fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.Optional

class UpdateScheduleSegmentInput(
  val categories: Optional<List<String>>,
  val durationMinutes: Optional<Int>,
  val firstOccurrenceDate: Optional<String>,
  val isCancelled: Optional<Boolean>,
  val scheduleID: String,
  val segmentID: String,
  val start: Optional<SegmentStartTimeInput>,
  val timezone: Optional<String>,
  val title: Optional<String>
) {
  /**
   * Two inputs are equal only when all nine fields match. An Absent field is never equal to a
   * Present one.
   */
  override fun equals(o: Any?): Boolean {
    if (this === o) return true
    if (o !is UpdateScheduleSegmentInput) return false
    if (categories != o.categories) return false
    if (durationMinutes != o.durationMinutes) return false
    if (firstOccurrenceDate != o.firstOccurrenceDate) return false
    if (isCancelled != o.isCancelled) return false
    if (scheduleID != o.scheduleID) return false
    if (segmentID != o.segmentID) return false
    if (start != o.start) return false
    if (timezone != o.timezone) return false
    if (title != o.title) return false
    return true
  }

  /**
   * Folds the field hashes in declaration order with multiplier 31. This gives equal inputs equal
   * hashes, as equals requires.
   */
  override fun hashCode(): Int {
    var result = categories.hashCode()
    result = 31 * result + durationMinutes.hashCode()
    result = 31 * result + firstOccurrenceDate.hashCode()
    result = 31 * result + isCancelled.hashCode()
    result = 31 * result + scheduleID.hashCode()
    result = 31 * result + segmentID.hashCode()
    result = 31 * result + start.hashCode()
    result = 31 * result + timezone.hashCode()
    result = 31 * result + title.hashCode()
    return result
  }

  override fun toString(): String =
      "UpdateScheduleSegmentInput(categories=$categories, durationMinutes=$durationMinutes, firstOccurrenceDate=$firstOccurrenceDate, isCancelled=$isCancelled, scheduleID=$scheduleID, segmentID=$segmentID, start=$start, timezone=$timezone, title=$title)"
}
