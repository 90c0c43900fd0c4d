package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// @generated
class RaidSettings {
  companion object {
    val type: ObjectType = ObjectType(
    "RaidSettings",
    )
  }
}
