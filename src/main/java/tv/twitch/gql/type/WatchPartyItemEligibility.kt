/*
 * Exposes only a companion ObjectType named WatchPartyItemEligibility; instances carry no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class WatchPartyItemEligibility(
) {
  companion object {
    val type: ObjectType = ObjectType("WatchPartyItemEligibility")
  }
}
