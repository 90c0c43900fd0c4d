/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object Follow.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class Follow {
    companion object {
        val type: ObjectType = ObjectType(
          name = "Follow"
        )
    }
}
