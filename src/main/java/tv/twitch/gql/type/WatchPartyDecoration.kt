/*
 * Exposes only a companion ObjectType named WatchPartyDecoration; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WatchPartyDecoration(
) {
  companion object {
    val type: ObjectType = ObjectType("WatchPartyDecoration")
  }
}
