/*
 * Describes a single game looked up by the id variable. Its fields come from
 * GameModelFragmentSelections.root, applied to results whose __typename is Game.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.GameModelFragmentSelections
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLString

// Selection sets for CategoryQueryByIdQuery.
public object CategoryQueryByIdQuerySelections {
    /**
     * Selecting __typename next to the fragment lets each result be matched against possibleTypes,
     * which here holds only Game. The shared fragment decides the fields, so changing it changes
     * this query's shape as well.
     */
    private val game: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "__typename",
                    type = GraphQLString.type.notNull()
                    ).build(),
            CompiledFragment.Builder(
                    typeCondition = "Game",
                    possibleTypes = listOf("Game")
                    ).selections(GameModelFragmentSelections.root).build()
            )
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "game",
                    type = Game.type
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "id",
                    value = CompiledVariable("id")
                    )
                    )).selections(game).build()
            )
}
