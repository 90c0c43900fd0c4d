/*
 * Holds the ObjectType descriptor naming the SearchFor schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchFor {
    companion object {
        val type: ObjectType = ObjectType("SearchFor")
    }
}
