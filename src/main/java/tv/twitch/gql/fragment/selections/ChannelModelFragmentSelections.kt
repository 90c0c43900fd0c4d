/*
 * Describes, as Apollo compiled selections, the field tree of a channel fragment: a non-null
 * __typename, an optional stream holding its id and an optional game, and the stream-less channel
 * fields applied when the object is a User. Each private list feeds the next one up through
 * selections(), and only root is public.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.Game
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Stream

object ChannelModelFragmentSelections {
    private val game: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = CompiledNotNullType(ofType =
                GraphQLID.type)).build(),
        CompiledField.Builder(name = "name", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build()
    )

    private val stream: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = CompiledNotNullType(ofType =
                GraphQLID.type)).build(),
        CompiledField.Builder(name = "game", type = Game.type)
                .selections(game)
                .build()
    )

    /**
     * __typename is listed so the User type condition of the fragment below can be matched against
     * the concrete type in the response.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "__typename", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledField.Builder(name = "stream", type = Stream.type)
                .selections(stream)
                .build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("User")
        ).selections(ChannelModelWithoutStreamModelFragmentSelections.root).build(),
    )
}
