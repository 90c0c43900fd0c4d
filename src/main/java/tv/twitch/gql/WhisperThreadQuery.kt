/*
 * Builds an Apollo GraphQL query that fetches one whisper thread by an optional ID. The thread's
 * fields come from WhisperThreadFragment, which pulls in only the newest message (first: 1) and
 * the user's last-read message through WhisperMessageFragment. serializeVariables hands this
 * instance to the variables adapter to write the thread ID. The response adapter parses the result
 * into Data, whose WhisperThread wraps the type name and the parsed fragment.
 */
package tv.twitch.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.adapter.WhisperThreadQuery_ResponseAdapter
import tv.twitch.gql.adapter.WhisperThreadQuery_VariablesAdapter
import tv.twitch.gql.fragment.WhisperThreadFragment
import tv.twitch.gql.selections.WhisperThreadQuerySelections

/**
 * thread defaults to Optional.Absent, which the variables adapter can tell apart from
 * Optional.Present(null).
 */
data class WhisperThreadQuery(
  val thread: Optional<String?> = Optional.Absent,
) : Query<WhisperThreadQuery.Data> {
  public override fun name(): String = "WhisperThreadQuery"

  /**
   * Both fragment definitions must travel with the query because WhisperThreadFragment spreads
   * WhisperMessageFragment. The backslashes stop Kotlin from reading $thread as a string template.
   */
  public override fun document(): String =
      "query WhisperThreadQuery(\$thread: ID) { whisperThread(id: \$thread) { __typename ...WhisperThreadFragment } }  fragment WhisperMessageFragment on WhisperMessage { id from { login displayName id chatColor displayBadges { setID version } } sentAt content { content emotes { emoteID from id setID to } } }  fragment WhisperThreadFragment on WhisperThread { id participants { login displayName id chatColor } messages(first: 1) { edges { node { __typename ...WhisperMessageFragment } } } userLastMessageRead { __typename ...WhisperMessageFragment } unreadMessagesCount isArchived isMuted }"

  public override fun id(): String =
      "cb0f5f221b7db2d3fc3c655dfe67678d8b8584e6ab56f47acdf3aa7d08d83359"

  public override fun adapter(): Adapter<Data> = WhisperThreadQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = tv.twitch.gql.type.Query.type
  ).selections(WhisperThreadQuerySelections.root).build()

  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Passes this so the adapter reads the thread property when writing the variables.
    WhisperThreadQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  public companion object

  public data class Data(
    public val whisperThread: WhisperThread?,
  ) : Query.Data

  /**
   * __typename sits beside the fragment data because the response selects it next to the fragment
   * spread, and adapters can use it to match type conditions.
   */
  public data class WhisperThread(
    public val __typename: String,
    public val whisperThreadFragment: WhisperThreadFragment,
  )
}
