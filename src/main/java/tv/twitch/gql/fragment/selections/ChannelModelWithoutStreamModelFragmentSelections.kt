/*
 * Describes the stream-less channel fragment as Apollo compiled selections: scalar profile fields
 * on root plus four small nested objects, each given by its own private list. Nothing here depends
 * on stream data, which lets ChannelModelFragmentSelections reuse root inside its User fragment.
 * Kotlin initializes these object properties top to bottom, so the private lists must stay above
 * root; moved below it, they would still be null when root is built.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.Broadcast
import tv.twitch.gql.type.BroadcastSettings
import tv.twitch.gql.type.FollowerConnection
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLInt
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.Time
import tv.twitch.gql.type.UserRoles

object ChannelModelWithoutStreamModelFragmentSelections {
    /**
     * totalCount is the only field read from the follower connection, and it is nullable.
     */
    private val followers: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "totalCount", type = GraphQLInt.type).build()
    )

    private val roles: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "isPartner", type = GraphQLBoolean.type).build(),
        CompiledField.Builder(name = "isAffiliate", type = GraphQLBoolean.type).build()
    )

    private val lastBroadcast: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "startedAt", type = Time.type).build()
    )

    private val broadcastSettings: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "isMature", type = CompiledNotNullType(ofType =
                GraphQLBoolean.type)).build()
    )

    /**
     * The id field is aliased, so its value arrives under the key channelId rather than id.
     * profileImageURL always carries the fixed argument width = 300. Only id, login and
     * displayName are wrapped in CompiledNotNullType; all other root fields, nested objects
     * included, may come back null.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = CompiledNotNullType(ofType =
                GraphQLID.type)).alias("channelId").build(),
        CompiledField.Builder(name = "profileViewCount", type = GraphQLInt.type).build(),
        CompiledField.Builder(name = "followers", type = FollowerConnection.type)
                .selections(followers)
                .build(),
        CompiledField.Builder(name = "description", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "login", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledField.Builder(name = "displayName", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledField.Builder(name = "profileImageURL", type = GraphQLString.type)
                .arguments(listOf(CompiledArgument(name = "width", value = 300)))
                .build(),
        CompiledField.Builder(name = "bannerImageURL", type = GraphQLString.type).build(),
        CompiledField.Builder(name = "roles", type = UserRoles.type)
                .selections(roles)
                .build(),
        CompiledField.Builder(name = "lastBroadcast", type = Broadcast.type)
                .selections(lastBroadcast)
                .build(),
        CompiledField.Builder(name = "broadcastSettings", type = BroadcastSettings.type)
                .selections(broadcastSettings)
                .build()
    )
}
