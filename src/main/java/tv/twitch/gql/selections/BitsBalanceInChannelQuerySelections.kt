/*
 * Describes, as Apollo compiled selections, the response shape for a bits lookup: the current
 * user's bitsBalance and, for the user whose id is the channelId variable, the self connection's
 * bitsBadge with current and next badge images and bit totals. Each private list holds the child
 * selections of one field and is attached with selections(), so root is the only entry point and
 * the tree nests root → user → self → bitsBadge → current/next. Child lists are declared above the
 * lists that use them because object properties initialise in textual order, and a list moved
 * below its user would still be null when the parent is built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.type.Badge
import tv.twitch.gql.type.GraphQLFloat
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.User
import tv.twitch.gql.type.UserSelfBitsBadge
import tv.twitch.gql.type.UserSelfConnection

// Selection sets for BitsBalanceInChannelQuery.
public object BitsBalanceInChannelQuerySelections {
    private val currentUser: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "bitsBalance",
                    type = GraphQLInt.type
                    ).build()
            )
    /**
     * The size argument is a fixed literal rather than a variable, so every request asks for the
     * QUADRUPLE image. notNull() types imageURL as String! inside a badge.
     */
    private val current: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "imageURL",
                    type = GraphQLString.type.notNull()
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "size",
                    value = "QUADRUPLE"
                    )
                    )).build()
            )
    /**
     * This is the same selection as current, kept as a separate list for the next field, so
     * editing one leaves the other unchanged.
     */
    private val next: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "imageURL",
                    type = GraphQLString.type.notNull()
                    ).arguments(listOf(
                    com.apollographql.apollo3.api.CompiledArgument(
                    name = "size",
                    value = "QUADRUPLE"
                    )
                    )).build()
            )
    /**
     * current, next and nextBits are nullable, so code reading this shape has to handle their
     * absence. progress (Float!) and totalBits (Int!) are always present whenever bitsBadge itself
     * is.
     */
    private val bitsBadge: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "current",
                    type = Badge.type
                    ).selections(current).build(),
            CompiledField.Builder(
                    name = "next",
                    type = Badge.type
                    ).selections(next).build(),
            CompiledField.Builder(
                    name = "nextBits",
                    type = GraphQLInt.type
                    ).build(),
            CompiledField.Builder(
                    name = "progress",
                    type = GraphQLFloat.type.notNull()
                    ).build(),
            CompiledField.Builder(
                    name = "totalBits",
                    type = GraphQLInt.type.notNull()
                    ).build()
            )
    private val self: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "bitsBadge",
                    type = UserSelfBitsBadge.type
                    ).selections(bitsBadge).build()
            )
    private val user: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "self",
                    type = UserSelfConnection.type
                    ).selections(self).build()
            )
    /**
     * root puts two top-level fields in one request. currentUser takes no argument, while user is
     * looked up by the channelId variable, which must be among the operation's variables when the
     * request runs.
     */
    public val root: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    name = "currentUser",
                    type = User.type
                    ).selections(currentUser).build(),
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
