/*
 * Exposes only an ObjectType descriptor named GameSelfConnection and holds no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class GameSelfConnection {
  public companion object {
    public val type: ObjectType = ObjectType("GameSelfConnection")
  }
}
