/*
 * Holds only the schema object type name; instances carry no data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ReportContentPayload {
  companion object {
    val type: ObjectType = ObjectType("ReportContentPayload")
  }
}
