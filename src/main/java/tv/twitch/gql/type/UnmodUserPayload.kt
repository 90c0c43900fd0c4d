/*
 * Exposes a companion ObjectType naming this GraphQL payload type, with no instance needed.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class UnmodUserPayload {
  public companion object {
    public val type: ObjectType = ObjectType("UnmodUserPayload")
  }
}
