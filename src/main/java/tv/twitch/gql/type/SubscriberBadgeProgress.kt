/*
 * Holds only an ObjectType descriptor named SubscriberBadgeProgress; the class declares no fields.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SubscriberBadgeProgress {
  companion object {
    val type: ObjectType = ObjectType("SubscriberBadgeProgress")
  }
}
