/*
 * Describes the query that reads, for the user whose id is passed in the id variable, the emote
 * sets available through that user's channel self edge. The path runs user, channel, self,
 * availableEmoteSets, and each set's fields come from EmoteSetFragmentSelections.root. Each
 * private list is the child set of the field in the next list down, and it is declared before that
 * list so initialization sees it.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.EmoteSetFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelSelfEdge
import tv.twitch.gql.type.EmoteSet
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User

public object AvailableEmoteSetsQuerySelections {
    private val availableEmoteSets: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "EmoteSet",
            possibleTypes = listOf("EmoteSet")
        )
            .selections(EmoteSetFragmentSelections.root)
            .build()
    )

    /**
     * availableEmoteSets may be null as a whole, but notNull() before list() means a returned list
     * has no null entries.
     */
    private val self: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "availableEmoteSets",
            type = EmoteSet.type.notNull().list()
        )
            .selections(availableEmoteSets)
            .build()
    )

    /**
     * self, channel and user are all nullable, so a missing value at any of those levels leaves no
     * emote sets.
     */
    private val channel: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "self",
            type = ChannelSelfEdge.type
        )
            .selections(self)
            .build()
    )

    private val user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "channel",
            type = Channel.type
        )
            .selections(channel)
            .build()
    )

    /**
     * Unlike the queries in this package that start at currentUser, this one takes its user from
     * the id argument bound to the operation variable named id.
     */
    public val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "user",
            type = User.type
        )
            .arguments(listOf(
                CompiledArgument(
                    name = "id",
                    value = CompiledVariable("id")
                )
            ))
            .selections(user)
            .build()
    )
}
