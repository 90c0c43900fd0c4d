package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Status of a user login rename
 */
class UserLoginRenameStatus {
  companion object {
    /**
     * The name must equal the schema's type name, case included.
     */
    val type: ObjectType = ObjectType(
        name = "UserLoginRenameStatus"
    )
  }
}
