package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Predictions settings of a user
 */
class UserPredictionSettings {
  companion object {
    /**
     * The name must equal the schema's type name exactly, case included.
     */
    val type: ObjectType = ObjectType(
        name = "UserPredictionSettings"
    )
  }
}
