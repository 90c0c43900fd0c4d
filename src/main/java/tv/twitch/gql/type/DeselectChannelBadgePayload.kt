/*
 * Holds the GraphQL object type name DeselectChannelBadgePayload for Apollo-generated code.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DeselectChannelBadgePayload {
  companion object {
    val type: ObjectType = ObjectType("DeselectChannelBadgePayload")
  }
}
