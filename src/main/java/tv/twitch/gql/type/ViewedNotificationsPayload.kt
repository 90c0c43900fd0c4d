/*
 * Holds the Apollo ObjectType descriptor named ViewedNotificationsPayload in its companion object.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ViewedNotificationsPayload {
  companion object {
    val type: ObjectType = ObjectType("ViewedNotificationsPayload")
  }
}
