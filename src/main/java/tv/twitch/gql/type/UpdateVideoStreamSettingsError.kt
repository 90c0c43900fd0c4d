/*
 * Holds the Apollo ObjectType descriptor for the UpdateVideoStreamSettingsError GraphQL type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateVideoStreamSettingsError {
  companion object {
    val type: ObjectType = ObjectType("UpdateVideoStreamSettingsError")
  }
}
