/*
 * Exposes only a companion ObjectType named WatchPartyItem; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WatchPartyItem(
) {
  companion object {
    val type: ObjectType = ObjectType("WatchPartyItem")
  }
}
