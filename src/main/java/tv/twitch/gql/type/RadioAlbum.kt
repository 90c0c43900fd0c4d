/*
 * Provides the GraphQL object type descriptor named RadioAlbum and nothing else.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RadioAlbum {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "RadioAlbum",
    )
  }
}
