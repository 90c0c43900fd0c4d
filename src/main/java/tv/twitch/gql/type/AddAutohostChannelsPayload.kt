/*
 * Carries only a schema type descriptor for AddAutohostChannelsPayload and has no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class AddAutohostChannelsPayload {
  companion object {
    val type: ObjectType = ObjectType("AddAutohostChannelsPayload")
  }
}
