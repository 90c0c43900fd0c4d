/*
 * Maps the JSON response of ChatIdentityPreviewQuery to and from its Kotlin model tree. Data holds
 * an optional user and an optional channel, and the channel's self holds a required list of
 * display badges. Each nested adapter reads keys in any order into nullable locals and then builds
 * its model, and a missing required field makes !! throw NullPointerException. Badge elements are
 * read twice: once for __typename, then again after a rewind by the shared UserBadgeFragment
 * adapter, which is why the list wraps them with obj(true).
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChatIdentityPreviewQuery
import tv.twitch.gql.fragment.UserBadgeFragmentImpl_ResponseAdapter

object ChatIdentityPreviewQuery_ResponseAdapter {
  object Data : Adapter<ChatIdentityPreviewQuery.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so the list order must
     * stay aligned with the when branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("user", "channel")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityPreviewQuery.Data {
      var user: ChatIdentityPreviewQuery.User? = null
      var channel: ChatIdentityPreviewQuery.Channel? = null

      // Reads fields in whatever order they arrive and stops once selectName yields no listed
      // index. Both top-level fields are nullable, so an absent key simply leaves null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the object's braces around the User adapter, and nullable() turns a
          // JSON null into null before that adapter runs.
          0 -> user = ChatIdentityPreviewQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> channel = ChatIdentityPreviewQuery_ResponseAdapter.Channel.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatIdentityPreviewQuery.Data(
        user = user,
        channel = channel
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityPreviewQuery.Data,
    ) {
      // toJson writes every key, emitting null for absent objects, so the output can carry
      // explicit nulls where the input left a key out.
      writer.name("user")
      ChatIdentityPreviewQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
      writer.name("channel")
      ChatIdentityPreviewQuery_ResponseAdapter.Channel.obj().nullable().toJson(writer, customScalarAdapters, value.channel)
    }
  }

  object User : Adapter<ChatIdentityPreviewQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("id", "login", "displayName", "chatColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityPreviewQuery.User {
      var id: String? = null
      var login: String? = null
      var displayName: String? = null
      var chatColor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> login = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> chatColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id, login and displayName must be present, and a missing one makes !! throw
      // NullPointerException; chatColor may stay null.
      return ChatIdentityPreviewQuery.User(
        id = id!!,
        login = login!!,
        displayName = displayName!!,
        chatColor = chatColor
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityPreviewQuery.User,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("login")
      StringAdapter.toJson(writer, customScalarAdapters, value.login)
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
      writer.name("chatColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatColor)
    }
  }

  object Channel : Adapter<ChatIdentityPreviewQuery.Channel> {
    val RESPONSE_NAMES: List<String> = listOf("self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityPreviewQuery.Channel {
      var self: ChatIdentityPreviewQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // self is optional, so a channel object without it still parses with self = null.
          0 -> self = ChatIdentityPreviewQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatIdentityPreviewQuery.Channel(
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityPreviewQuery.Channel,
    ) {
      writer.name("self")
      ChatIdentityPreviewQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object Self : Adapter<ChatIdentityPreviewQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("displayBadges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityPreviewQuery.Self {
      var displayBadges: List<ChatIdentityPreviewQuery.DisplayBadge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list itself is required but its elements may be null. obj(true) buffers each
          // element object so the DisplayBadge adapter can rewind over it.
          0 -> displayBadges = ChatIdentityPreviewQuery_ResponseAdapter.DisplayBadge.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without displayBadges fails here with NullPointerException rather than
      // producing an empty list.
      return ChatIdentityPreviewQuery.Self(
        displayBadges = displayBadges!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityPreviewQuery.Self,
    ) {
      writer.name("displayBadges")
      ChatIdentityPreviewQuery_ResponseAdapter.DisplayBadge.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.displayBadges)
    }
  }

  object DisplayBadge : Adapter<ChatIdentityPreviewQuery.DisplayBadge> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatIdentityPreviewQuery.DisplayBadge {
      var __typename: String? = null

      while (true) {
        // Only __typename is matched on this first pass; every other badge field is skipped here
        // and read after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException with this message when the buffered object has no __typename,
      // before the fragment is parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the reader back to the start of the buffered object, so the fragment adapter sees
      // all its fields, including the ones skipped above.
      reader.rewind()
      val _userBadgeFragment = UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.fromJson(reader, customScalarAdapters)

      return ChatIdentityPreviewQuery.DisplayBadge(
        __typename = __typename!!,
        userBadgeFragment = _userBadgeFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatIdentityPreviewQuery.DisplayBadge,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No key is written before this call: the fragment adapter adds its own fields into the same
      // object, right after __typename.
      UserBadgeFragmentImpl_ResponseAdapter.UserBadgeFragment.toJson(writer, customScalarAdapters, value.userBadgeFragment)
    }
  }
}
