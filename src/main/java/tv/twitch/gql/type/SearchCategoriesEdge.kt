/*
 * Holds the ObjectType descriptor naming the SearchCategoriesEdge schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchCategoriesEdge {
    companion object {
        val type: ObjectType = ObjectType("SearchCategoriesEdge")
    }
}
