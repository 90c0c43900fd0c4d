/*
 * Exposes only an ObjectType descriptor named GrantVIPPayload and holds no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class GrantVIPPayload {
  public companion object {
    public val type: ObjectType = ObjectType("GrantVIPPayload")
  }
}
