/*
 * Holds the ObjectType descriptor naming the SearchForResultVideos schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchForResultVideos {
    companion object {
        val type: ObjectType = ObjectType("SearchForResultVideos")
    }
}
