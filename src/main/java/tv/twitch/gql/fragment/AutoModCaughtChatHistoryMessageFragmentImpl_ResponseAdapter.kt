/*
 * Converts AutoModCaughtChatHistoryMessageFragment to and from JSON. The outer adapter reads id,
 * status and modLogsMessage, then requires id and status, and hands modLogsMessage to
 * ModLogsMessage over a buffered object. ModLogsMessage reads __typename first, rewinds, and lets
 * ChatHistoryMessageFragmentImpl_ResponseAdapter parse the same fields into the nested fragment.
 * Its toJson writes __typename followed by that fragment's fields into one object.
 */
package tv.twitch.gql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.type.AutoModCaughtMessageStatus
import tv.twitch.gql.type.UnbanRequestStatus
import tv.twitch.gql.type.adapter.AutoModCaughtMessageStatus_ResponseAdapter
import tv.twitch.gql.type.adapter.UnbanRequestStatus_ResponseAdapter

object AutoModCaughtChatHistoryMessageFragmentImpl_ResponseAdapter {
  object AutoModCaughtChatHistoryMessageFragment : Adapter<tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment> {
    val RESPONSE_NAMES: List<String> = listOf("id", "status", "modLogsMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment {
      var id: String? = null
      var status: AutoModCaughtMessageStatus? = null
      var modLogsMessage: tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment.ModLogsMessage? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // status is decoded by AutoModCaughtMessageStatus_ResponseAdapter with no nullable()
          // wrapper, so it is treated as required.
          1 -> status = AutoModCaughtMessageStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers the modLogsMessage object, which ModLogsMessage.fromJson needs in
          // order to rewind and read it twice.
          2 -> modLogsMessage = AutoModCaughtChatHistoryMessageFragmentImpl_ResponseAdapter.ModLogsMessage.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! and status!! throw NullPointerException if either key was missing. A missing
      // modLogsMessage just stays null.
      return tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment(
        id = id!!,
        status = status!!,
        modLogsMessage = modLogsMessage
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("status")
      AutoModCaughtMessageStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("modLogsMessage")
      AutoModCaughtChatHistoryMessageFragmentImpl_ResponseAdapter.ModLogsMessage.obj(true).nullable().toJson(writer, customScalarAdapters, value.modLogsMessage)
    }
  }

  object ModLogsMessage : Adapter<tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment.ModLogsMessage> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment.ModLogsMessage {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without __typename the object cannot be built, so this throws IllegalStateException before
      // the fragment pass starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // The loop above read to the object's end. rewind moves back to the first key so the
      // fragment adapter sees all fields, including __typename and those the loop skipped.
      reader.rewind()
      val _chatHistoryMessageFragment = ChatHistoryMessageFragmentImpl_ResponseAdapter.ChatHistoryMessageFragment.fromJson(reader, customScalarAdapters)

      return tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment.ModLogsMessage(
        __typename = __typename!!,
        chatHistoryMessageFragment = _chatHistoryMessageFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: tv.twitch.gql.fragment.AutoModCaughtChatHistoryMessageFragment.ModLogsMessage,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's fields go into the same JSON object right after __typename, with no nested
      // key, mirroring how fromJson read them from one object.
      ChatHistoryMessageFragmentImpl_ResponseAdapter.ChatHistoryMessageFragment.toJson(writer, customScalarAdapters, value.chatHistoryMessageFragment)
    }
  }
}
