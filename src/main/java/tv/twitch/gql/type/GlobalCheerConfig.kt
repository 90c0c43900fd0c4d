/*
 * Exposes only an ObjectType descriptor named GlobalCheerConfig and holds no instance data.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class GlobalCheerConfig {
  public companion object {
    public val type: ObjectType = ObjectType("GlobalCheerConfig")
  }
}
