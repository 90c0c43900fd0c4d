package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A shelf of streamers in visible the channel home
 */
class ChannelHomeStreamerShelf {
  companion object {
    /**
     * Schema type name only; the Edge variant is a distinct type.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChannelHomeStreamerShelf"
    )
  }
}
