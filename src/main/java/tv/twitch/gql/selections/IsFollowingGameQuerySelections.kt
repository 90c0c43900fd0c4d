/*
 * Describes the game follow check: the game looked up by the name variable, the viewer's self
 * connection to it, and the followedAt time of the follow. game, self and follow are all nullable
 * while followedAt is non-null, so a missing follow shows up as follow being null, never as a null
 * time inside a follow. The lists are declared innermost first because object properties are
 * initialized in order.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GameFollow
import tv.twitch.gql.type.GameSelfConnection
import tv.twitch.gql.type.Time

object IsFollowingGameQuerySelections {
    private val follow: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "followedAt",
            type = Time.type.notNull()
        ).build()
    )

    private val self: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "follow",
            type = GameFollow.type
        ).selections(follow)
            .build()
    )

    private val game: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "self",
            type = GameSelfConnection.type
        ).selections(self)
            .build()
    )

    /**
     * The name argument takes the variable of the same name.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "game",
            type = Game.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "name",
                    value = CompiledVariable(
                        name = "name"
                    )
                )
            )
        )
            .selections(game)
            .build()
    )
}
