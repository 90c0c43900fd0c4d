/*
 * Declares the Apollo ObjectType for ActivityFeedText, reached through the companion's type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class ActivityFeedText {
  public companion object {
    public val type: ObjectType = ObjectType("ActivityFeedText")
  }
}
