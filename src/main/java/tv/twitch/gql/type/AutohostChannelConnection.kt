/*
 * Holds only the ObjectType that names the AutohostChannelConnection schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class AutohostChannelConnection() {
  companion object {
    val type: ObjectType = ObjectType("AutohostChannelConnection")
  }
}
