/*
 * Holds one schedule segment's fields; categories pairs each __typename with a GameModelFragment,
 * and nullable properties mark values the data may lack.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Fragment

data class ScheduleSegmentFragment(
  val id: String,
  val startAt: String,
  val categories: List<Category>?,
  val endAt: String?,
  val isCancelled: Boolean,
  val title: String,
  val hasReminder: Boolean,
  val repeatEndsAfterCount: Int?,
  val baseSegmentID: String,
) : Fragment.Data {
  data class Category(
    val __typename: String,
    val gameModelFragment: GameModelFragment,
  )
}
