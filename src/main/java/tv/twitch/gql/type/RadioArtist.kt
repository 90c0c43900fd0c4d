/*
 * Holds the static GraphQL object type descriptor named RadioArtist only.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class RadioArtist {
  public companion object {
    public val type: ObjectType = ObjectType(
      name = "RadioArtist",
    )
  }
}
