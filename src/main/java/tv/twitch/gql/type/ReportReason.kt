/*
 * Exposes just the ReportReason schema type name through its companion.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ReportReason {
  companion object {
    val type: ObjectType = ObjectType("ReportReason")
  }
}
