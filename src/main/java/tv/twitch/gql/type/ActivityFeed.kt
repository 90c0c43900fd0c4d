/*
 * Declares the Apollo ObjectType for ActivityFeed, exposed through the companion's type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class ActivityFeed {
  public companion object {
    public val type: ObjectType = ObjectType("ActivityFeed")
  }
}
