package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An edge pointing to a CategoryShelf
 */
class ChannelHomeCategoryShelfEdge {
  companion object {
    /**
     * This descriptor is separate from ChannelHomeCategoryShelf, so the two names must not be
     * swapped.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChannelHomeCategoryShelfEdge"
    )
  }
}
