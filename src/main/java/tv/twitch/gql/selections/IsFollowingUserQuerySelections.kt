/*
 * Describes the user follow check: the user found by the login variable, the viewer's self
 * connection, whether the viewer can follow, and, through the follower edge, whether channel
 * notifications are enabled. notificationSettings nests inside follower, follower inside self, and
 * self inside user, and each list is declared before its parent because object properties are
 * initialized in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.ChannelNotificationSettings
import tv.twitch.gql.type.FollowerEdge
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

object IsFollowingUserQuerySelections {
    private val notificationSettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "isEnabled",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    private val follower: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "notificationSettings",
            type = ChannelNotificationSettings.type
        ).selections(notificationSettings)
            .build()
    )

    /**
     * canFollow is non-null and always requested, while follower is nullable; isEnabled is read
     * only when both follower and notificationSettings are present.
     */
    private val self: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "follower",
            type = FollowerEdge.type
        ).selections(follower)
            .build(),
        CompiledField.Builder(
            name = "canFollow",
            type = GraphQLBoolean.type.notNull()
        ).build()
    )

    private val user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "self",
            type = UserSelfConnection.type
        ).selections(self)
            .build()
    )

    /**
     * The user is looked up by the login variable passed as the login argument, not by an id.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "login",
                    value = CompiledVariable(
                        name = "login"
                    )
                )
            )
        )
            .selections(user)
            .build()
    )
}
