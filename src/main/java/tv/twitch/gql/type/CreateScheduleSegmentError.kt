package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * CreateScheduleSegmentError represents an error to a schedule segment creation request
 */
class CreateScheduleSegmentError {
  companion object {
    /**
     * The name is the GraphQL type name and must match the schema exactly.
     */
    val type: ObjectType = ObjectType(
      name = "CreateScheduleSegmentError"
    )
  }
}
