/*
 * Declares the GraphQL object type name "PlaybackAccessToken" for Apollo type references.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.ObjectType

class PlaybackAccessToken {
    companion object {
        val type = ObjectType("PlaybackAccessToken")
    }
}
