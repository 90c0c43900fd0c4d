/*
 * Exposes only a companion ObjectType named WatchPartyItemSelfEdge; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WatchPartyItemSelfEdge(
) {
  companion object {
    val type: ObjectType = ObjectType("WatchPartyItemSelfEdge")
  }
}
