/*
 * Compiles the selection tree for a query that loads one whisper thread by the thread variable. It
 * reads one page of the thread's messages plus the message the user last read. Paging follows the
 * connection pattern: the numMessages variable sets the page size, the cursor variable is the
 * position to read after, and each edge returns its own cursor alongside the message. Child lists
 * are declared before the parents that embed them.
 */
package tv.twitch.gql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import tv.twitch.gql.fragment.selections.WhisperMessageFragmentSelections
import tv.twitch.gql.type.Cursor
import tv.twitch.gql.type.GraphQLBoolean
import tv.twitch.gql.type.GraphQLString
import tv.twitch.gql.type.PageInfo
import tv.twitch.gql.type.WhisperMessage
import tv.twitch.gql.type.WhisperMessageConnection
import tv.twitch.gql.type.WhisperMessageEdge
import tv.twitch.gql.type.WhisperThread

public object WhisperMessageQuerySelections {
  /**
   * node and userLastMessageRead carry identical selections in separate lists, so changing the
   * fields read for one message does not change the other.
   */
  private val node: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "WhisperMessage",
      possibleTypes = listOf("WhisperMessage")
    )
    .selections(WhisperMessageFragmentSelections.root)
    .build()
  )

  private val edges: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "node",
      type = WhisperMessage.type.notNull()
    )
    .selections(node)
    .build(),
    CompiledField.Builder(
      name = "cursor",
      type = Cursor.type.notNull()
    )
    .build()
  )

  /**
   * hasNextPage is the only page info read. While it is true, pass the last edge's cursor as the
   * cursor variable to fetch the next page; for example, with numMessages 20 the second request
   * asks for messages 21 to 40.
   */
  private val pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "hasNextPage",
      type = GraphQLBoolean.type.notNull()
    )
    .build()
  )

  /**
   * edges uses notNull().list().notNull(), so both the list and every edge in it must be non-null,
   * unlike messages itself, which may be null.
   */
  private val messages: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "edges",
      type = WhisperMessageEdge.type.notNull().list().notNull()
    )
    .selections(edges)
    .build(),
    CompiledField.Builder(
      name = "pageInfo",
      type = PageInfo.type.notNull()
    )
    .selections(pageInfo)
    .build()
  )

  private val userLastMessageRead: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    )
    .build(),
    CompiledFragment.Builder(
      typeCondition = "WhisperMessage",
      possibleTypes = listOf("WhisperMessage")
    )
    .selections(WhisperMessageFragmentSelections.root)
    .build()
  )

  private val whisperThread: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "messages",
      type = WhisperMessageConnection.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "after",
        value = CompiledVariable("cursor")
      ),
      CompiledArgument(
        name = "first",
        value = CompiledVariable("numMessages")
      )
    ))
    .selections(messages)
    .build(),
    CompiledField.Builder(
      name = "userLastMessageRead",
      type = WhisperMessage.type
    )
    .selections(userLastMessageRead)
    .build()
  )

  public val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "whisperThread",
      type = WhisperThread.type
    )
    .arguments(listOf(
      CompiledArgument(
        name = "id",
        value = CompiledVariable("thread")
      )
    ))
    .selections(whisperThread)
    .build()
  )
}
