package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An edge pointing to a StreamerShelf
 */
class ChannelHomeStreamerShelfEdge {
  companion object {
    /**
     * Distinct from ChannelHomeStreamerShelf; each name must match its own schema type.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChannelHomeStreamerShelfEdge"
    )
  }
}
