/*
 * Builds, as Apollo compiled selections, the field tree of a query that looks up a channel by name
 * and reads its chatter lists and total count. Each private list holds the fields picked at one
 * nesting level. Each level passes its list to its parent through selections(), so the tree is
 * built bottom-up: the five login lists feed __chatters, which feeds __channel, which feeds root.
 * Kotlin initializes an object's properties in textual order, so each child list must stay
 * declared above the field that refers to it. Moving root higher would make it read a list that is
 * still null.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.Chatter
import tv.twitch.gql.type.ChattersInfo
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString

object ChattersQuerySelections {
    /**
     * Holds one field, login, typed GraphQLString.type.notNull(), so every staff entry must carry
     * a login. The four lists below repeat this shape for their own groups, but each is a separate
     * list object.
     */
    private val __staff: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "login",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    private val __moderators: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "login",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    private val __viewers: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "login",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    private val __broadcasters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "login",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    private val __vips: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "login",
            type = GraphQLString.type.notNull()
        )
            .build()
    )

    /**
     * Each role list is typed Chatter.type.notNull().list().notNull(), which reads as [Chatter!]!:
     * neither the list nor any entry may be null, so a role with nobody in it arrives as [] rather
     * than null. count is the only scalar at this level and is also non-null.
     */
    private val __chatters: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "staff",
            type = Chatter.type.notNull().list().notNull()
        )
            .selections(__staff)
            .build(),
        CompiledField.Builder(
            name = "moderators",
            type = Chatter.type.notNull().list().notNull()
        )
            .selections(__moderators)
            .build(),
        CompiledField.Builder(
            name = "viewers",
            type = Chatter.type.notNull().list().notNull()
        )
            .selections(__viewers)
            .build(),
        CompiledField.Builder(
            name = "broadcasters",
            type = Chatter.type.notNull().list().notNull()
        )
            .selections(__broadcasters)
            .build(),
        CompiledField.Builder(
            name = "vips",
            type = Chatter.type.notNull().list().notNull()
        )
            .selections(__vips)
            .build(),
        CompiledField.Builder(
            name = "count",
            type = GraphQLInt.type.notNull()
        )
            .build()
    )

    /**
     * chatters uses plain ChattersInfo.type with no notNull(), so the whole chatters object may be
     * null even though its inner lists and count may not.
     */
    private val __channel: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "chatters",
            type = ChattersInfo.type
        )
            .selections(__chatters)
            .build()
    )

    /**
     * The channel field takes the argument name, bound to the query variable channelName, as in
     * channel(name: $channelName); the variable name here must match the one the operation
     * declares. Channel.type is nullable, so the channel itself may come back null.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "channel",
            type = Channel.type
        )
            .arguments(
                listOf(
                    CompiledArgument(
                        name = "name",
                        value = CompiledVariable(
                            name = "channelName"
                        )
                    )
                )
            )
            .selections(__channel)
            .build()
    )
}
