/*
 * Describes the shape of a query that fetches one content tag. root selects contentTag with its id
 * argument bound to the $id variable, and __contentTag supplies the nested selection set.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.TagModelFragmentSelections
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Tag

object TagQuerySelections {
    /**
     * __typename is selected next to the Tag fragment so the result's concrete type can be checked
     * against possibleTypes. contentTag is typed nullable, so a null result skips this set
     * entirely.
     */
    private val __contentTag = listOf(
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

    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "contentTag",
            type = Tag.type
        ).arguments(
            arguments = listOf(
                CompiledArgument(
                    name = "id",
                    value = CompiledVariable("id")
                )
            )
        ).selections(
            selections = __contentTag
        ).build()
    )
}
