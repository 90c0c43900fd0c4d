/*
 * Holds the companion ObjectType descriptor naming this GraphQL payload type, needing no instance.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

public class UpdateAutohostSettingsPayload {
  public companion object {
    public val type: ObjectType = ObjectType("UpdateAutohostSettingsPayload")
  }
}
