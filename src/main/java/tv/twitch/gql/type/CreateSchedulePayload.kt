package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * CreateSchedulePayload is the response to a channel schedule creation request
 */
class CreateSchedulePayload {
  companion object {
    val type: ObjectType = ObjectType(
      name = "CreateSchedulePayload"
    )
  }
}
