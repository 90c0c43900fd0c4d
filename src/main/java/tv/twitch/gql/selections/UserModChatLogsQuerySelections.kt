/*
 * Describes the selection tree of a query for a channel's moderator chat log, from the channel
 * down to each log entry. The channel ID comes from the channelID variable and the page size from
 * count, while every other argument is fixed inside the selections. Each entry is resolved by
 * __typename to one of two message fragments. Lists are declared leaf first because object
 * properties initialize top to bottom, so a parent can only nest a child that is already built.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.autoModCaughtChatHistoryMessageFragmentSelections
import tv.twitch.gql.fragment.selections.chatHistoryMessageFragmentSelections
import tv.twitch.gql.type.Channel
import tv.twitch.gql.type.ChannelSelfEdge
import tv.twitch.gql.type.GraphQLID
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.ModLogsMessageConnection
import tv.twitch.gql.type.ModLogsMessageEdge
import tv.twitch.gql.type.ModLogsMessageResult

object UserModChatLogsQuerySelections {
  /**
   * __typename is fetched along with the fragments so each entry can be matched to a type
   * condition. An AutoModCaughtMessage takes the AutoMod fragment's fields, a ModLogsMessage takes
   * the chat history fragment's fields, and neither fragment applies to any other type.
   */
  private val node: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "AutoModCaughtMessage",
          possibleTypes = listOf("AutoModCaughtMessage")
      )
      .selections(autoModCaughtChatHistoryMessageFragmentSelections.root)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "ModLogsMessage",
          possibleTypes = listOf("ModLogsMessage")
      )
      .selections(chatHistoryMessageFragmentSelections.root)
      .build()
  )

  private val edges: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "node",
          type = ModLogsMessageResult.type
      )
      .selections(node)
      .build()
  )

  /**
   * The type reads as [ModLogsMessageEdge!]!, so the list and each edge in it are non-null, but
   * the node inside an edge is still nullable.
   */
  private val modChatLogs: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "edges",
          type = ModLogsMessageEdge.type.notNull().list().notNull()
      )
      .selections(edges)
      .build()
  )

  /**
   * Only first comes from a variable. The AutoMod flag is fixed to true, matching the AutoMod
   * fragment requested on each node. Message counts and targeted actions are fixed off, and order
   * is the literal DESC.
   */
  private val self: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "modChatLogs",
          type = ModLogsMessageConnection.type
      )
      .arguments(listOf(
          CompiledArgument(
              name = "first",
              value = CompiledVariable("count")
          ),
          CompiledArgument(
              name = "includeAutoModCaughtMessages",
              value = true
          ),
          CompiledArgument(
              name = "includeMessageCount",
              value = false
          ),
          CompiledArgument(
              name = "includeTargetedActions",
              value = false
          ),
          CompiledArgument(
              name = "order",
              value = "DESC"
          )
      ))
      .selections(modChatLogs)
      .build()
  )

  private val channel: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "id",
          type = GraphQLID.type.notNull()
      ).build(),
      CompiledField.Builder(
          name = "self",
          type = ChannelSelfEdge.type
      )
      .selections(self)
      .build()
  )

  val root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "channel",
          type = Channel.type
      )
      .arguments(listOf(
          CompiledArgument(
              name = "id",
              value = CompiledVariable("channelID")
          )
      ))
      .selections(channel)
      .build()
  )
}
