/*
 * Holds the ObjectType descriptor naming the SearchForResultRelatedLiveChannels schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SearchForResultRelatedLiveChannels {
    companion object {
        val type: ObjectType = ObjectType("SearchForResultRelatedLiveChannels")
    }
}
