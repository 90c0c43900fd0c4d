/*
 * Builds the Apollo compiled selection tree for the guest star session query: the logged-in user,
 * and a guest star session looked up through the options variable with its host, its guest slots
 * and the caller's own edge. Each private list is the sub-selection of one field, and the lists
 * nest into one another until they reach root. Object properties are initialized in declaration
 * order, so each child list has to appear above the parent list that uses it. Two fields,
 * currentUser and self, depend on the shouldFetchLoggedInUserInfo variable.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledCondition
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.GuestStarUserFragmentSelections
import tv.twitch.gql.type.BroadcastSettings
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.GuestStarSession
import tv.twitch.gql.type.GuestStarSessionSelfEdge
import tv.twitch.gql.type.GuestStarSlot
import tv.twitch.gql.type.Stream
import tv.twitch.gql.type.User

object GuestStarSessionQuerySelections {
    /**
     * Requests __typename so the runtime can test the returned object against the User type
     * condition; when it matches, the fields listed in GuestStarUserFragmentSelections.root are
     * read from that same object.
     */
    private val currentUser: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("User")
        ).selections(GuestStarUserFragmentSelections.root)
            .build()
    )

    private val broadcastSettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "title",
            type = GraphQLString.type.notNull()
        ).build()
    )

    private val stream: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build()
    )

    /**
     * host itself is declared non-null where guestStarSession uses it, but broadcastSettings and
     * stream are nullable, so a host with no stream yields stream as null while id is still
     * required.
     */
    private val host: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "broadcastSettings",
            type = BroadcastSettings.type
        ).selections(broadcastSettings)
            .build(),
        CompiledField.Builder(
            name = "stream",
            type = Stream.type
        ).selections(stream)
            .build()
    )

    /**
     * Has the same shape as currentUser and applies the same shared fragment to each guest slot's
     * user, so a change to that fragment alters both places.
     */
    private val user: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("User")
        ).selections(GuestStarUserFragmentSelections.root)
            .build()
    )

    private val guests: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "contributorID",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "isSlotLive",
            type = GraphQLBoolean.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "user",
            type = User.type.notNull()
        ).selections(user)
            .build()
    )

    private val self: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "contributorID",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "token",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * guests is typed [GuestStarSlot!]!: neither the list nor any element may be null, so no
     * guests can only appear as an empty list. self is included only when
     * shouldFetchLoggedInUserInfo is true, because its condition is not inverted, which makes it
     * an include rather than a skip.
     */
    private val guestStarSession: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "id",
            type = GraphQLID.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "host",
            type = User.type.notNull()
        ).selections(host)
            .build(),
        CompiledField.Builder(
            name = "guests",
            type = GuestStarSlot.type.notNull().list().notNull()
        ).selections(guests)
            .build(),
        CompiledField.Builder(
            name = "self",
            type = GuestStarSessionSelfEdge.type
        ).condition(
            listOf(
                CompiledCondition(
                    "shouldFetchLoggedInUserInfo",
                    false
                )
            )
        )
            .selections(self)
            .build()
    )

    /**
     * root is the only public list. currentUser carries the same shouldFetchLoggedInUserInfo
     * condition as self, so setting that variable to false drops both the viewer's user data and
     * their contributorID and token. guestStarSession passes the operation variable options
     * through unchanged as its options argument.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "currentUser",
            type = User.type
        ).condition(
            listOf(
                CompiledCondition(
                    "shouldFetchLoggedInUserInfo",
                    false
                )
            )
        )
            .selections(currentUser)
            .build(),
        CompiledField.Builder(
            name = "guestStarSession",
            type = GuestStarSession.type
        ).arguments(
            listOf(
                CompiledArgument(
                    name = "options",
                    value = CompiledVariable(
                        name = "options"
                    )
                )
            )
        )
            .selections(guestStarSession)
            .build()
    )
}
