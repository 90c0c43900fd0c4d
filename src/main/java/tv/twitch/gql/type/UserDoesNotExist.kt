package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * An error indicating that the user ID did not correspond to a user in the system
 */
class UserDoesNotExist {
  companion object {
    /**
     * The name must equal the schema's type name exactly, case included.
     */
    val type: ObjectType = ObjectType(
        name = "UserDoesNotExist"
    )
  }
}
