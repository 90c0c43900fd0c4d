/*
 * Exposes only an ObjectType descriptor named GuestStarSession and holds no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class GuestStarSession {
  public companion object {
    public val type: ObjectType = ObjectType("GuestStarSession")
  }
}
