/*
 * Converts the JSON response of ChatRestrictionsFromIdQuery into nested model objects and back
 * again. Data holds an optional user, User holds optional chatSettings and self, and ChatSettings
 * holds a required accountVerificationOptions object. Each level hands the nested JSON object to
 * the adapter below it through obj(), which opens and closes that object around the call.
 * AccountVerificationOptions reads its own two keys, then rewinds the buffered object and reads it
 * again through a shared fragment adapter. toJson walks the same tree in the same key order,
 * writing only names and values into objects the caller has opened.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.ChatRestrictionsFromIdQuery
import tv.twitch.gql.fragment.ChatAccountVerificationOptionsFragmentImpl_ResponseAdapter
import tv.twitch.gql.type.ChatRestrictedReason
import tv.twitch.gql.type.ChatVerificationMode
import tv.twitch.gql.type.adapter.ChatRestrictedReason_ResponseAdapter
import tv.twitch.gql.type.adapter.ChatVerificationMode_ResponseAdapter

object ChatRestrictionsFromIdQuery_ResponseAdapter {
  object Data : Adapter<ChatRestrictionsFromIdQuery.Data> {
    /**
     * The position of each name here is the number that selectName returns and that the when
     * branches below match on.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRestrictionsFromIdQuery.Data {
      var user: ChatRestrictionsFromIdQuery.User? = null

      while (true) {
        // selectName skips keys that are not listed, so keys may arrive in any order. It returns
        // -1 once the object has no more keys, and the else branch then ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null becomes user = null through nullable(). A missing "user" key also leaves
          // it null, so Data is built in both cases.
          0 -> user = ChatRestrictionsFromIdQuery_ResponseAdapter.User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatRestrictionsFromIdQuery.Data(
        user = user
      )
    }

    /**
     * Only the field is written here; the braces of the object come from the obj() wrapper used by
     * whoever calls this adapter.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatRestrictionsFromIdQuery.Data,
    ) {
      writer.name("user")
      ChatRestrictionsFromIdQuery_ResponseAdapter.User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<ChatRestrictionsFromIdQuery.User> {
    val RESPONSE_NAMES: List<String> = listOf("chatSettings", "self")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRestrictionsFromIdQuery.User {
      var chatSettings: ChatRestrictionsFromIdQuery.ChatSettings? = null
      var self: ChatRestrictionsFromIdQuery.Self? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> chatSettings = ChatRestrictionsFromIdQuery_ResponseAdapter.ChatSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> self = ChatRestrictionsFromIdQuery_ResponseAdapter.Self.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields may stay null. For example, {"chatSettings": null} yields User(chatSettings =
      // null, self = null).
      return ChatRestrictionsFromIdQuery.User(
        chatSettings = chatSettings,
        self = self
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatRestrictionsFromIdQuery.User,
    ) {
      writer.name("chatSettings")
      ChatRestrictionsFromIdQuery_ResponseAdapter.ChatSettings.obj().nullable().toJson(writer, customScalarAdapters, value.chatSettings)
      writer.name("self")
      ChatRestrictionsFromIdQuery_ResponseAdapter.Self.obj().nullable().toJson(writer, customScalarAdapters, value.self)
    }
  }

  object ChatSettings : Adapter<ChatRestrictionsFromIdQuery.ChatSettings> {
    /**
     * Example: the key "slowModeDurationSeconds" is at index 4, so it is read by the branch
     * labelled 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("accountVerificationOptions", "followersOnlyDurationMinutes", "isSubscribersOnlyModeEnabled", "isEmoteOnlyModeEnabled", "slowModeDurationSeconds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRestrictionsFromIdQuery.ChatSettings {
      var accountVerificationOptions: ChatRestrictionsFromIdQuery.AccountVerificationOptions? = null
      var followersOnlyDurationMinutes: Int? = null
      var isSubscribersOnlyModeEnabled: Boolean? = null
      var isEmoteOnlyModeEnabled: Boolean? = null
      var slowModeDurationSeconds: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object, which lets
          // AccountVerificationOptions.fromJson rewind it and read it a second time for the
          // fragment. That rewind depends on this buffering.
          0 -> accountVerificationOptions = ChatRestrictionsFromIdQuery_ResponseAdapter.AccountVerificationOptions.obj(true).fromJson(reader, customScalarAdapters)
          // followersOnlyDurationMinutes and slowModeDurationSeconds accept JSON null. The two
          // Boolean flags use the non-null BooleanAdapter instead.
          1 -> followersOnlyDurationMinutes = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> isSubscribersOnlyModeEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> isEmoteOnlyModeEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> slowModeDurationSeconds = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! checks throw NullPointerException when the response lacks
      // accountVerificationOptions or either Boolean flag. The two durations may stay null.
      return ChatRestrictionsFromIdQuery.ChatSettings(
        accountVerificationOptions = accountVerificationOptions!!,
        followersOnlyDurationMinutes = followersOnlyDurationMinutes,
        isSubscribersOnlyModeEnabled = isSubscribersOnlyModeEnabled!!,
        isEmoteOnlyModeEnabled = isEmoteOnlyModeEnabled!!,
        slowModeDurationSeconds = slowModeDurationSeconds
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatRestrictionsFromIdQuery.ChatSettings,
    ) {
      writer.name("accountVerificationOptions")
      // obj(true) is kept on the write side as well, so both directions use the same nesting for
      // this object.
      ChatRestrictionsFromIdQuery_ResponseAdapter.AccountVerificationOptions.obj(true).toJson(writer, customScalarAdapters, value.accountVerificationOptions)
      writer.name("followersOnlyDurationMinutes")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.followersOnlyDurationMinutes)
      writer.name("isSubscribersOnlyModeEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSubscribersOnlyModeEnabled)
      writer.name("isEmoteOnlyModeEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isEmoteOnlyModeEnabled)
      writer.name("slowModeDurationSeconds")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.slowModeDurationSeconds)
    }
  }

  object AccountVerificationOptions : Adapter<ChatRestrictionsFromIdQuery.AccountVerificationOptions> {
    /**
     * __typename is read here so that its presence can be checked before the fragment pass below.
     */
    val RESPONSE_NAMES: List<String> = listOf("emailVerificationMode", "__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRestrictionsFromIdQuery.AccountVerificationOptions {
      var emailVerificationMode: ChatVerificationMode? = null
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emailVerificationMode = ChatVerificationMode_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The object must carry __typename. Without it, parsing stops here with
      // IllegalStateException before the fragment is read.
      check(__typename != null) {
        "__typename was not found"
      }

      // The reader goes back to the start of this buffered object, so the fragment adapter sees
      // every key again, including the ones already consumed by the loop above.
      reader.rewind()
      val _chatAccountVerificationOptionsFragment = ChatAccountVerificationOptionsFragmentImpl_ResponseAdapter.ChatAccountVerificationOptionsFragment.fromJson(reader, customScalarAdapters)

      // emailVerificationMode!! still throws when that key is absent, even though the __typename
      // check passed.
      return ChatRestrictionsFromIdQuery.AccountVerificationOptions(
        emailVerificationMode = emailVerificationMode!!,
        __typename = __typename!!,
        chatAccountVerificationOptionsFragment = _chatAccountVerificationOptionsFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatRestrictionsFromIdQuery.AccountVerificationOptions,
    ) {
      writer.name("emailVerificationMode")
      ChatVerificationMode_ResponseAdapter.toJson(writer, customScalarAdapters, value.emailVerificationMode)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its own fields into the same open object, straight after __typename,
      // without braces of its own.
      ChatAccountVerificationOptionsFragmentImpl_ResponseAdapter.ChatAccountVerificationOptionsFragment.toJson(writer, customScalarAdapters, value.chatAccountVerificationOptionsFragment)
    }
  }

  object Self : Adapter<ChatRestrictionsFromIdQuery.Self> {
    val RESPONSE_NAMES: List<String> = listOf("chatRestrictedReasons", "isFirstTimeChatter")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChatRestrictionsFromIdQuery.Self {
      var chatRestrictedReasons: List<ChatRestrictedReason>? = null
      var isFirstTimeChatter: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing key both leave the list null. Each element is mapped to a
          // ChatRestrictedReason by ChatRestrictedReason_ResponseAdapter.
          0 -> chatRestrictedReasons = ChatRestrictedReason_ResponseAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // isFirstTimeChatter stays null when it is absent or null, so Self can be built from an
          // empty object.
          1 -> isFirstTimeChatter = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ChatRestrictionsFromIdQuery.Self(
        chatRestrictedReasons = chatRestrictedReasons,
        isFirstTimeChatter = isFirstTimeChatter
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ChatRestrictionsFromIdQuery.Self,
    ) {
      writer.name("chatRestrictedReasons")
      // The list and each of its reasons are written back with the same adapters that read them.
      ChatRestrictedReason_ResponseAdapter.list().nullable().toJson(writer, customScalarAdapters, value.chatRestrictedReasons)
      writer.name("isFirstTimeChatter")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFirstTimeChatter)
    }
  }
}
