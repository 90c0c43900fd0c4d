/*
 * Exposes the schema descriptor for the TrackingInfo GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class TrackingInfo {
  companion object {
    val type: ObjectType = ObjectType(name = "TrackingInfo")
  }
}
