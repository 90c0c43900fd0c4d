/*
 * Holds the ObjectType descriptor naming the SearchCategoriesConnection schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchCategoriesConnection {
    companion object {
        val type: ObjectType = ObjectType("SearchCategoriesConnection")
    }
}
