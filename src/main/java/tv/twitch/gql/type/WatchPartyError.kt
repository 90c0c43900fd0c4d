/*
 * Exposes only a companion ObjectType named WatchPartyError; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WatchPartyError(
) {
  companion object {
    val type: ObjectType = ObjectType("WatchPartyError")
  }
}
