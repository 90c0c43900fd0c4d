/*
 * Describes the shape of a query for a game's top tags: game(id, name) → tags(limit, tagType) →
 * Tag fields supplied by TagModelFragmentSelections.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.TagModelFragmentSelections
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Tag

object TopTagsForGameQuerySelections {
    /**
     * Each tag is guarded by a Tag type condition, and __typename is fetched so that condition can
     * be checked.
     */
    private val __tags = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Tag",
            possibleTypes = listOf("Tag"),
        ).selections(
            selections = TagModelFragmentSelections.root
        ).build()
    )

    /**
     * tagType is the literal "TOP", not a variable, so every request asks for the same tag type
     * and only $limit varies. tags is [Tag!], a nullable list with non-null elements.
     */
    private val __game = listOf(
        CompiledField.Builder(
            name = "tags",
            type = Tag.type.notNull().list()
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "limit",
                    value = CompiledVariable("limit")
                ),
                CompiledArgument(
                    name = "tagType",
                    value = "TOP"
                )
            )
        ).selections(
            selections = __tags
        ).build()
    )

    /**
     * Both $gameId and $gameName are forwarded to game as given; nothing in these selections
     * requires either one to be set.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "game",
            type = Game.type
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "id",
                    value = CompiledVariable("gameId")
                ),
                CompiledArgument(
                    name = "name",
                    value = CompiledVariable("gameName")
                )
            )
        ).selections(
            selections = __game
        ).build()
    )
}
