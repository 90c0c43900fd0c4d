/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object EmoticonPrefix.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class EmoticonPrefix {
    companion object {
        val type: ObjectType = ObjectType(
          name = "EmoticonPrefix"
        )
    }
}
