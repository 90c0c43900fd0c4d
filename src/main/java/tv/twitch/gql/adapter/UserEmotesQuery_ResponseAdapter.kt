/*
 * Parses and re-serializes the response of UserEmotesQuery as a chain of nested adapters, Data to
 * CurrentUser to the EmoteSet list. Each fromJson loops on selectName over its RESPONSE_NAMES,
 * fills a local for each matching index and builds the model once the loop breaks. EmoteSet reads
 * only __typename, then rewinds the reader and lets the emote set fragment adapter read the same
 * object again. That rewind works because CurrentUser wraps EmoteSet with obj(true), which buffers
 * each element first. toJson writes the same fields in the same order.
 */
package tv.twitch.gql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import tv.twitch.gql.UserEmotesQuery
import tv.twitch.gql.fragment.EmoteSetFragmentImpl_ResponseAdapter

object UserEmotesQuery_ResponseAdapter {
  object Data : Adapter<UserEmotesQuery.Data> {
    /**
     * Positions in this list are the indices matched by the when branches, so reordering it
     * without changing the branches misroutes fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("currentUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserEmotesQuery.Data {
      var currentUser: UserEmotesQuery.CurrentUser? = null

      while (true) {
        // Any result of selectName other than a listed index reaches else and ends the loop; for
        // {"currentUser": null} the index is 0 and currentUser stays null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> currentUser = UserEmotesQuery_ResponseAdapter.CurrentUser.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UserEmotesQuery.Data(
        currentUser = currentUser
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserEmotesQuery.Data,
    ) {
      writer.name("currentUser")
      UserEmotesQuery_ResponseAdapter.CurrentUser.obj().nullable().toJson(writer, customScalarAdapters, value.currentUser)
    }
  }

  object CurrentUser : Adapter<UserEmotesQuery.CurrentUser> {
    val RESPONSE_NAMES: List<String> = listOf("id", "emoteSets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserEmotesQuery.CurrentUser {
      var id: String? = null
      var emoteSets: List<UserEmotesQuery.EmoteSet>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element so EmoteSet.fromJson may call rewind(). The list may be
          // null, but list() gives no nullable wrapper per element, so each entry must be an
          // object.
          1 -> emoteSets = UserEmotesQuery_ResponseAdapter.EmoteSet.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id is required, so the !! throws if the object never supplied an "id" field, while a
      // missing emoteSets simply stays null.
      return UserEmotesQuery.CurrentUser(
        id = id!!,
        emoteSets = emoteSets
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserEmotesQuery.CurrentUser,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("emoteSets")
      UserEmotesQuery_ResponseAdapter.EmoteSet.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.emoteSets)
    }
  }

  object EmoteSet : Adapter<UserEmotesQuery.EmoteSet> {
    /**
     * Only __typename is listed; every other field of the object is left to the fragment adapter
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserEmotesQuery.EmoteSet {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException with this message when the object held no __typename,
      // before any fragment parsing starts.
      check(__typename != null) {
        "__typename was not found"
      }

      // Moves the buffered reader back to the start of this object so the fragment adapter sees
      // every field, including those already passed.
      reader.rewind()
      val _emoteSetFragment = EmoteSetFragmentImpl_ResponseAdapter.EmoteSetFragment.fromJson(reader, customScalarAdapters)

      return UserEmotesQuery.EmoteSet(
        __typename = __typename!!,
        emoteSetFragment = _emoteSetFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UserEmotesQuery.EmoteSet,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapter adds its fields to the object that is already open, right after
      // __typename, rather than nesting them under a key.
      EmoteSetFragmentImpl_ResponseAdapter.EmoteSetFragment.toJson(writer, customScalarAdapters, value.emoteSetFragment)
    }
  }
}
