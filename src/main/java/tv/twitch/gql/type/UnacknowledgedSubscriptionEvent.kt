/*
 * Exposes the schema descriptor for the UnacknowledgedSubscriptionEvent GraphQL object type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UnacknowledgedSubscriptionEvent {
  companion object {
    val type: ObjectType = ObjectType(name = "UnacknowledgedSubscriptionEvent")
  }
}
