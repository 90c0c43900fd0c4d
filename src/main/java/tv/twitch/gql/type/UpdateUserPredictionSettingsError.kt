/*
 * Exposes the GraphQL object type named UpdateUserPredictionSettingsError through a companion
 * ObjectType.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class UpdateUserPredictionSettingsError {
  companion object {
    val type: ObjectType = ObjectType("UpdateUserPredictionSettingsError")
  }
}
