package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * A badge used by a Twitch user to represent their bits
 */
class UserSelfBitsBadge {
  companion object {
    /**
     * The name must equal the schema's type name exactly, case included.
     */
    val type: ObjectType = ObjectType(
        name = "UserSelfBitsBadge"
    )
  }
}
