/*
 * Carries no instance state; its companion's ObjectType names the "BroadcastSettings" schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class BroadcastSettings {
  companion object {
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "BroadcastSettings"
    )
  }
}
