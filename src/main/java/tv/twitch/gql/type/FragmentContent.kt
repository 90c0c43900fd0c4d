/*
 * Declares the schema descriptor for the GraphQL union FragmentContent and its member object
 * types.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

/**
 * The content model for a room message fragment.
 */
class FragmentContent {
    companion object {
        /**
         * The name comes first, then each member's own companion descriptor, five in all.
         */
        val type: UnionType =
            UnionType(
                name = "FragmentContent",
                AutoMod.type,
                CheermoteToken.type,
                Emote.type,
                RoomMessageGroupMention.type,
                User.type
            )
    }
}
