/*
 * Exposes only a companion ObjectType named WatchPartyPlayer; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WatchPartyPlayer(
) {
  companion object {
    val type: ObjectType = ObjectType("WatchPartyPlayer")
  }
}
