package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A shelf of category streamers in visible the channel home
 */
class ChannelHomeCategoryShelf {
  companion object {
    /**
     * The name must match the schema; the Edge type has its own descriptor.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChannelHomeCategoryShelf"
    )
  }
}
