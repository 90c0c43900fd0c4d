/*
 * Exposes only an ObjectType descriptor named GuestStarSlot and holds no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class GuestStarSlot {
  public companion object {
    public val type: ObjectType = ObjectType("GuestStarSlot")
  }
}
