/*
 * Exposes the Apollo ObjectType named RevokeVIPPayload; the class itself holds nothing.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class RevokeVIPPayload {
  public companion object {
    public val type: ObjectType = ObjectType("RevokeVIPPayload")
  }
}
