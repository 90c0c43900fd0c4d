/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object DropObject.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class DropObject {
    companion object {
        val type: ObjectType = ObjectType(
          name = "DropObject"
        )
    }
}
