/*
 * Describes the OnsiteNotificationContent union, whose possible members are the six object type
 * descriptors passed after its name.
 */
package tv.twitch.gql.type

import com.apollographql.apollo3.api.UnionType

class OnsiteNotificationContent {
    companion object {
        val type: UnionType = UnionType(
                "OnsiteNotificationContent",
                Clip.type, Game.type, OnsiteNotificationExternalLink.type, User.type,
                        Video.type, VideoComment.type
        )
    }
}
