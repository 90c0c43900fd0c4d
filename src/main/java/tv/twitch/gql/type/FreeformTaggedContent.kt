/*
 * Declares the schema descriptor for the GraphQL union FreeformTaggedContent, whose sole member is
 * User.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class FreeformTaggedContent {
    companion object {
        val type: UnionType =
            UnionType(
                name = "FreeformTaggedContent",
                User.type
            )
    }
}
