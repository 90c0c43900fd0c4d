/*
 * Exposes only an ObjectType descriptor named GoRaidPayload and holds no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class GoRaidPayload {
  public companion object {
    public val type: ObjectType = ObjectType("GoRaidPayload")
  }
}
