/*
 * Lists the fields the emote fragment selects: a required id and token, and a nullable setID,
 * asset type and emote type. EmoteSetFragmentSelections reuses this root list for each emote
 * through a fragment on Emote.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object EmoteFragmentSelections {
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "setID",
      type = tv.twitch.gql.type.GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "token",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "assetType",
      type = tv.twitch.gql.type.EmoteAssetType.type
    ).build(),
    CompiledField.Builder(
      name = "type",
      type = tv.twitch.gql.type.EmoteType.type
    ).build()
  )
}
