/*
 * Holds only the Apollo ObjectType descriptor for the GraphQL object IntegerToken.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class IntegerToken {
    companion object {
        val type: ObjectType = ObjectType(
            name = "IntegerToken"
        )
    }
}
