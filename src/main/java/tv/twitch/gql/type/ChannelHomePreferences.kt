package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * User preferences in the channel home
 */
class ChannelHomePreferences {
  companion object {
    /**
     * Holds just the schema type name, spelled exactly as in the schema.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChannelHomePreferences"
    )
  }
}
