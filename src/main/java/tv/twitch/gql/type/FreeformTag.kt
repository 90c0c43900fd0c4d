/*
 * Holds the schema descriptor for the GraphQL object type named FreeformTag.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class FreeformTag {
    companion object {
        val type: ObjectType =
            ObjectType(
                name = "FreeformTag"
            )
    }
}
