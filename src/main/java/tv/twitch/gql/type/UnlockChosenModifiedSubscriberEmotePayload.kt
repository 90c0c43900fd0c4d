/*
 * Holds the companion ObjectType descriptor naming this GraphQL payload type, so code can
 * reference it statically.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class UnlockChosenModifiedSubscriberEmotePayload {
  public companion object {
    public val type: ObjectType = ObjectType("UnlockChosenModifiedSubscriberEmotePayload")
  }
}
