package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

// @generated
class Range {
  companion object {
    val type: ObjectType = ObjectType(
    "Range",
    )
  }
}
