/*
 * Holds the ObjectType descriptor naming the SeasonDetails schema type.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class SeasonDetails {
    companion object {
        val type: ObjectType = ObjectType("SeasonDetails")
    }
}
