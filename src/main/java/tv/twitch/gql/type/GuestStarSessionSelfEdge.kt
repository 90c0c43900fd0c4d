/*
 * Exposes only an ObjectType descriptor named GuestStarSessionSelfEdge and holds no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class GuestStarSessionSelfEdge {
  public companion object {
    public val type: ObjectType = ObjectType("GuestStarSessionSelfEdge")
  }
}
