/*
 * Converts the ChatUserStatusQuery response, an optional user plus an optional chatRoomBanStatus,
 * between JSON and model objects. User reads __typename and isModerator, then rewinds its buffered
 * object for the UserModelFragment pass. ChatRoomBanStatus reads a permanent flag and an expiry
 * time. The expiry time goes through whatever adapter the caller registered for the Time custom
 * scalar. Each toJson writes keys in RESPONSE_NAMES order into an object opened by obj().
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChatUserStatusQuery
import tv.twitch.gql.fragment.UserModelFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.Time

object ChatUserStatusQuery_ResponseAdapter {
  object Data : Adapter<ChatUserStatusQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("user", "chatRoomBanStatus")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatUserStatusQuery.Data {
      var user: ChatUserStatusQuery.User? = null
      var chatRoomBanStatus: ChatUserStatusQuery.ChatRoomBanStatus? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so User.fromJson can rewind it for the fragment. The
          // ban status needs no rewind and uses plain obj().
          0 -> user = ChatUserStatusQuery_ResponseAdapter.User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> chatRoomBanStatus = ChatUserStatusQuery_ResponseAdapter.ChatRoomBanStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatUserStatusQuery.Data(
        user = user,
        chatRoomBanStatus = chatRoomBanStatus
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatUserStatusQuery.Data,
    ) {
      writer.name("user")
      ChatUserStatusQuery_ResponseAdapter.User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("chatRoomBanStatus")
      ChatUserStatusQuery_ResponseAdapter.ChatRoomBanStatus.obj().nullable().toJson(writer, customScalarAdapters, value.chatRoomBanStatus)
    }
  }

  object User : Adapter<ChatUserStatusQuery.User> {
    /**
     * isModerator is read both here and, possibly, by the fragment pass, since the rewind replays
     * every key.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "isModerator")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatUserStatusQuery.User {
      var __typename: String? = null
      var isModerator: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // isModerator uses the non-null BooleanAdapter, so a JSON null is rejected.
          1 -> isModerator = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Parsing stops with IllegalStateException when the user object has no __typename.
      check(__typename != null) {
        "__typename was not found"
      }

      // The rewind returns to the start of the buffered user object, which the fragment adapter
      // then reads again in full.
      reader.rewind()
      val _userModelFragment = UserModelFragmentImpl_ResponseAdapter.UserModelFragment.fromJson(reader, customScalarAdapters)

      // isModerator!! throws NullPointerException when the key was absent.
      return ChatUserStatusQuery.User(
        __typename = __typename!!,
        isModerator = isModerator!!,
        userModelFragment = _userModelFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatUserStatusQuery.User,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("isModerator")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isModerator)

      // The fragment fields follow isModerator inside the same open object.
      UserModelFragmentImpl_ResponseAdapter.UserModelFragment.toJson(writer, customScalarAdapters, value.userModelFragment)
    }
  }

  object ChatRoomBanStatus : Adapter<ChatUserStatusQuery.ChatRoomBanStatus> {
    val RESPONSE_NAMES: List<String> = listOf("isPermanent", "expiresAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatUserStatusQuery.ChatRoomBanStatus {
      var isPermanent: Boolean? = null
      var expiresAt: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isPermanent = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The Time scalar is decoded by the adapter that CustomScalarAdapters returns for
          // Time.type, and its result is held as a String. nullable() lets an unset expiry come
          // through as null.
          1 -> expiresAt = customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isPermanent is required and throws NullPointerException when missing. expiresAt may stay
      // null.
      return ChatUserStatusQuery.ChatRoomBanStatus(
        isPermanent = isPermanent!!,
        expiresAt = expiresAt
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatUserStatusQuery.ChatRoomBanStatus,
    ) {
      writer.name("isPermanent")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isPermanent)
      writer.name("expiresAt")
      // expiresAt is written back with the same Time scalar adapter that read it.
      customScalarAdapters.responseAdapterFor<String>(Time.type).nullable().toJson(writer, customScalarAdapters, value.expiresAt)
    }
  }
}
