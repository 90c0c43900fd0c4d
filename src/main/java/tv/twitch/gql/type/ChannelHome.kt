package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * ChannelHome for signed in users or their anonymous sessions
 */
class ChannelHome {
  companion object {
    /**
     * Only the schema type name is held, and it is case-sensitive.
     */
    @Suppress("DEPRECATION")
    val type = ObjectType(
       name = "ChannelHome"
    )
  }
}
