/*
 * Selects an auto-mod caught message's id, its non-null status and an optional modLogsMessage
 * whose fields all come from chatHistoryMessageFragmentSelections.root. That tree's channelID
 * variable reference comes along with it, so operations using this fragment must supply channelID.
 */
package tv.twitch.gql.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object autoModCaughtChatHistoryMessageFragmentSelections {
  /**
   * __typename sits beside the fragment so the ModLogsMessage type condition can be matched
   * against the returned object.
   */
  private val __modLogsMessage: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = tv.twitch.gql.type.GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "ModLogsMessage",
      possibleTypes = listOf("ModLogsMessage")
    ).selections(chatHistoryMessageFragmentSelections.root).build()
  )

  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = tv.twitch.gql.type.GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = tv.twitch.gql.type.AutoModCaughtMessageStatus.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "modLogsMessage",
      type = tv.twitch.gql.type.ModLogsMessage.type
    ).selections(__modLogsMessage).build()
  )
}
