/*
 * Declares the Apollo ObjectType for AdProperties, exposed through the companion's type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class AdProperties {
  public companion object {
    public val type: ObjectType = ObjectType("AdProperties")
  }
}
