package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * List of shelves used in the Channel Home
 */
class ChannelHomeShelves {
  companion object {
    /**
     * Only the type name is stored, and it must match the schema.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChannelHomeShelves"
    )
  }
}
