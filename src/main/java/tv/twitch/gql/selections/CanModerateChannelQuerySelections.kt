/*
 * Describes a single flag, isModerator, read from the self connection of the user whose id is the
 * channelId variable. Every level on that path is nullable (user, self and isModerator), so a
 * missing answer can appear at any of the three.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfConnection

// Selection sets for CanModerateChannelQuery.
public object CanModerateChannelQuerySelections {
    private val self: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "isModerator",
                    type = GraphQLBoolean.type
                    ).build()
            )
    private val user: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "self",
                    type = UserSelfConnection.type
                    ).selections(self).build()
            )
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "user",
                    type = User.type
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "id",
                    value = CompiledVariable("channelId")
                    )
                    )).selections(user).build()
            )
}
