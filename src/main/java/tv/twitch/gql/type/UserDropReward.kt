package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A user's view of a drop reward.
 */
class UserDropReward {
  companion object {
    /**
     * This name string must match the schema type name exactly.
     */
    val type: ObjectType = ObjectType(
        name = "UserDropReward"
    )
  }
}
