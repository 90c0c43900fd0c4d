/*
 * Holds the Apollo ObjectType descriptor for the UpdateVideoStreamSettingsPayload GraphQL type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateVideoStreamSettingsPayload {
  companion object {
    val type: ObjectType = ObjectType("UpdateVideoStreamSettingsPayload")
  }
}
