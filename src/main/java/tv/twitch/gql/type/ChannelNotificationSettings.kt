/*
 * Has no instance members; its companion carries an ObjectType naming
 * "ChannelNotificationSettings".
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class ChannelNotificationSettings {
  companion object {
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChannelNotificationSettings"
    )
  }
}
