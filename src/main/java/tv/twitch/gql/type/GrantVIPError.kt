/*
 * Exposes only an ObjectType descriptor named GrantVIPError and holds no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class GrantVIPError {
  public companion object {
    public val type: ObjectType = ObjectType("GrantVIPError")
  }
}
