/*
 * Lists three fields of a user, id, displayName and login, as one flat set of Apollo compiled
 * selections with no nested objects or fragments. Each is wrapped in CompiledNotNullType, so none
 * of the three is declared nullable.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledNotNullType
import com.apollographql.apollo3.api.CompiledSelection
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString

object ChannelMultiStreamMetadataUserFragmentSelections {
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder(name = "id", type = CompiledNotNullType(ofType =
                GraphQLID.type)).build(),
        CompiledField.Builder(name = "displayName", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build(),
        CompiledField.Builder(name = "login", type = CompiledNotNullType(ofType =
                GraphQLString.type)).build()
    )
}
