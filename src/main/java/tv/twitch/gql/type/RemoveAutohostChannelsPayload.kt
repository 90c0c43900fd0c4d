/*
 * Holds only the Apollo ObjectType descriptor naming the RemoveAutohostChannelsPayload schema
 * object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RemoveAutohostChannelsPayload {
  companion object {
    val type: ObjectType = ObjectType("RemoveAutohostChannelsPayload")
  }
}
