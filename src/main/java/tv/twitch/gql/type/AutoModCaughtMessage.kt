/*
 * Holds only the ObjectType that names the AutoModCaughtMessage schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class AutoModCaughtMessage() {
  companion object {
    val type: ObjectType = ObjectType("AutoModCaughtMessage")
  }
}
