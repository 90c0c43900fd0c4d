/*
 * Gives Apollo code the ObjectType for ResumeSchedulePayload through the companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class ResumeSchedulePayload {
  public companion object {
    public val type: ObjectType = ObjectType("ResumeSchedulePayload")
  }
}
