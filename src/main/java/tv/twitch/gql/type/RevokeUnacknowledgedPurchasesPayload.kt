/*
 * Publishes the Apollo ObjectType named RevokeUnacknowledgedPurchasesPayload through a companion
 * with no instance state.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class RevokeUnacknowledgedPurchasesPayload {
  public companion object {
    public val type: ObjectType = ObjectType("RevokeUnacknowledgedPurchasesPayload")
  }
}
