/*
 * Exposes only a companion ObjectType named WatchParty; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WatchParty(
) {
  companion object {
    val type: ObjectType = ObjectType("WatchParty")
  }
}
