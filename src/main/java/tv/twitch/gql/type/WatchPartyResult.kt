/*
 * Exposes only a companion ObjectType named WatchPartyResult; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WatchPartyResult(
) {
  companion object {
    val type: ObjectType = ObjectType("WatchPartyResult")
  }
}
